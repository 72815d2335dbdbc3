/*
 * Re-runs the wallet screen content with a fixed set of captured inputs: a modifier, a visibility
 * space, interactive content state, two ads view models, coupons and rebates state, a reward list
 * view model and the wallet view state. The work is handed to
 * WalletScreenKt.recomposeWalletScreenContent, whose result invoke returns unchanged.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace;
import com.caltano.platform.compose.loyalty.wallet.WalletScreenKt;
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewState;
import com.caltano.platform.presentation.ads.AdsViewModel;
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState;
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel;
import com.caltano.platform.ui.loyalty.wallet.WalletViewState;

import kotlin.jvm.functions.Function2;

public final class WalletScreenContentLambda implements Function2<Object, Object, Object> {
    public final InteractiveContentViewState interactiveContentState;
    public final AdsViewModel adsViewModel;
    public final CouponsAndRebatesListViewState couponsState;
    public final Modifier modifier;
    public final RewardListViewModel rewardListViewModel;
    public final VisibilitySpace visibilitySpace;
    public final int changed;
    public final AdsViewModel secondAdsViewModel;
    public final WalletViewState walletState;

    /**
     * The constructor takes the two ads view models in the order adsViewModel then
     * secondAdsViewModel, with changed last; swapping them would swap their positions in the
     * forwarded call.
     */
    public WalletScreenContentLambda(Modifier modifier, CouponsAndRebatesListViewState couponsAndRebatesListViewState, RewardListViewModel rewardListViewModel, InteractiveContentViewState interactiveContentViewState, AdsViewModel adsViewModel, AdsViewModel adsViewModel2, WalletViewState walletViewState, VisibilitySpace visibilitySpace, int changed) {
        this.modifier = modifier;
        this.couponsState = couponsAndRebatesListViewState;
        this.rewardListViewModel = rewardListViewModel;
        this.interactiveContentState = interactiveContentViewState;
        this.adsViewModel = adsViewModel;
        this.secondAdsViewModel = adsViewModel2;
        this.walletState = walletViewState;
        this.visibilitySpace = visibilitySpace;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The int argument is unboxed and dropped, and the raw captured changed mask goes to the
        // helper with no bits added here.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Argument order differs from the constructor: changed and composer lead, then modifier,
        // visibility space, interactive content, both ads view models, coupons, rewards and wallet
        // state.
        return WalletScreenKt.recomposeWalletScreenContent(this.changed, composer, this.modifier, this.visibilitySpace, this.interactiveContentState, this.adsViewModel, this.secondAdsViewModel, this.couponsState, this.rewardListViewModel, this.walletState);
    }
}
