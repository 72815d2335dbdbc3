/*
 * Adds two floats, scales the sum and rounds once to the nearest int; for example (1.0, 0.25, 2)
 * gives 2.5, which rounds to 3.
 */
package app.math;

public abstract class RoundingMath {
    public static int roundScaledSum(float first, float second, float scale) {
        return Math.round((first + second) * scale);
    }
}
