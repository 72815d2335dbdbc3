/*
 * Copies the fixed text given at construction to the clipboard as an unstyled AnnotatedString each
 * time it is invoked.
 */
package app.screens.tordatec;

import androidx.compose.ui.platform.AndroidClipboardManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyTextToClipboardAction implements Function0 {
    public final ClipboardManager clipboard;
    public final String text;

    public CopyTextToClipboardAction(ClipboardManager clipboard, String text) {
        this.clipboard = clipboard;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // The clipboard must be an AndroidClipboardManager, or the cast on the next line throws
        // ClassCastException.
        AnnotatedString string = new AnnotatedString(text, java.util.Collections.emptyList());
        ((AndroidClipboardManager) clipboard).setText(string);
        return Unit.INSTANCE;
    }
}
