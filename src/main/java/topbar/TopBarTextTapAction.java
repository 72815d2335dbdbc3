/*
 * A tap handler for a top bar trailing text item that passes the captured top bar view state's id
 * to the item's onTap callback.
 */
package topbar;

import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState;
import com.caltano.platform.ui.componentCore.TopBarTrailingContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopBarTextTapAction implements Function0<Unit> {
    public final TopBarTrailingContent.Text text;
    public final SwiftlyTopBarViewState viewState;

    public TopBarTextTapAction(TopBarTrailingContent.Text text, SwiftlyTopBarViewState swiftlyTopBarViewState) {
        this.text = text;
        this.viewState = swiftlyTopBarViewState;
    }

    @Override
    public final Unit invoke() {
        // The id is fetched on each tap, so the callback receives the view state's id as it is at
        // that moment.
        this.text.getOnTap().invoke(this.viewState.getId());
        return Unit.INSTANCE;
    }
}
