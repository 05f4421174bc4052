package timeutil;

/**
 * Time values as whole units for display.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    // Drops the fraction, so 1.9 minutes shows as 1.
    public static int toInt(double value) {
        // The cast rounds toward zero, so -1.9 gives -1; NaN gives 0 and values past int range
        // clamp to its bounds.
        return (int) value;
    }
}
