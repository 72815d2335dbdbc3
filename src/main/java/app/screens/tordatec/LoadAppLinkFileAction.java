/*
 * Asks the view model to load the app-link file by sending a LoadFileContent intent built from the
 * held settings' app-link file URL.
 */
package app.screens.tordatec;

import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel;
import com.caltano.platform.feature.valtaria.TordaTecSettingsState;
import com.caltano.platform.feature.valtaria.ValtaRiaIntent$LoadFileContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadAppLinkFileAction implements Function0 {
    public final AndroidValtaRiaViewModel viewModel;
    public final TordaTecSettingsState settingsState;

    public LoadAppLinkFileAction(AndroidValtaRiaViewModel viewModel, TordaTecSettingsState settingsState) {
        this.viewModel = viewModel;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke() {
        // The URL comes from the settings object captured at construction, so a newer settings
        // object is not seen here.
        ValtaRiaIntent$LoadFileContent content = new ValtaRiaIntent$LoadFileContent(settingsState.getAppLinkFileUrl());
        viewModel.onIntent(content);
        return Unit.INSTANCE;
    }
}
