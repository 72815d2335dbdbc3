/*
 * Static helper that tags an autofill view structure node with a text password input type.
 */
package R;

import android.view.ViewStructure;

public abstract class StructurePasswordInputType {
    public static void applyPasswordInputType(ViewStructure structure) {
        // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
        structure.setInputType(129);
    }
}
