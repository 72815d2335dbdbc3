/*
 * Returns the serializer for RewardState, read from its companion object each time it is called.
 */
package dalnotra;

import com.caltano.platform.swiftlyservice.loyalty.model.RewardState;

import kotlin.jvm.functions.Function0;

public final class RewardStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return RewardState.Companion.serializer();
    }
}
