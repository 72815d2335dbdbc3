/*
 * Captures the nine inputs of one challengeCardContent call and replays them when invoked with a
 * Composer. The inputs are two composable content lambdas, an image state, a divider state, a
 * text, a Function1 action, a flag, a modifier and changed flags. The result of
 * challengeCardContent is returned as is, and the stored flags are not adjusted first.
 */
package valvorix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda for the challenge card content.
public final class ChallengeCardContentLambda implements Function2 {
    public final Modifier modifier;

    public final SwiftlyImageViewState imageViewState;

    public final String text;

    /**
     * Only stored and forwarded; invoke never calls it.
     */
    public final Function1 action;

    public final boolean flag;

    public final ComposableLambdaImpl firstContent;

    public final ComposableLambdaImpl secondContent;

    public final SwiftlyDividerViewState dividerViewState;

    public final int changed;

    public ChallengeCardContentLambda(Modifier modifier, String str, SwiftlyImageViewState swiftlyImageViewState, boolean flag, ComposableLambdaImpl firstContent, ComposableLambdaImpl secondContent, SwiftlyDividerViewState swiftlyDividerViewState, Function1 action, int changed) {
        this.modifier = modifier;
        this.imageViewState = swiftlyImageViewState;
        this.text = str;
        this.flag = flag;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.dividerViewState = swiftlyDividerViewState;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The callee takes the arguments in a different order than the constructor: flags,
        // composer, both content lambdas, modifier, divider, image, text, action, flag. Keep this
        // order when adding a parameter.
        return SwiftlyChallengeCardKt.challengeCardContent(this.changed, it, this.firstContent, this.secondContent, this.modifier, this.dividerViewState, this.imageViewState, this.text, this.action, this.flag);
    }
}
