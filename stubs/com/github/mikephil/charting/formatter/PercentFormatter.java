package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Stand-in for the pie chart library's percent formatter, which no registry here serves: it
 * writes a slice's share as a percentage, e.g. 66.7 as "66.7 %".
 */
public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,##0.0");

    public String getFormattedValue(float percent) {
        return format.format(percent) + " %";
    }
}
