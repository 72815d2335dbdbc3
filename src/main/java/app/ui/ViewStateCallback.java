/*
 * Runs a tap or dismiss action held by a view state, picked by a kind set at construction. The
 * cast in each branch needs the matching view state type.
 */
package app.ui;

import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState;
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateCallback implements Function0 {
    public final int kind;
    public final ViewState viewState;

    public ViewStateCallback(ViewState viewState, int kind) {
        this.kind = kind;
        this.viewState = viewState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 runs the tap action of the key tile's first item. Any other kind runs the bottom
        // sheet's dismiss request.
        switch (this.kind) {
            case 0:
                ((SwiftlyKeyTileViewState) this.viewState).getFirst().getOnTap().invoke();
                return Unit.INSTANCE;
            default:
                ((SwiftlyBottomSheetViewState) this.viewState).getOnDismissRequest().invoke();
                return Unit.INSTANCE;
        }
    }
}
