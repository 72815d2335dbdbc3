/*
 * Logs a challenge-details share event when invoked: invoke() reads the telemetry logger from the
 * view model's dependencies, takes the challenge id and, if present, the challenge's flag from the
 * captured model state, and logs a ChallengeDetailsShare built from the two. It changes no state
 * and returns Unit.
 */
package challengedetails;

import com.caltano.platform.domain.loyalty.models.challenges.Challenge;
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag;
import com.caltano.platform.framework.log.ChallengeDetailsShare;
import com.caltano.platform.framework.log.TelemetryLogger;
import com.caltano.platform.ui.loyalty.challenges.AnalyticExtKt;
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsModelState;
import com.caltano.platform.ui.loyalty.challenges.details.DefaultChallengeDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChallengeDetailsShareAction implements Function0 {
    public final ChallengeDetailsModelState challengeState;
    public final DefaultChallengeDetailsViewModel viewModel;

    public ChallengeDetailsShareAction(DefaultChallengeDetailsViewModel defaultChallengeDetailsViewModel, ChallengeDetailsModelState challengeDetailsModelState) {
        this.viewModel = defaultChallengeDetailsViewModel;
        this.challengeState = challengeDetailsModelState;
    }

    @Override
    public final Object invoke() {
        String analyticsValue;
        DefaultChallengeDetailsViewModel defaultChallengeDetailsViewModel = this.viewModel;
        TelemetryLogger telemetryLogger = defaultChallengeDetailsViewModel.viewModelDependencies.telemetryLogger;
        ChallengeDetailsModelState challengeDetailsModelState = this.challengeState;
        String str = challengeDetailsModelState.challengeId;
        Challenge challenge = challengeDetailsModelState.challenge;
        ChallengeFlag flag;
        // A missing challenge or a challenge with no flag both give a null analytics value, so the
        // event is still logged with just the id; a flagged challenge goes through
        // AnalyticExtKt.toAnalyticsValue.
        if (challenge != null && (flag = challenge.flag) != null) {
            analyticsValue = AnalyticExtKt.toAnalyticsValue(flag);
        } else {
            analyticsValue = null;
        }
        // Logs once per invoke(), so repeated taps log repeated events.
        telemetryLogger.logEvent(new ChallengeDetailsShare(str, analyticsValue));
        return Unit.INSTANCE;
    }
}
