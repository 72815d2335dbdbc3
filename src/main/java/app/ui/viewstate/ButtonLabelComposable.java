/*
 * Lets Compose redraw a button's text with an animated icon by passing the captured icon state,
 * icon orientation, text and button state config to
 * SwiftlyButtonKt.updateButtonTextAnimatedIconContent.
 */
package app.ui.viewstate;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButtonKt;
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButtonStateConfig;
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconViewState;
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation;

import kotlin.jvm.functions.Function2;

public final class ButtonLabelComposable implements Function2 {

    public final SwiftlyAnimatedIconViewState animatedIcon;
    public final SwiftlyIconOrientation orientation;
    public final String text;
    public final SwiftlyButtonStateConfig config;
    public final int changedFlags;

    public ButtonLabelComposable(SwiftlyAnimatedIconViewState animatedIcon, SwiftlyIconOrientation orientation, String text, SwiftlyButtonStateConfig config, int changedFlags) {
        this.animatedIcon = animatedIcon;
        this.orientation = orientation;
        this.text = text;
        this.config = config;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The callee takes unchanged flags, composer and config first, then animated icon,
        // orientation and text; the second argument here only has to be a non-null Integer, and
        // the callee's result is returned.
        return SwiftlyButtonKt.updateButtonTextAnimatedIconContent(
            this.changedFlags, $composer, this.config,
            this.animatedIcon, this.orientation, this.text);
    }
}
