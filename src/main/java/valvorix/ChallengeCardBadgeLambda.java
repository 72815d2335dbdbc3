package valvorix;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;

import kotlin.jvm.functions.Function2;

// Restart lambda for the badge of the challenge card.
public final class ChallengeCardBadgeLambda implements Function2 {
    public final String text;

    public final boolean flag;

    public final int changed;

    public final int defaults;

    /**
     * Same parameter order as ChallengeCardTitleLambda and ChallengeCardRowLambda, with both int
     * masks first. Swapping them still compiles.
     */
    public ChallengeCardBadgeLambda(int changed, int defaults, String text, boolean flag) {
        this.text = text;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changed gets its low bit set to force the rerun; defaults passes through.
        SwiftlyChallengeCardKt.Brand(this.text, this.flag, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
