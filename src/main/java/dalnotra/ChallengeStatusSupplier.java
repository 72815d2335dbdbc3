/*
 * Provides the ChallengeStatus serializer by asking its companion object for it on each
 * invocation.
 */
package dalnotra;

import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeStatus;

import kotlin.jvm.functions.Function0;

public final class ChallengeStatusSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ChallengeStatus.Companion.serializer();
    }
}
