/*
 * Static helper that marks an autofill view structure node as clickable.
 */
package R;

import android.view.ViewStructure;

public abstract class StructureClickable {
    public static void applyClickable(ViewStructure structure) {
        structure.setClickable(true);
    }
}
