/*
 * Holds two small helpers: an int sum built on zzasx.zzB, and a StringBuilder seeded with text.
 */
package app.text2;

import com.google.android.libraries.places.internal.zzasx;

public abstract class TextCalculator {
    public static int computeTotal(int value, int first, int second) {
        return zzasx.zzB(value) + first + second;
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }
}
