package app.animation.core;

/**
 * Base of spring-driven rotations. state holds target, velocity and value; the spring moves the
 * value toward the target each frame and sets the velocity to 0 once it has settled there.
 */
public abstract class SpringAnimation {

    protected final Spring spring = new Spring();
    protected final float[] state = new float[3];
    protected boolean isRunning = true;
    protected float rotationAmount;
    protected long lastFrameTimeNanos;

    public static final class Spring {
        private static final float STIFFNESS = 200f;
        private static final float DAMPING = 20f;
        private static final float REST = 0.001f;

        /** Advances state (target, velocity, value) by elapsedSeconds. */
        public void update(float elapsedSeconds, float[] state) {
            // The target is only read; callers move it and the spring follows.
            float target = state[0];
            float velocity = state[1];
            float value = state[2];
            // Velocity is updated first and the value then uses the new velocity. Example: target
            // 1, value 0, velocity 0, 0.016 s gives velocity 3.2 and value 0.0512.
            velocity += (STIFFNESS * (target - value) - DAMPING * velocity) * elapsedSeconds;
            value += velocity * elapsedSeconds;
            // Both limits must hold at once; snapping then puts velocity at exactly 0, so a
            // settled spring can be detected.
            if (Math.abs(velocity) < REST && Math.abs(target - value) < REST) {
                velocity = 0f;
                value = target;
            }
            state[1] = velocity;
            state[2] = value;
        }
    }
}
