/*
 * A tap handler for a trailing top bar icon that calls the icon's onTap callback with the id of
 * the top bar view state it was built with.
 */
package topbar;

import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState;
import com.caltano.platform.ui.componentCore.TopBarTrailingContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopBarIconTapAction implements Function0<Unit> {
    public final TopBarTrailingContent.Icon icon;
    public final SwiftlyTopBarViewState viewState;

    public TopBarIconTapAction(TopBarTrailingContent.Icon icon, SwiftlyTopBarViewState swiftlyTopBarViewState) {
        this.icon = icon;
        this.viewState = swiftlyTopBarViewState;
    }

    @Override
    public final Unit invoke() {
        // The id is read from the view state at tap time, not at construction, so a view state
        // whose id can change supplies its current value.
        this.icon.getOnTap().invoke(this.viewState.getId());
        return Unit.INSTANCE;
    }
}
