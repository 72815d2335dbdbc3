package fenralia;

import com.caltano.platform.swiftlyservice.loyalty.model.RebateClippedStatus;
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 yields Unit, kind 1 the product card state's serializer, and every other kind
 * RebateClippedStatus.Companion.serializer().
 */
public final class DefaultValueLambda implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    public DefaultValueLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return SwiftlyHProductCardViewState.Companion.serializer();
            default:
                return RebateClippedStatus.Companion.serializer();
        }
    }
}
