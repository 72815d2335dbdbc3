/*
 * Callback for an alert's retry action whose only effect is a debug log line carrying the alert's
 * id; it changes no state.
 */
package app.lanrario;

import app.lambdas2.RowHashUtil;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.componentCore.SwiftlyAlertViewState;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Logs a retry click on the captured SwiftlyAlert.
public final class SwiftlyAlertRetryHandler implements Function0 {
    public final SwiftlyAlertViewState $alertState;

    public SwiftlyAlertRetryHandler(SwiftlyAlertViewState alertState) {
        $alertState = alertState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Logger logger = SlogKt.logger;
        String tag = logger.getTag();
        Severity severity = Severity.Debug;
        // Both the log call and the string building are skipped when the configured minimum
        // severity ranks above Debug.
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            // The id is read from the captured state at click time, so the logged value is
            // whatever getId returns then.
            logger.processLog(severity, tag, null, RowHashUtil.concatThree("SwiftlyAlert onRetryClicked tapped for '", $alertState.getId(), "'"));
        }
        return Unit.INSTANCE;
    }

}
