/*
 * Function2 that reruns UpdateShopperAccountScreenContent with the captured view state, content
 * lambda, four actions and bottom content, then returns Unit. The flag word is recomputed from
 * $$changed on every call and passed with the composer after the other arguments, which keep the
 * constructor's order.
 */
package app.ui.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContentKt;
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateShopperAccountScreenLambda implements Function2 {
    public final Function2 $bottomContent;
    public final int $$changed;
    public final Function2 $content;
    /**
     * The four actions are passed in constructor order, so onAction1 through onAction4 keep their
     * positions in the call.
     */
    public final Function0 $onAction1;
    public final Function0 $onAction2;
    public final Function0 $onAction3;
    public final Function0 $onAction4;
    public final UpdateShopperAccountViewState $viewState;

    public UpdateShopperAccountScreenLambda(UpdateShopperAccountViewState viewState, Function2 content, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function2 bottomContent, int changed) {
        this.$viewState = viewState;
        this.$content = content;
        this.$onAction1 = onAction1;
        this.$onAction2 = onAction2;
        this.$onAction3 = onAction3;
        this.$onAction4 = onAction4;
        this.$bottomContent = bottomContent;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A captured word of 0 becomes 1 here, and a word that already has bit 0 set is unchanged
        // by the OR.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        UpdateShopperAccountScreenContentKt.UpdateShopperAccountScreenContent(this.$viewState, this.$content, this.$onAction1, this.$onAction2, this.$onAction3, this.$onAction4, this.$bottomContent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
