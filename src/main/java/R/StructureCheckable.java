/*
 * Static helper that marks an autofill view structure node as checkable.
 */
package R;

import android.view.ViewStructure;

public abstract class StructureCheckable {
    public static void applyCheckable(ViewStructure structure) {
        structure.setCheckable(true);
    }
}
