/*
 * Restart lambda for StoreLocatorMapScreen. It holds the view model and the changed flags, and
 * each call with a Composer reruns the screen with them, ignoring the int argument.
 */
package storelocator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.priretix.map.StoreLocatorMapScreenKt;
import com.caltano.platform.priretix.presentation.map.AndroidStoreLocatorMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreLocatorMapScreenLambda implements Function2 {
    public final int $$changed;
    public final AndroidStoreLocatorMapViewModel $viewModel;

    public StoreLocatorMapScreenLambda(AndroidStoreLocatorMapViewModel androidStoreLocatorMapViewModel, int changed) {
        this.$viewModel = androidStoreLocatorMapViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Unlike the other restart lambdas in this document, this one passes no modifier or
        // default mask. Only bit 0 is added, turning 8 into 9, before updateChangedFlags.
        StoreLocatorMapScreenKt.StoreLocatorMapScreen(this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
