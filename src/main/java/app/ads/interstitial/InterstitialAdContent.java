/*
 * Re-runs the interstitial ad screen composable for a stored view model, as a two-argument
 * function that takes a Composer and a flag value and returns Unit.
 */
package app.ads.interstitial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.interstitials.screen.InterstitialAdScreenKt;
import com.caltano.platform.presentation.ads.AndroidInterstitialAdViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InterstitialAdContent implements Function2 {
    public final int changed;
    public final AndroidInterstitialAdViewModel viewModel;

    public InterstitialAdContent(AndroidInterstitialAdViewModel androidInterstitialAdViewModel, int changed) {
        this.viewModel = androidInterstitialAdViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        ((Integer) changedArg).intValue();
        // The incoming flag is discarded; the saved flags get their lowest bit set (6 becomes 7)
        // before updateChangedFlags adjusts them for this call.
        int integer = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InterstitialAdScreenKt.InterstitialAdScreen(this.viewModel, composer, integer);
        return Unit.INSTANCE;
    }
}
