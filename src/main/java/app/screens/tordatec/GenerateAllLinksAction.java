package app.screens.tordatec;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel;
import com.caltano.platform.feature.valtaria.TordaTecSettingsState;
import com.caltano.platform.feature.valtaria.ValtaRiaIntent$OnGenerateAllLinksTapped;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenerateAllLinksAction implements Function0 {
    public final AndroidValtaRiaViewModel viewModel;
    public final MutableState settingsState;

    public GenerateAllLinksAction(AndroidValtaRiaViewModel viewModel, MutableState settingsState) {
        this.viewModel = viewModel;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke() {
        // The base URL is taken from the settings state at tap time, so values set after
        // construction are included. The held value must be a TordaTecSettingsState.
        ValtaRiaIntent$OnGenerateAllLinksTapped tapped = new ValtaRiaIntent$OnGenerateAllLinksTapped(((TordaTecSettingsState) settingsState.getValue())
                .getBaseUrl());
        viewModel.onIntent(tapped);
        return Unit.INSTANCE;
    }
}
