/*
 * Callback that, when invoked, puts a fixed string on the clipboard as an AnnotatedString with no
 * styled spans, then returns Unit.
 */
package app.debugmenu.config;

import androidx.compose.ui.platform.AndroidClipboardManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyToClipboardAction3 implements Function0 {
    public final ClipboardManager clipboardManager;
    public final String text;

    /**
     * clipboardManager must be an AndroidClipboardManager, because invoke casts it and throws
     * ClassCastException for any other implementation.
     */
    public CopyToClipboardAction3(ClipboardManager clipboardManager, String text) {
        this.clipboardManager = clipboardManager;
        this.text = text;
    }

    public final Object invoke() {
        AnnotatedString annotatedString = new AnnotatedString(this.text, java.util.Collections.emptyList());
        ((AndroidClipboardManager) this.clipboardManager).setText(annotatedString);
        return Unit.INSTANCE;
    }
}
