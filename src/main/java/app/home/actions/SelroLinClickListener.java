/*
 * Zero-argument callback, matching SelroLinClickAction, that turns each invocation into an
 * OnSelroLinClick intent for its captured tile type and sends it to the view model.
 */
package app.home.actions;

import com.caltano.platform.framework.config.SelroLinType;
import com.caltano.platform.ui.home.DefaultHomePageViewModel;
import com.caltano.platform.ui.home.HomePageIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelroLinClickListener implements Function0 {
    public final DefaultHomePageViewModel viewModel;
    public final SelroLinType tileType;

    public SelroLinClickListener(DefaultHomePageViewModel viewModel, SelroLinType tileType) {
        this.viewModel = viewModel;
        this.tileType = tileType;
    }

    @Override
    public final Object invoke() {
        HomePageIntent.OnSelroLinClick onIntent = new HomePageIntent.OnSelroLinClick(this.tileType);
        viewModel.onIntent(onIntent);
        // Unit is returned to satisfy the Function0 contract; callers get no result from the
        // click.
        return Unit.INSTANCE;
    }
}
