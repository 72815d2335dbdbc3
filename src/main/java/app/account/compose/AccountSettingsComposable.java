/*
 * Wraps a fixed account settings view state and change-flag value as a two-argument function. When
 * run with a Composer, it renders AccountSettingsScreenContent for that state and returns Unit.
 */
package app.account.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.accountsettings.AccountSettingsScreenContentKt;
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountSettingsComposable implements Function2 {
    public final AccountSettingsViewState $state;
    public final int $$changed;

    public AccountSettingsComposable(AccountSettingsViewState accountSettingsViewState, int changed) {
        this.$state = accountSettingsViewState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get their lowest bit set before going through updateChangedFlags, so a
        // stored 4 goes in as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AccountSettingsScreenContentKt.AccountSettingsScreenContent(this.$state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
