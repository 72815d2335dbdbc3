/*
 * Re-runs the universal-link file content with the settings, clipboard, view model and file URL
 * captured at construction. The composer comes from the first argument, the second argument is
 * ignored, and Unit is returned.
 */
package app.screens.tordatec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.ClipboardManager;

import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel;
import com.caltano.platform.feature.valtaria.TordaTecSettingsState;
import com.caltano.platform.feature.valtaria.compose.SwiftlyValtaRiaScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose callback that re-runs UniversalLinkFileContent.
public final class UniversalLinkFileScreenContent implements Function2 {
    public final TordaTecSettingsState settingsState;
    public final ClipboardManager clipboard;
    public final AndroidValtaRiaViewModel viewModel;
    /**
     * Passed on as its own argument, separate from the settings object held alongside it.
     */
    public final String universalLinkFileUrl;
    public final int changed;

    public UniversalLinkFileScreenContent(TordaTecSettingsState settingsState, ClipboardManager clipboard,
            AndroidValtaRiaViewModel viewModel, String universalLinkFileUrl, int changed) {
        this.settingsState = settingsState;
        this.clipboard = clipboard;
        this.viewModel = viewModel;
        this.universalLinkFileUrl = universalLinkFileUrl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets the lowest flag bit, so stored flags of 0 reach updateChangedFlags as 1
        // and stored flags of 8 as 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SwiftlyValtaRiaScreenKt.UniversalLinkFileContent(settingsState, clipboard, viewModel, universalLinkFileUrl,
                composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
