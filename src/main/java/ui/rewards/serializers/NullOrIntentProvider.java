/*
 * Lazily supplies one of two serializers, chosen by a variant fixed at construction; the rewards
 * points history intent serializer is fetched from its companion on each call.
 */
package ui.rewards.serializers;

import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryIntent;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonNullSerializer;

public final class NullOrIntentProvider implements Function0 {
    /**
     * Any value other than 0, negatives included, selects the intent serializer.
     */
    public final int variant;

    public NullOrIntentProvider(int variant) {
        this.variant = variant;
    }

    // Variant 0 supplies the JSON null serializer, any other the intent serializer.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return JsonNullSerializer.INSTANCE;
            default:
                return RewardPointsHistoryIntent.Companion.serializer();
        }
    }
}
