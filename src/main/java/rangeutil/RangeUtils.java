/*
 * Clamps into [min, max]: clamp(12, 0, 9) gives 9.
 */
package rangeutil;

public final class RangeUtils {

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
