/*
 * Keeps a text view state and a changed mask. When invoked with a Composer, it passes them to
 * SwiftlyHRewardCardKt.updateTextView and returns that call's result.
 */
package ui.rewardcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhrewardcard.SwiftlyHRewardCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class RewardCardTextContent implements Function2 {
    public final SwiftlyTextViewState textState;
    public final int changedFlags;

    public RewardCardTextContent(SwiftlyTextViewState swiftlyTextViewState, int i) {
        this.textState = swiftlyTextViewState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is cast only to check its type, and the captured mask is forwarded
        // unchanged.
        return SwiftlyHRewardCardKt.updateTextView(this.changedFlags, (Composer) obj, this.textState);
    }
}
