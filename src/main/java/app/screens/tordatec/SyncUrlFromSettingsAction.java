package app.screens.tordatec;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.feature.valtaria.TordaTecSettingsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncUrlFromSettingsAction implements Function0 {
    public final MutableState urlState;
    public final MutableState settingsState;

    public SyncUrlFromSettingsAction(MutableState urlState, MutableState settingsState) {
        this.urlState = urlState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke() {
        // Reads the settings state at call time, so the current URL is copied. The held value must
        // be a TordaTecSettingsState or the cast throws.
        String url = ((TordaTecSettingsState) settingsState.getValue()).getUrl();
        urlState.setValue(url);
        return Unit.INSTANCE;
    }
}
