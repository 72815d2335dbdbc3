/*
 * Zero-argument callback that, on each invocation, wraps the captured SelroLinType in an
 * OnSelroLinClick intent and passes it to the home page view model's onIntent.
 */
package app.home.actions;

import com.caltano.platform.framework.config.SelroLinType;
import com.caltano.platform.ui.home.DefaultHomePageViewModel;
import com.caltano.platform.ui.home.HomePageIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelroLinClickAction implements Function0 {
    public final DefaultHomePageViewModel viewModel;
    public final SelroLinType tileType;

    public SelroLinClickAction(DefaultHomePageViewModel viewModel, SelroLinType tileType) {
        this.viewModel = viewModel;
        this.tileType = tileType;
    }

    @Override
    public final Object invoke() {
        // The tile type is fixed at construction, so every call sends an intent for the same tile.
        HomePageIntent.OnSelroLinClick event = new HomePageIntent.OnSelroLinClick(tileType);
        viewModel.onIntent(event);
        return Unit.INSTANCE;
    }
}
