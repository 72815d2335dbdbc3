/*
 * Callback that takes two boxed Integers, wraps them in an OnFlyerItemTap intent, hands that
 * intent to the fullscreen flyer view model and returns Unit.
 */
package app.flyers;

import com.caltano.platform.flyers.presentation.fullscreen.DefaultFullscreenFlyerViewModel;
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullscreenFlyerItemTapLambda implements Function2 {

    public final DefaultFullscreenFlyerViewModel viewModel;

    public FullscreenFlyerItemTapLambda(DefaultFullscreenFlyerViewModel defaultFullscreenFlyerViewModel) {
        this.viewModel = defaultFullscreenFlyerViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Both casts run before the intent is built, so a null or non-Integer argument throws and
        // no intent reaches the view model.
        int firstIndex = ((Integer) first).intValue();
        int secondIndex = ((Integer) second).intValue();
        this.viewModel.onIntent(new FullscreenFlyerIntent.OnFlyerItemTap(firstIndex, secondIndex));
        return Unit.INSTANCE;
    }
}
