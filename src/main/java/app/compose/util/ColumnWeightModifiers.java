package app.compose.util;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public abstract class ColumnWeightModifiers {
    /**
     * The weight is always 1 and the flag always true here. Callers needing others call weight directly.
     */
    public static Modifier weightModifier(ColumnScopeInstance columnScopeInstance, Modifier modifier) {
        return columnScopeInstance.weight(modifier, 1.0f, true);
    }
}
