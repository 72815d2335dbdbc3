/*
 * Supplies, when invoked, the serializer that the RewardCreationSource companion object returns
 * from serializer().
 */
package dalnotra;

import com.caltano.platform.swiftlyservice.loyalty.model.RewardCreationSource;

import kotlin.jvm.functions.Function0;

public final class RewardCreationSourceSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return RewardCreationSource.Companion.serializer();
    }
}
