package R;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class ComposeAutofillImportance {
    /**
     * This opts the whole compose view into autofill and overrides any earlier importance setting.
     */
    public static void enableImportantForAutofill(AndroidComposeView androidComposeView) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        androidComposeView.setImportantForAutofill(1);
    }
}
