/*
 * Replays a BottomNavigationItemLabel call for a stored tab config and selected state through a
 * (Composer, Integer) callback. It keeps nothing beyond its three constructor values, so every
 * invoke draws the same label.
 */
package app.mapping3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig;
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.BottomNavigationItemLabelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomNavigationItemLabelLambda implements Function2 {
    public final TabNavigationContextConfig $config;
    public final boolean $selected;
    public final int $$changed;

    public BottomNavigationItemLabelLambda(TabNavigationContextConfig config, boolean selected, int changed) {
        this.$config = config;
        this.$selected = selected;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The captured flags get their lowest bit set and pass through updateChangedFlags; the
        // Integer argument on the line above is only unboxed, and its value is ignored.
        BottomNavigationItemLabelKt.BottomNavigationItemLabel(this.$config, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
