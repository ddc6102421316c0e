/*
 * When a pinch starts, the view switches to the MATRIX scale type while keeping the current image
 * matrix, so the picture does not jump. Each scale step then multiplies that matrix around the
 * gesture focus, with the factor clamped so the total stays between 1 and 4. When the touch ends
 * or is cancelled, the saved scale type is restored, which drops the matrix scaling, and the
 * running scale goes back to 1.
 */
package com.melrono.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 双指缩放的图片(1到4倍)，松手后还原
 */
public class PinchImageView extends ImageView {
    private final ScaleGestureDetector detector;
    /**
     * Non-null only while a pinch is in effect; it holds the scale type to restore.
     */
    private ScaleType scaleType;
    /**
     * The product of all applied factors since the pinch began, which stays within 1 to 4.
     */
    private float scale = 1f;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                // Keeps parents such as scroll views or pagers from taking over the gesture while
                // scaling.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Only the first scale begin in a touch sequence saves the scale type; later ones
                // in the same touch keep the original.
                if (scaleType == null) {
                    // Copies the matrix the current scale type produced before switching, so
                    // MATRIX mode starts from the same picture.
                    Matrix matrix = new Matrix(getImageMatrix());
                    scaleType = getScaleType();
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(matrix);
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // At scale 3.5 a factor of 1.3 is capped to 4/3.5, about 1.143, so the scale
                // becomes 4; at scale 1 a factor of 0.8 becomes max(1, 0.8) = 1.
                float factor = Math.max(1f / scale, Math.min(d.getScaleFactor(), 4f / scale));
                scale *= factor;
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scaleType != null) {
            setScaleType(scaleType);
            scaleType = null;
            scale = 1f;
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }
}
