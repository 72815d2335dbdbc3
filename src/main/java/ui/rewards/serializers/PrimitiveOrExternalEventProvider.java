/*
 * Lazily supplies one of two serializers, chosen by a variant fixed at construction; the rewards
 * points history external event serializer is fetched from its companion on each call.
 */
package ui.rewards.serializers;

import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryExternalEvent;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class PrimitiveOrExternalEventProvider implements Function0 {
    /**
     * Any value other than 0, negatives included, selects the external event serializer.
     */
    public final int variant;

    public PrimitiveOrExternalEventProvider(int variant) {
        this.variant = variant;
    }

    // Variant 0 supplies the JSON primitive serializer, any other the event serializer.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return JsonPrimitiveSerializer.INSTANCE;
            default:
                return RewardPointsHistoryExternalEvent.Companion.serializer();
        }
    }
}
