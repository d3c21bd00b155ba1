/*
 * Rounds to the nearest int; halves go up, so -2.5 gives -2.
 */
package mathutil;

public final class MathUtils {

    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
