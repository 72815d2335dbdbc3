/*
 * Zero-argument callback whose behaviour is chosen by an integer kind fixed at construction: kind
 * 0 writes a debug log line naming an alert's id, and any other kind dispatches a crash intent to
 * a debug menu model. $model is typed as Object, so the caller must pair each kind with the
 * matching object or the cast in invoke throws.
 */
package app.lanrario;

import app.lambdas2.RowHashUtil;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.feature.debugmenu.presentation.DebugToolsIntent;
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsViewModel;
import com.caltano.platform.framework.mvi.BaseMviModel;
import com.caltano.platform.ui.componentCore.SwiftlyAlertViewState;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 logs a click on the captured SwiftlyAlert; any other kind asks the captured
// debug tools view model to crash the app.
public final class DebugActionRunner implements Function0 {
    public final int $kind;
    public final Object $model;

    public DebugActionRunner(Object model, int kind) {
        $kind = kind;
        $model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($kind) {
            case 0:
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Debug;
                // The message is built and logged only when the logger's configured minimum
                // severity ranks at or below Debug; otherwise the call just returns Unit.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, RowHashUtil.concatThree("SwiftlyAlert onClicked tapped for '", ((SwiftlyAlertViewState) $model).getId(), "'"));
                }
                return Unit.INSTANCE;
            // Every kind other than 0 ends here, so $model must be a DebugToolsViewModel for these
            // kinds.
            default:
                ((BaseMviModel) ((DebugToolsViewModel) $model)).onIntent(DebugToolsIntent.OnCrashApp.INSTANCE);
                return Unit.INSTANCE;
        }
    }

}
