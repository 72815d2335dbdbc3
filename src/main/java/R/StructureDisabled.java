/*
 * Static helper that marks an autofill view structure node as not enabled.
 */
package R;

import android.view.ViewStructure;

public abstract class StructureDisabled {
    public static void applyDisabled(ViewStructure structure) {
        structure.setEnabled(false);
    }
}
