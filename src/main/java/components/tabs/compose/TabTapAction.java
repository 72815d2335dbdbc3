/*
 * Turns a tap on one tab into a no-argument callback by passing this tab's index to the tab view
 * state's onTap function.
 */
package components.tabs.compose;

import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabTapAction implements Function0 {
    public final int index;
    public final SwiftlyTabsViewState tabsState;

    public TabTapAction(SwiftlyTabsViewState swiftlyTabsViewState, int index) {
        this.tabsState = swiftlyTabsViewState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index is boxed into an Integer because onTap is called through the generic function
        // interface.
        this.tabsState.getOnTap().invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
