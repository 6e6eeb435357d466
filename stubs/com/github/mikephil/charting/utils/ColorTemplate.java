package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Stand-in for the pie chart library's colour sets, which no registry here serves. The colours
 * are this app's own choice, each set starting with four that tell slices apart.
 */
public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(76, 175, 80), Color.rgb(244, 67, 54), Color.rgb(255, 193, 7), Color.rgb(96, 125, 139)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(233, 30, 99), Color.rgb(0, 150, 136), Color.rgb(255, 152, 0), Color.rgb(63, 81, 181)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(156, 39, 176), Color.rgb(139, 195, 74), Color.rgb(3, 169, 244), Color.rgb(121, 85, 72)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(0, 188, 212), Color.rgb(205, 220, 57), Color.rgb(103, 58, 183), Color.rgb(255, 87, 34)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(178, 223, 219), Color.rgb(255, 205, 210), Color.rgb(225, 190, 231), Color.rgb(255, 236, 179)
    };
}
