/*
 * Folds a text style's hash into a running hash as (style hash + hash) × multiplier, wrapping on
 * overflow.
 */
package hashing;

import androidx.compose.ui.text.TextStyle;

public abstract class TextStyleHash {
    public static int combineTextStyleHash(int hash, int multiplier, TextStyle textStyle) {
        return (textStyle.hashCode() + hash) * multiplier;
    }
}
