package app.compose.util2;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public abstract class ModifierUtils {
    public static final Modifier combine(Modifier modifier, Modifier other) {
        // When other is the Modifier.Companion instance, modifier is returned unchanged and no
        // wrapper is built.
        return other != Modifier.Companion ? new CombinedModifier(modifier, other) : modifier;
    }

    // Builds prefix + first + separator + second + suffix.
    public static String concat(int first, int second, String prefix, String separator, String suffix) {
        // For example, concat(3, 4, "(", ",", ")") gives "(3,4)".
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }
}
