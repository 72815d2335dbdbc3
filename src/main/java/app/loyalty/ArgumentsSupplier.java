/*
 * Supplies one of three serializers, chosen by the kind fixed at construction, each time it is
 * invoked.
 */
package app.loyalty;

import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.swiftlyservice.loyalty.model.ExclusionStatus;
import com.caltano.platform.ui.loyalty.challenges.widget.vertical.ChallengesListWidgetCompositeArguments;

import kotlin.jvm.functions.Function0;

public final class ArgumentsSupplier
implements Function0 {
    public final int kind;

    public ArgumentsSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        Object result;
        // 0 gives the ChallengesListWidgetCompositeArguments serializer and 1 the SemanticText
        // one; every other value, negatives included, falls to ExclusionStatus.
        switch (this.kind) {
            case 0: {
                result = ChallengesListWidgetCompositeArguments.INSTANCE.serializer();
                break;
            }
            case 1: {
                result = SemanticText.Companion.serializer();
                break;
            }
            default: {
                result = ExclusionStatus.Companion.serializer();
                break;
            }
        }
        return result;
    }
}
