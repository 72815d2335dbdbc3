package app.ui.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContentKt;
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls UpdateShopperAccountScreenContent again with the captured state,
 * content slots and four actions.
 */
public final class UpdateShopperAccountScreenLambda implements Function2 {
    public final Function2 $bottomContent;
    public final int $$changed;
    public final Function2 $content;
    public final Function0 $onAction1;
    public final Function0 $onAction2;
    public final Function0 $onAction3;
    public final Function0 $onAction4;
    public final UpdateShopperAccountViewState $viewState;

    public UpdateShopperAccountScreenLambda(UpdateShopperAccountViewState updateShopperAccountViewState, Function2 function2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function2 function22, int i) {
        this.$viewState = updateShopperAccountViewState;
        this.$content = function2;
        this.$onAction1 = function0;
        this.$onAction2 = function02;
        this.$onAction3 = function03;
        this.$onAction4 = function04;
        this.$bottomContent = function22;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the restarted call to run and not be skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The four actions are passed in their captured order. They have the same type, so a
        // mix-up would compile without error.
        UpdateShopperAccountScreenContentKt.UpdateShopperAccountScreenContent(this.$viewState, this.$content, this.$onAction1, this.$onAction2, this.$onAction3, this.$onAction4, this.$bottomContent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
