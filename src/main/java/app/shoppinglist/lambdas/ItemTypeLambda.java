/*
 * Zero-argument supplier chosen by variant: 0 returns ItemType.createSerializer(), 1 and 2 return
 * Unit, 3 returns the top bar Simple third-field serializer, and any value outside 0 to 3 returns
 * the reward points external event serializer.
 */
package app.shoppinglist.lambdas;

import com.caltano.platform.swiftlyservice.shoppinglist.model.ItemType;
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState;
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsExternalEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared lambda class; the variant picks which body runs.
public final class ItemTypeLambda implements Function0 {

    public final int variant;

    public ItemTypeLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ItemType.createSerializer();
            // Variants 1 and 2 do nothing but return Unit, so they behave the same.
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return SwiftlyTopBarViewState.Simple.createThirdFieldSerializer();
            default:
                return RewardPointsHistoryDetailsExternalEvent.createSerializer();
        }
    }
}
