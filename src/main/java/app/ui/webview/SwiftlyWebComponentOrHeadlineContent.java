/*
 * Picks one of two recompose helpers by an int kind. Kind 0 sends the stored view state to
 * SwiftlyWebComponentViewKt.ComponentStateRecompose as a web component state. Any other value
 * sends it to SwiftlyHeadlineKt.HeadlineRecompose as a headline state.
 */
package app.ui.webview;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentViewKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyWebComponentOrHeadlineContent implements Function2 {
    public final int kind;
    public final ViewState state;
    public final int changed;

    /**
     * kind must match the concrete type of viewState: kind 0 needs a
     * SwiftlyWebViewComponentViewState, and any other kind needs a SwiftlyHeadlineViewState. A
     * non-null state of the wrong type makes invoke throw ClassCastException.
     */
    public SwiftlyWebComponentOrHeadlineContent(ViewState viewState, int changed, int kind) {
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

                return SwiftlyHeadlineKt.HeadlineRecompose(this.changed, composer, (SwiftlyHeadlineViewState) viewState);
            }
            case 0: {

                return SwiftlyWebComponentViewKt.ComponentStateRecompose(this.changed, composer, (SwiftlyWebViewComponentViewState) viewState);
            }
        }
    }
}
