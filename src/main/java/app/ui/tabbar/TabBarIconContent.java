/*
 * Captures a selection flag, an icon Painter, a count-badge view state and $changed so that
 * Compose can redraw a tab bar icon from a Composer alone. invoke forwards these to the tab bar
 * icon function and returns Unit.
 */
package app.ui.tabbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabbaritem.SwiftlyTabBarItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabBarIconContent implements Function2 {
    public final SwiftlyCountBadgeViewState $badgeState;
    public final int $changed;
    public final Painter $icon;
    public final boolean $selected;

    public TabBarIconContent(boolean selected, Painter painter, SwiftlyCountBadgeViewState swiftlyCountBadgeViewState, int changed) {
        this.$selected = selected;
        this.$icon = painter;
        this.$badgeState = swiftlyCountBadgeViewState;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        boolean selected = this.$selected;
        Painter painter = this.$icon;
        SwiftlyCountBadgeViewState swiftlyCountBadgeViewState = this.$badgeState;
        // Argument order is selected, painter, badge state, composer, flags. The flags value is
        // $changed with its low bit set and then passed through updateChangedFlags, so 0 becomes
        // 1. No separate defaults word is passed.
        SwiftlyTabBarItemKt.SwiftlyTabBarIcon(selected, painter, swiftlyCountBadgeViewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
