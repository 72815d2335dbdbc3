/*
 * Two static helpers: one builds a label by concatenating strings with an icon, the other stores
 * two one-element lists in a SparseArray.
 */
package app.lambdas2;

import android.util.SparseArray;

import com.caltano.platform.resources.images.SemanticIcon;

import java.util.Collections;

public abstract class ViewHelpers {
    public static StringBuilder buildLabel(String first, String second, String third, SemanticIcon semanticIcon, String last) {
        StringBuilder stringBuilder = new StringBuilder(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        // The icon is appended through append(Object), so its toString text is used, or "null"
        // when it is null.
        stringBuilder.append(semanticIcon);
        stringBuilder.append(last);
        // The builder is returned rather than a String, so callers can keep appending.
        return stringBuilder;
    }

    public static void putSingletonLists(String firstValue, SparseArray sparseArray, int firstKey, String secondValue, int secondKey) {
        sparseArray.put(firstKey, Collections.singletonList(firstValue));
        // If both keys are equal, this second put replaces the first list, leaving only
        // secondValue stored under that key.
        sparseArray.put(secondKey, Collections.singletonList(secondValue));
    }
}
