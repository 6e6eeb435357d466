package com.github.mikephil.charting.components;

/**
 * Stand-in for the pie chart library's chart description, which no registry here serves. The
 * stand-in chart draws no description, so turning it off changes nothing.
 */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
