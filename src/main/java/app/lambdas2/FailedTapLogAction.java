/*
 * Acts as a no-argument callback whose branch is fixed by the int given at construction: 0 writes
 * a Debug line about the 'Failed' address card tap to the shared logger and returns Unit, while
 * any other value returns the UsStates serializer.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.swiftlyservice.loyalty.model.UsStates;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FailedTapLogAction implements Function0 {
  public final int switchingField;

  public FailedTapLogAction(int p) {
    switchingField = p;
  }

  @Override
  public Object invoke() {
    switch (switchingField) {
      case 0:
        {
          Logger logger = SlogKt.logger;
          String tag = logger.getTag();
          Severity severity = Severity.Debug;
          // Logs only when the configured minimum severity is Debug or lower.
          if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "SwiftlyAddressCard 'Failed' button tapped");
          }
          return Unit.INSTANCE;
        }
      default:
        return UsStates.Companion.serializer();
    }
  }
}
