package app.compose.util;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public abstract class ColumnWeightModifiers {
    /**
     * The flag is always true here. Callers needing false must call weight directly.
     */
    public static Modifier weightModifier(ColumnScopeInstance columnScopeInstance, Modifier modifier) {
        return columnScopeInstance.weight(modifier, true);
    }
}
