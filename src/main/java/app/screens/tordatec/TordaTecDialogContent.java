package app.screens.tordatec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.caltano.platform.feature.valtaria.compose.SwiftlyValtaRiaScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for TordaTecDialog.
 */
public final class TordaTecDialogContent implements Function2 {
    public final MutableState showDialog;
    public final MutableState url;
    public final MutableState resultState;
    public final int changed;

    public TordaTecDialogContent(MutableState showDialog, MutableState url, MutableState resultState, int changed) {
        this.showDialog = showDialog;
        this.url = url;
        this.resultState = resultState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MutableState resultState = this.resultState;
        // The state holders themselves are passed, not their values, so reading happens inside
        // TordaTecDialog. The flags go through as stored.
        return SwiftlyValtaRiaScreenKt.TordaTecDialog(changed, composer, showDialog, url, resultState);
    }
}
