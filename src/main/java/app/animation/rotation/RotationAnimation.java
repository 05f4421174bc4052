/*
 * Defines a curve-based rotation whose Rotator turns a view to face a direction vector, offset by
 * an angle the curve computes for the frame time.
 */
package app.animation.rotation;

import android.view.View;

import app.animation.core.ValueCurve;

public abstract class RotationAnimation extends ValueCurve {
    public abstract void updateRotation(View view, float frameTimeNanos);

    public static class Rotator extends RotationAnimation {
        @Override
        public void updateRotation(View view, float frameTimeNanos) {
        }

        public void rotateTowards(
                View view,
                float frameTimeNanos,
                double dx,
                double dy) {
            float angle = computeAngle(frameTimeNanos);
            // atan2(dy, dx) gives the vector's heading; for example dx=0, dy=1 yields 90 degrees,
            // added to the curve angle.
            view.setRotation(angle + (float) Math.toDegrees(Math.atan2(dy, dx)));
        }
    }
}
