/*
 * Restart callback for the app settings screen: Compose invokes it with a composer to rerun
 * AppSettingsScreenContent with the stored view state and flags.
 */
package app.loyalty.reducers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.appsettings.AppSettingsScreenContentKt;
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppSettingsScreenLambda implements Function2 {
    public final AppSettingsViewState viewState;
    public final int changedFlags;

    public AppSettingsScreenLambda(AppSettingsViewState appSettingsViewState, int changedFlags) {
        this.viewState = appSettingsViewState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // OR-ing 1 sets the lowest changed bit, marking the rerun as forced; stored flags 6 become
        // 7 before going to updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppSettingsScreenContentKt.AppSettingsScreenContent(this.viewState, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
