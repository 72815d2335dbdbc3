package valvorix;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;

import kotlin.jvm.functions.Function2;

// Restart lambda for the title of the challenge card.
public final class ChallengeCardTitleLambda implements Function2 {
    public final String text;

    public final boolean flag;

    public final int changed;

    public final int defaults;

    /**
     * Both int masks come first, and changed and defaults share a type, so swapping them compiles
     * but misroutes the flags.
     */
    public ChallengeCardTitleLambda(int changed, int defaults, String text, boolean flag) {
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
        SwiftlyChallengeCardKt.Title(this.text, this.flag, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
