/*
 * Flags the passed view as important for autofill, overwriting any importance it had before.
 */
package R;

import android.view.View;

public abstract class ComposeAutofillImportance {
    public static void enableImportantForAutofill(View androidComposeView) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        androidComposeView.setImportantForAutofill(1);
    }
}
