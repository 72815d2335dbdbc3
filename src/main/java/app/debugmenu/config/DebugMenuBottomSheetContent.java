/*
 * Compose restart lambda that draws DebugMenuBottomSheet again with the title and three state and
 * view-model pairs (general, network, flags) captured at construction. Compose calls invoke with
 * the current Composer and a boxed changed value. That value is unboxed but not used, and the
 * stored mask is used in its place. invoke returns Unit rather than the callee's result.
 */
package app.debugmenu.config;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.debugmenu.compose.debugmenu.DebugMenuScreenKt;
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel;
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugMenuBottomSheetContent implements Function2 {
    public final int $$changed;
    public final MutableConfigurationViewState $flagsState;
    public final MutableConfigurationViewModel $flagsViewModel;
    public final MutableConfigurationViewState $generalState;
    public final MutableConfigurationViewModel $generalViewModel;
    public final MutableConfigurationViewState $networkState;
    public final MutableConfigurationViewModel $networkViewModel;
    public final String $sheetTitle;

    /**
     * Arguments come in this order: title, then general, network and flags, each as state followed
     * by view model, then the changed mask. invoke passes them to DebugMenuBottomSheet in the same
     * order, so swapping any two of them would route data to the wrong section.
     */
    public DebugMenuBottomSheetContent(String str, MutableConfigurationViewState mutableConfigurationViewState, MutableConfigurationViewModel mutableConfigurationViewModel, MutableConfigurationViewState mutableConfigurationViewState2, MutableConfigurationViewModel mutableConfigurationViewModel2, MutableConfigurationViewState mutableConfigurationViewState3, MutableConfigurationViewModel mutableConfigurationViewModel3, int i) {
        this.$sheetTitle = str;
        this.$generalState = mutableConfigurationViewState;
        this.$generalViewModel = mutableConfigurationViewModel;
        this.$networkState = mutableConfigurationViewState2;
        this.$networkViewModel = mutableConfigurationViewModel2;
        this.$flagsState = mutableConfigurationViewState3;
        this.$flagsViewModel = mutableConfigurationViewModel3;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the stored mask before updateChangedFlags; for example,
        // a stored 6 is passed in as 7, and a stored 7 stays 7.
        DebugMenuScreenKt.DebugMenuBottomSheet(this.$sheetTitle, this.$generalState, this.$generalViewModel, this.$networkState, this.$networkViewModel, this.$flagsState, this.$flagsViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
