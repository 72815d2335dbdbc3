/*
 * Captures a DeleteAccountViewState and $changed so that the delete-account screen content can be
 * redrawn from a Composer alone. invoke calls the screen-content function directly and returns
 * Unit.
 */
package app.ui.deleteaccount;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.deleteaccount.DeleteAccountScreenContentKt;
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteAccountContent implements Function2 {
    public final int $changed;
    public final DeleteAccountViewState $viewState;

    public DeleteAccountContent(DeleteAccountViewState deleteAccountViewState, int changed) {
        this.$viewState = deleteAccountViewState;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        // The low bit of $changed is set before updateChangedFlags: a $changed of 2 is passed on
        // as 3. Sibling section classes pass $changed untouched.
        DeleteAccountScreenContentKt.DeleteAccountScreenContent(this.$viewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
