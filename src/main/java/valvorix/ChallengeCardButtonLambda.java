package valvorix;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda for the button of the challenge card.
public final class ChallengeCardButtonLambda implements Function2 {

    public final SwiftlyButtonViewState buttonViewState;

    public final String text;

    public final Function1 action;

    public final int changed;

    /**
     * Text comes before the button state, as in the call below.
     */
    public ChallengeCardButtonLambda(String text, SwiftlyButtonViewState swiftlyButtonViewState, Function1 action, int changed) {
        this.text = text;
        this.buttonViewState = swiftlyButtonViewState;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The action is only forwarded, never invoked here, and the flags get their low bit set to force the rerun.
        SwiftlyChallengeCardKt.CtaButtonSection(this.text, this.buttonViewState, this.action, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
