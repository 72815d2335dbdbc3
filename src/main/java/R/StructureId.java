/*
 * Sets a structure node's int id and package, leaving the type and entry names null.
 */
package R;

import android.view.ViewStructure;

public abstract class StructureId {
    public static void applyId(ViewStructure structure, int id, String packageName) {
        structure.setId(id, packageName, null, null);
    }
}
