/*
 * Lets the user drag and pinch an image by keeping one Matrix and drawing with it under the MATRIX
 * scale type. Each touch event goes first to the scale detector, which zooms around the pinch
 * focus; a move outside a pinch pans by the distance since the previous event. When a gesture
 * starts while another scale type is active, takeOverMatrix copies the matrix that scale type
 * produced, so the image does not jump. setScrollPosition and setPosition place the image directly
 * and discard any earlier zoom or pan.
 */
package com.torvonor.mathsformulascollege.view.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView whose image is panned by a drag and zoomed by a pinch.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                takeOverMatrix();
                // Scale factors multiply, so two steps of 1.1 give 1.21. The code sets no minimum
                // or maximum zoom.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Goes on from the matrix that the current scale type draws with.
     */
    private void takeOverMatrix() {
        // Only the first gesture after a change of scale type copies the view's matrix. Later
        // gestures build on this matrix.
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Moves are ignored while a pinch is in progress, so panning and zooming do not act at
        // once.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            takeOverMatrix();
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // The last point is recorded for every event, including the down. The first move of a
        // gesture therefore pans from where the finger touched, not from where the previous
        // gesture ended.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true consumes every event, including the down, so the rest of the gesture
        // keeps coming to this view.
        return true;
    }

    /**
     * Shows the image scaled to fill the view, from the point x, y given as fractions of the part
     * that lies outside the view: 0, 0 shows its top-left corner.
     */
    public void setScrollPosition(float x, float y) {
        Drawable drawable = getDrawable();
        // Before layout the width is 0 and the call does nothing. Unlike setPosition, it is not
        // retried later.
        if (drawable == null || getWidth() == 0) {
            return;
        }
        // The larger of the two ratios makes the image cover the view in both directions. For
        // example, a 1000 by 500 image in a 500 by 500 view gives max(0.5, 1) = 1, so 500 pixels
        // stick out horizontally and x = 0.5 shifts the image left by 250; y has no effect, since
        // nothing sticks out vertically.
        float scale = Math.max(getWidth() / (float) drawable.getIntrinsicWidth(),
                getHeight() / (float) drawable.getIntrinsicHeight());
        place(scale, -x * (drawable.getIntrinsicWidth() * scale - getWidth()),
                -y * (drawable.getIntrinsicHeight() * scale - getHeight()));
    }

    /**
     * Shows the image scaled to the view's width with its top-left corner at x, y of the view,
     * once the view is laid out.
     */
    public void setPosition(float x, float y) {
        // The work is posted to run later, so a call made before layout can still find a width. If
        // the width is still 0, or no image is set, nothing happens.
        post(() -> {
            Drawable drawable = getDrawable();
            if (drawable != null && getWidth() > 0) {
                // For example, a 400 pixel wide image in an 800 pixel wide view gets scale 2, so
                // its height doubles as well.
                place(getWidth() / (float) drawable.getIntrinsicWidth(), x, y);
            }
        });
    }

    private void place(float scale, float x, float y) {
        // setScale replaces the whole matrix, so any earlier zoom and pan are dropped before the
        // translation is applied.
        matrix.setScale(scale, scale);
        matrix.postTranslate(x, y);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
