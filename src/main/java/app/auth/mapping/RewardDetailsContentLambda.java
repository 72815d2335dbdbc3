/*
 * Captures a modifier, a headline state, a text state and a list so the reward details content can
 * be recomposed when needed. invoke passes these values, the raw changed mask and the supplied
 * Composer to rewardDetailsContent. It returns whatever that helper returns.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.loyalty.rewards.RewardDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class RewardDetailsContentLambda implements Function2<Composer, Integer, Object> {
    public final SwiftlyTextViewState textViewState;
    public final List list;
    public final Modifier modifier;
    public final SwiftlyHeadlineViewState headlineViewState;
    public final int changed;

    /**
     * The list comes before the text state in this constructor but after it in the helper call.
     * Keep both orders in mind when adding arguments, or values of matching types may be swapped
     * without an error.
     */
    public RewardDetailsContentLambda(Modifier modifier, SwiftlyHeadlineViewState swiftlyHeadlineViewState, List list, SwiftlyTextViewState swiftlyTextViewState, int changed) {
        this.modifier = modifier;
        this.headlineViewState = swiftlyHeadlineViewState;
        this.textViewState = swiftlyTextViewState;
        this.list = list;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // changed is passed exactly as it was stored, without bit 0 set. The screen-level lambdas
        // set that bit themselves.
        return RewardDetailsScreenKt.rewardDetailsContent(this.changed, composer, this.modifier, this.headlineViewState, this.textViewState, this.list);
    }
}
