/*
 * Static helper that marks an autofill view structure node as focusable.
 */
package R;

import android.view.ViewStructure;

public abstract class StructureFocusable {
    public static void applyFocusable(ViewStructure structure) {
        structure.setFocusable(true);
    }
}
