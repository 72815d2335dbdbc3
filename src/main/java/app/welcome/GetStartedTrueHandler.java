/*
 * Sends the welcome view model an OnGetStartedPressed intent carrying true on every invoke.
 * GetStartedFalseHandler is its false counterpart.
 */
package app.welcome;

import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel;
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GetStartedTrueHandler implements Function0 {
    public final DefaultWelcomeViewModel viewModel;

    public GetStartedTrueHandler(DefaultWelcomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        WelcomeIntent.OnGetStartedPressed fromDefaultOption = new WelcomeIntent.OnGetStartedPressed(true);
        viewModel.onIntent(fromDefaultOption);
        // Returns Unit.INSTANCE to meet the Function0 result contract.
        return Unit.INSTANCE;
    }
}
