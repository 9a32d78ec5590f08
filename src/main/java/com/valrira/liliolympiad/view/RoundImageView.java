package com.valrira.liliolympiad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An image view clipped to a rounded rectangle; radii holds two values (x, y) per corner,
 * clockwise from the top left.
 */
public class RoundImageView extends ImageView {
    private final float[] radii;
    private final Path path = new Path();

    public RoundImageView(Context context, float[] radii) {
        super(context);
        this.radii = radii;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
