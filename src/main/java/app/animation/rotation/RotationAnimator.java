/*
 * Spring-driven rotation. computeRotation steps the spring state and accumulates a wrapped
 * rotation amount. The Rotator adds that amount to the heading of a direction vector and writes
 * the result to the view.
 */
package app.animation.rotation;

import android.view.View;

import app.animation.core.SpringAnimation;
import app.animation.core.AnimatedItem;

/**
 * Rotation helpers built on SpringAnimation; a rotator reports isRunning after each frame.
 */
public abstract class RotationAnimator extends SpringAnimation {
    public static class Rotator extends RotationAnimator {
        @Override
        public boolean updateRotation(View view, float elapsedSeconds, long frameTimeNanos, AnimatedItem item) {
            return isRunning;
        }

        public boolean rotateTowards(
                View view,
                AnimatedItem item,
                float elapsedSeconds,
                long frameTimeNanos,
                double dx,
                double dy) {
            float rotation = computeRotation(elapsedSeconds, frameTimeNanos, view, item);
            view.setRotation(rotation + (float) Math.toDegrees(Math.atan2(dy, dx)));
            return isRunning;
        }
    }

    public float computeRotation(float elapsedSeconds, long frameTimeNanos, View view, AnimatedItem item) {
        spring.update(elapsedSeconds, state);
        // A zero rate in state[1] marks the spring as stopped, and the settled value in state[2]
        // is returned unchanged.
        if (state[1] == 0) {
            isRunning = false;
            return state[2];
        }
        if (Float.isNaN(rotationAmount)) {
            throw null;
        }
        long duration = frameTimeNanos - lastFrameTimeNanos;
        // Adds the rate times the seconds since lastFrameTimeNanos, then wraps with % 1. For
        // example, 16,000,000 ns at rate 2 adds 0.032, so 0.99 becomes 0.022.
        rotationAmount = (float) ((rotationAmount + duration * 1e-9 * state[1]) % 1);
        return rotationAmount;
    }

    public abstract boolean updateRotation(View view, float elapsedSeconds, long frameTimeNanos, AnimatedItem item);
}
