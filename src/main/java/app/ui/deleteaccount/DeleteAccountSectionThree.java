/*
 * Captures a DeleteAccountViewState and $changed so that Compose can redraw the section built by
 * UpdateDeleteContent from a Composer alone. invoke forwards the captured values to that helper.
 */
package app.ui.deleteaccount;

import androidx.compose.runtime.Composer;

import com.caltano.platform.feature.identity.compose.deleteaccount.DeleteAccountScreenContentKt;
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountViewState;

import kotlin.jvm.functions.Function2;

public final class DeleteAccountSectionThree implements Function2 {
    public final int $changed;
    public final DeleteAccountViewState $viewState;

    public DeleteAccountSectionThree(DeleteAccountViewState deleteAccountViewState, int changed) {
        this.$viewState = deleteAccountViewState;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        DeleteAccountViewState deleteAccountViewState = this.$viewState;
        // $changed goes in unmodified as the first argument, and the helper's result is returned
        // instead of Unit.
        return DeleteAccountScreenContentKt.UpdateDeleteContent(this.$changed, composer, deleteAccountViewState);
    }
}
