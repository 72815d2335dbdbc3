/*
 * Copies whatever text the state holds at the moment of invocation to the clipboard as an
 * AnnotatedString with no styling spans.
 */
package app.screens.tordatec;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidClipboardManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyStateTextToClipboardAction implements Function0 {
    public final ClipboardManager clipboard;
    public final MutableState textState;

    public CopyStateTextToClipboardAction(ClipboardManager clipboard, MutableState textState) {
        this.clipboard = clipboard;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // The state must hold a String and the clipboard must be an AndroidClipboardManager, or a
        // cast here or on the next line throws ClassCastException.
        AnnotatedString string = new AnnotatedString((String) textState.getValue(), java.util.Collections.emptyList());
        ((AndroidClipboardManager) clipboard).setText(string);
        return Unit.INSTANCE;
    }

}
