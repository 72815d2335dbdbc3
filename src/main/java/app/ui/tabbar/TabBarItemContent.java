/*
 * Captures a tab bar item view state, a Modifier, a selection flag and $changed so that Compose
 * can redraw a whole tab bar item from a Composer alone. invoke forwards them to the tab bar item
 * function and returns Unit.
 */
package app.ui.tabbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabbaritem.SwiftlyTabBarItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyTabBarItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabBarItemContent implements Function2 {
    public final int $changed;
    public final SwiftlyTabBarItemViewState $itemState;
    public final Modifier $modifier;
    public final boolean $selected;

    public TabBarItemContent(SwiftlyTabBarItemViewState swiftlyTabBarItemViewState, Modifier modifier, boolean selected, int changed) {
        this.$itemState = swiftlyTabBarItemViewState;
        this.$modifier = modifier;
        this.$selected = selected;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        SwiftlyTabBarItemViewState swiftlyTabBarItemViewState = this.$itemState;
        Modifier modifier = this.$modifier;
        boolean selected = this.$selected;
        // $changed gets its low bit set, so 8 becomes 9. The last argument is a literal 0 rather
        // than a captured value, so no defaults word from the caller is passed on here.
        SwiftlyTabBarItemKt.SwiftlyTabBarItem(swiftlyTabBarItemViewState, modifier, selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
