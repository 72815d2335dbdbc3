/*
 * Picks a recompose helper by kind. Kind 0 treats the stored state as a SwiftlyWebViewViewState
 * for SwiftlyWebViewKt.WebViewStateRecompose. Every other value treats it as a
 * SwiftlyIconViewState for SwiftlyHeadlineKt.IconRecompose.
 */
package app.ui.webview;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebViewKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;
import com.caltano.platform.ui.componentCore.SwiftlyWebViewViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyWebViewOrIconContent implements Function2 {
    public final int kind;
    public final ViewState state;
    public final int changed;

    /**
     * Callers must pair kind with the matching state type. A non-null state of the other type,
     * such as kind 0 with an icon state, makes the cast in invoke throw ClassCastException.
     */
    public SwiftlyWebViewOrIconContent(ViewState viewState, int changed, int kind) {
        this.kind = kind;
        this.state = viewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        ViewState viewState = this.state;
        Composer composer = (Composer) composerObject;
        switch (kind) {
            default: {

                return SwiftlyHeadlineKt.IconRecompose(this.changed, composer, (SwiftlyIconViewState) viewState);
            }
            case 0: {

                return SwiftlyWebViewKt.WebViewStateRecompose(this.changed, composer, (SwiftlyWebViewViewState) viewState);
            }
        }
    }
}
