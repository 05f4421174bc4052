package app.animation.core;

/**
 * Base of the rotation animations: a steady spin, giving the angle in degrees at a frame time.
 */
public abstract class ValueCurve {

    // One full turn per second.
    protected float degreesPerSecond = 360f;

    protected float computeAngle(float frameTimeNanos) {
        // Example: 1.5e9 ns gives 540 degrees, and 540 % 360 = 180.
        return (float) ((frameTimeNanos * 1e-9 * degreesPerSecond) % 360);
    }
}
