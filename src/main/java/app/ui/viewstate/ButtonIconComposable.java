/*
 * Lets Compose redraw a button's text-and-icon content by passing the captured icon, text and
 * button state config to SwiftlyButtonKt.updateButtonTextIconContent.
 */
package app.ui.viewstate;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButtonKt;
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButtonStateConfig;
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon;

import kotlin.jvm.functions.Function2;

public final class ButtonIconComposable implements Function2 {

    public final SwiftlyButtonIcon icon;
    public final String text;
    public final SwiftlyButtonStateConfig config;
    public final int changedFlags;

    public ButtonIconComposable(SwiftlyButtonIcon icon, String text, SwiftlyButtonStateConfig config, int changedFlags) {
        this.icon = icon;
        this.text = text;
        this.config = config;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags go first and unchanged, then composer, config, icon and text; the boxed int
        // argument is never read, and the callee's result is returned.
        return SwiftlyButtonKt.updateButtonTextIconContent(
            this.changedFlags, $composer, this.config, this.icon, this.text);
    }
}
