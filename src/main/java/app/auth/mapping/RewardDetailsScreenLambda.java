/*
 * Lets Compose restart the whole reward details screen using only its view model. invoke ORs bit 0
 * into the stored mask, adjusts it with updateChangedFlags, calls RewardDetailsScreen and returns
 * Unit.INSTANCE.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.rewards.RewardDetailsScreenKt;
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardDetailsCompositeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardDetailsScreenLambda implements Function2<Composer, Integer, Unit> {
    public final AndroidRewardDetailsCompositeViewModel viewModel;
    public final int changed;

    public RewardDetailsScreenLambda(AndroidRewardDetailsCompositeViewModel androidRewardDetailsCompositeViewModel, int changed) {
        this.viewModel = androidRewardDetailsCompositeViewModel;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // For example, a stored mask of 0 reaches the screen as updateChangedFlags(1). Leaving out
        // the OR would pass the mask without bit 0 set.
        RewardDetailsScreenKt.RewardDetailsScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
