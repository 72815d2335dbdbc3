/*
 * Returns one of two serializers, chosen by the id stored at construction: the challenge core
 * Content serializer for id 0, or the carousel randomization style serializer.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.ads.model.CarouselRandomizationStyle;
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState;

import kotlin.jvm.functions.Function0;

public final class ChallengeCoreContentOrCarouselSupplier implements Function0 {
    public final int $id;

    public ChallengeCoreContentOrCarouselSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return SwiftlyChallengeCoreViewState.Content.Companion.serializer();
            // Every id other than 0, including negative ones, reaches this branch, so 1, 7 and -2
            // all return the carousel style serializer.
            default:
                return CarouselRandomizationStyle.Companion.serializer();
        }
    }
}
