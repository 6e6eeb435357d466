package com.github.mikephil.charting.animation;

/**
 * Stand-in for the pie chart library's easing options, which no registry here serves. The
 * stand-in chart does not animate, so the option only names the curve.
 */
public class Easing {

    public enum EasingOption {
        EaseInSine
    }
}
