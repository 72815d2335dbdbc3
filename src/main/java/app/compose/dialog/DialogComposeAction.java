/*
 * Replays one of two stored composable calls when Compose invokes it with a Composer. lambdaId
 * chooses the call, and first and second hold that call's arguments. Their runtime types must
 * match the chosen id, or the casts in invoke throw.
 */
package app.compose.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.close.SwiftlyCloseButtonKt;
import com.caltano.platform.compose.componentlib.ui.SampleDialogType;
import com.caltano.platform.compose.componentlib.ui.SwiftlyDialogSampleScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposeAction implements Function2 {
    public final int lambdaId;
    public final Object first;
    public final Object second;
    /**
     * The stored changed-bit flags from the original call. invoke passes these on, not the value
     * it receives.
     */
    public final int changedFlags;

    public DialogComposeAction(Object first, int changedFlags, int lambdaId, Object second) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.lambdaId;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (i) {
            case 0:
                // Id 0 redraws the close button. The low bit is set on the stored flags, which
                // then go through updateChangedFlags, as Compose does when restarting a
                // composable.
                SwiftlyCloseButtonKt.SwiftlyCloseButton((Modifier) this.first, (SwiftlyCloseButtonViewState) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Any other id hands the raw flags to the sample screen's restart helper, with
                // first as the dialog type and second as its callback.
                return SwiftlyDialogSampleScreenKt.restartShowSampleDialog(this.changedFlags, composer, (SampleDialogType) this.first, (Function0) this.second);
        }
    }
}
