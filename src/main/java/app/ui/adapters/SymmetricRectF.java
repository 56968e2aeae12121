package app.ui.adapters;

import android.graphics.RectF;

import java.io.Serializable;

/**
 * A RectF with a fixed width: each set() keeps top and bottom but centres the adjuster's width on
 * the requested horizontal midpoint.
 */
public class SymmetricRectF extends RectF implements Serializable {

    // Bounds for the RectF
    public RectF bounds;
    // Adjuster to modify the bounds of the RectF
    public RectAdjuster adjuster;

    // Interface for adjusting bounds
    public interface RectAdjuster {
    }

    // Constructor initializing the bounds and setting the adjuster
    public SymmetricRectF(RectAdjuster adjuster) {
        bounds = new RectF();
        this.adjuster = adjuster;
    }

    /**
     * Sets the rectangle's boundaries.
     * Adjusts the left and right boundaries to center the rectangle.
     *
     * @param left   The left boundary of the rectangle.
     * @param top    The top boundary of the rectangle.
     * @param right  The right boundary of the rectangle.
     * @param bottom The bottom boundary of the rectangle.
     */
    @Override
    public void set(float left, float top, float right, float bottom) {
        // The adjuster must be a CenterWidthAdjuster, or the cast throws ClassCastException. A
        // null adjuster throws NullPointerException.
        bounds.set(left, top, right, bottom);
        ((CenterWidthAdjuster) adjuster).adjust(bounds);
        super.set(bounds);
    }

    // Adjuster class that centers the rectangle horizontally
    public static class CenterWidthAdjuster implements RectAdjuster {
        public float halfWidth;

        // Constructor to initialize the half-width of the rectangle
        public CenterWidthAdjuster(float width) {
            // A negative width counts as its magnitude, so -10 and 10 both give halfWidth 5.
            halfWidth = Math.abs(width) / 2.0f;
        }

        // Adjusts the left and right boundaries to center the rectangle
        public void adjust(RectF rect) {
            // Example: halfWidth 5 and a rect from 0 to 40 give centre 20, left 15 and right 25.
            float centerX = rect.centerX(); // Get the center X of the rect
            rect.left = centerX - halfWidth; // Adjust left boundary
            rect.right = centerX + halfWidth; // Adjust right boundary
        }
    }
}
