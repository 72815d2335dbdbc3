/*
 * Returns one of four values by the constructor id. Id 0 returns Unit, id 1 returns the H reward
 * card Skeleton serializer, and id 2 returns the system preference request intent serializer.
 */
package app.lambdas2;

import com.caltano.platform.feature.bralevo.presentation.permission.CameraPermissionIntent;
import com.caltano.platform.swiftlyservice.brandlandingpage.model.SwiftlyImageDensity;
import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HRewardSkeletonMixedSupplier implements Function0 {
    public final int $id;

    public HRewardSkeletonMixedSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return SwiftlyHRewardCardViewState.Skeleton.INSTANCE.serializer();
            case 2:
                return CameraPermissionIntent.OnSystemPreferenceRequest.INSTANCE.serializer();
            // Any id outside 0 to 2, for example 3 or -1, returns the image density serializer.
            default:
                return SwiftlyImageDensity.Companion.serializer();
        }
    }
}
