/*
 * Zero-argument callback, identical in behaviour to KeyTileClickAction, that forwards an
 * OnKeyTileClick intent for its captured destination to the home page view model.
 */
package app.home.actions;

import com.caltano.platform.framework.config.KeyTileDestination;
import com.caltano.platform.ui.home.DefaultHomePageViewModel;
import com.caltano.platform.ui.home.HomePageIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyTileClickHandler implements Function0 {
    public final DefaultHomePageViewModel viewModel;
    public final KeyTileDestination destination;

    public KeyTileClickHandler(DefaultHomePageViewModel viewModel, KeyTileDestination destination) {
        this.viewModel = viewModel;
        this.destination = destination;
    }

    @Override
    public final Object invoke() {
        // The destination is fixed when the handler is constructed, so one handler instance serves
        // exactly one tile.
        HomePageIntent.OnKeyTileClick event = new HomePageIntent.OnKeyTileClick(destination);
        viewModel.onIntent(event);
        return Unit.INSTANCE;
    }
}
