/*
 * When called, hands back the serializer provided by the ChallengePrizeEnum companion's
 * serializer() method.
 */
package dalnotra;

import com.caltano.platform.swiftlyservice.loyalty.model.ChallengePrizeEnum;

import kotlin.jvm.functions.Function0;

public final class ChallengePrizeEnumSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ChallengePrizeEnum.Companion.serializer();
    }
}
