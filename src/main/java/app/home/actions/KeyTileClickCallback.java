/*
 * Zero-argument callback that behaves the same as KeyTileClickAction: each invocation sends an
 * OnKeyTileClick intent carrying the captured destination to the view model.
 */
package app.home.actions;

import com.caltano.platform.framework.config.KeyTileDestination;
import com.caltano.platform.ui.home.DefaultHomePageViewModel;
import com.caltano.platform.ui.home.HomePageIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyTileClickCallback implements Function0 {
    public final DefaultHomePageViewModel viewModel;
    public final KeyTileDestination destination;

    public KeyTileClickCallback(DefaultHomePageViewModel viewModel, KeyTileDestination destination) {
        this.viewModel = viewModel;
        this.destination = destination;
    }

    @Override
    public final Object invoke() {
        // A new intent object is built on every call, so repeated clicks deliver separate events
        // that carry the same destination.
        HomePageIntent.OnKeyTileClick event = new HomePageIntent.OnKeyTileClick(destination);
        viewModel.onIntent(event);
        return Unit.INSTANCE;
    }
}
