package com.github.mikephil.charting.components;

/**
 * Stand-in for the pie chart library's chart description, which no registry here serves. The
 * stand-in chart draws no description; this only holds whether it is on.
 */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
