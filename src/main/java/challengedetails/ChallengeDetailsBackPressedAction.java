/*
 * A no-argument callback that forwards a back press to the challenge details view model: invoke()
 * sends CommonIntent$OnBackPressed to onIntent and returns Unit.
 */
package challengedetails;

import com.caltano.platform.framework.mvi.CommonIntent$OnBackPressed;
import com.caltano.platform.ui.loyalty.challenges.details.DefaultChallengeDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChallengeDetailsBackPressedAction implements Function0 {
    public final DefaultChallengeDetailsViewModel viewModel;

    public ChallengeDetailsBackPressedAction(DefaultChallengeDetailsViewModel defaultChallengeDetailsViewModel) {
        this.viewModel = defaultChallengeDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        // Passes the shared INSTANCE, so every call sends the same intent object.
        this.viewModel.onIntent(CommonIntent$OnBackPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
