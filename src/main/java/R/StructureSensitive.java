/*
 * Static helper that flags an autofill view structure node's data as sensitive.
 */
package R;

import android.view.ViewStructure;

public abstract class StructureSensitive {
    public static void applyDataSensitive(ViewStructure structure) {
        structure.setDataIsSensitive(true);
    }
}
