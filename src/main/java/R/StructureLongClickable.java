/*
 * Static helper that marks an autofill view structure node as long-clickable.
 */
package R;

import android.view.ViewStructure;

public abstract class StructureLongClickable {
    public static void applyLongClickable(ViewStructure structure) {
        structure.setLongClickable(true);
    }
}
