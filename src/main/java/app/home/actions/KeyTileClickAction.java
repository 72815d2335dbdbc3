/*
 * Zero-argument Kotlin callback that, on each invocation, wraps the captured key-tile destination
 * in an OnKeyTileClick intent and passes it to the home page view model's onIntent.
 */
package app.home.actions;

import com.caltano.platform.framework.config.KeyTileDestination;
import com.caltano.platform.ui.home.DefaultHomePageViewModel;
import com.caltano.platform.ui.home.HomePageIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyTileClickAction implements Function0 {
    public final DefaultHomePageViewModel viewModel;
    public final KeyTileDestination destination;

    public KeyTileClickAction(DefaultHomePageViewModel viewModel, KeyTileDestination destination) {
        this.viewModel = viewModel;
        this.destination = destination;
    }

    @Override
    public final Object invoke() {
        HomePageIntent.OnKeyTileClick event = new HomePageIntent.OnKeyTileClick(destination);
        viewModel.onIntent(event);
        // Unit is returned because Function0 must yield a value, and the caller expects nothing
        // else.
        return Unit.INSTANCE;
    }
}
