/*
 * A RelativeLayout whose measured height follows its measured width: the height is the width times
 * heightRatio, rounded up, and capped at maxHeight when one is set. The ratio is read once from an
 * unnamespaced heightRatio XML attribute, defaulting to 1. During layout, any child asking for
 * MATCH_PARENT height is given this layout's final pixel height instead.
 */
package com.ab.talatiexam.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    private float heightRatio;
    private int maxHeight;

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        heightRatio = attrs.getAttributeFloatValue(null,
				"heightRatio", 1.0f);
        maxHeight = -1; // no limit as default
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); ++i) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getChildAt(i)
                    .getLayoutParams();
            if (params.height == LayoutParams.MATCH_PARENT) {
                // Writes into the child's own params, so later passes see this fixed pixel height
                // rather than MATCH_PARENT.
                params.height = b - t;
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure still measures the children with the incoming specs; only this view's
        // own size is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 301 with ratio 1.5 gives ceil(451.5) = 452.
        int height = (int) Math.ceil(width * heightRatio);
        // Only -1 turns the cap off; any other value set through setMaxHeight, including 0, caps
        // the height.
        if (maxHeight != -1 && height > maxHeight) {
            height = maxHeight;
        }
        setMeasuredDimension(width, height);
    }

}
