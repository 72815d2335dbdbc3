/*
 * Zero-argument callback, matching SelroLinClickAction, that builds an OnSelroLinClick intent from
 * its captured tile type and sends it to the home page view model.
 */
package app.home.actions;

import com.caltano.platform.framework.config.SelroLinType;
import com.caltano.platform.ui.home.DefaultHomePageViewModel;
import com.caltano.platform.ui.home.HomePageIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelroLinClickHandler implements Function0 {
    public final DefaultHomePageViewModel viewModel;
    public final SelroLinType tileType;

    public SelroLinClickHandler(DefaultHomePageViewModel viewModel, SelroLinType tileType) {
        this.viewModel = viewModel;
        this.tileType = tileType;
    }

    @Override
    public final Object invoke() {
        // Handling of the intent is left entirely to the view model's onIntent; this handler only
        // packages the tile type.
        HomePageIntent.OnSelroLinClick event = new HomePageIntent.OnSelroLinClick(tileType);
        viewModel.onIntent(event);
        return Unit.INSTANCE;
    }
}
