package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for ShapeView's background builder (com.hjq.shape.builder.ShapeDrawableBuilder):
 * holds a solid colour and a corner radius and puts them on its view as a
 * {@link GradientDrawable}. Starts from the view's current background (a colour or a
 * shape's colour and corners) so a layout's look is kept until changed.
 */
public class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private float mRadius;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mSolidColor = ((ColorDrawable) background).getColor();
        } else if (background instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) background;
            if (shape.getColor() != null) {
                mSolidColor = shape.getColor().getDefaultColor();
            }
            mRadius = shape.getCornerRadius();
        }
    }

    /** Sets the fill colour (ARGB). */
    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    /** Puts a new rounded rectangle with the current fill colour on the view as its background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mSolidColor);
        drawable.setCornerRadius(mRadius);
        mView.setBackground(drawable);
    }
}
