/*
 * Writes a Debug line about a tap on the ToastSuccess alert to the shared logger and returns Unit,
 * skipping the log call when the minimum severity is above Debug.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastSuccessTapLogAction implements Function0 {
  @Override
  public Object invoke() {
    Logger logger = SlogKt.logger;
    String tag = logger.getTag();
    Severity severity = Severity.Debug;
    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
      logger.processLog(severity, tag, null, "SwiftlyAlert onTap for 'ToastSuccess'");
    }
    return Unit.INSTANCE;
  }
}
