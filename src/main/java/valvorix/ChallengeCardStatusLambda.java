/*
 * Wraps one challengeStatus call. The status style and changed flags are fixed at construction,
 * and each invoke supplies only the Composer and returns whatever challengeStatus returns.
 */
package valvorix;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle;

import kotlin.jvm.functions.Function2;

// Restart lambda for the status of the challenge card.
public final class ChallengeCardStatusLambda implements Function2 {

    public final SwiftlyChallengeStatusStyle statusStyle;

    public final int changed;

    public ChallengeCardStatusLambda(SwiftlyChallengeStatusStyle swiftlyChallengeStatusStyle, int changed) {
        this.statusStyle = swiftlyChallengeStatusStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order is flags, composer, style; the flags reach the callee exactly as
        // stored.
        return SwiftlyChallengeCardKt.challengeStatus(this.changed, it, this.statusStyle);
    }
}
