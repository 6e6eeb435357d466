package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pie chart library's data set, which no registry here serves: the entries and
 * the colours their slices take in turn.
 */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /**
     * The colour of slice index, going round the list when there are more slices than colours.
     */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
