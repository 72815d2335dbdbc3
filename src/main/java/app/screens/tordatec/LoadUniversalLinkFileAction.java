/*
 * Asks the view model to load the universal-link file by sending a LoadFileContent intent built
 * from the held settings' universal-link file URL.
 */
package app.screens.tordatec;

import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel;
import com.caltano.platform.feature.valtaria.TordaTecSettingsState;
import com.caltano.platform.feature.valtaria.ValtaRiaIntent$LoadFileContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadUniversalLinkFileAction implements Function0 {
    public final AndroidValtaRiaViewModel viewModel;
    public final TordaTecSettingsState settingsState;

    public LoadUniversalLinkFileAction(AndroidValtaRiaViewModel viewModel, TordaTecSettingsState settingsState) {
        this.viewModel = viewModel;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke() {
        // The URL comes from the settings object fixed at construction, so a settings object
        // created later has no effect here.
        ValtaRiaIntent$LoadFileContent content = new ValtaRiaIntent$LoadFileContent(settingsState.getUniversalLinkFileUrl());
        viewModel.onIntent(content);
        return Unit.INSTANCE;
    }
}
