/*
 * Returns the challenge core view state serializer for id 0 and the ad source serializer for any
 * other id, with the choice fixed by the constructor argument.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.ads.model.AdSource;
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState;

import kotlin.jvm.functions.Function0;

public final class ChallengeCoreOrAdSourceSupplier implements Function0 {
    public final int $id;

    public ChallengeCoreOrAdSourceSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return SwiftlyChallengeCoreViewState.Companion.serializer();
            // Any id except 0 lands here, so for example 1 or 5 both return the AdSource
            // serializer.
            default:
                return AdSource.Companion.serializer();
        }
    }
}
