/*
 * Sends the welcome view model an OnGetStartedPressed intent carrying false on every invoke.
 * GetStartedTrueHandler does the same but passes true.
 */
package app.welcome;

import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel;
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GetStartedFalseHandler implements Function0 {
    public final DefaultWelcomeViewModel viewModel;

    public GetStartedFalseHandler(DefaultWelcomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        WelcomeIntent.OnGetStartedPressed fromAlternateOption = new WelcomeIntent.OnGetStartedPressed(false);
        viewModel.onIntent(fromAlternateOption);
        // Returns Unit.INSTANCE to meet the Function0 result contract.
        return Unit.INSTANCE;
    }
}
