/*
 * Acts as a no-argument callback whose branch is fixed by the int given at construction: 0 writes
 * a Debug line about the 'Active' address card tap to the shared logger and returns Unit, while
 * any other value returns the StoreExclusionStatus serializer.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.swiftlyservice.loyalty.model.StoreExclusionStatus;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActiveTapLogAction implements Function0 {
  public final int switchingField;

  public ActiveTapLogAction(int p) {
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
            logger.processLog(severity, tag, null, "SwiftlyAddressCard 'Active' button tapped");
          }
          return Unit.INSTANCE;
        }
      default:
        return StoreExclusionStatus.Companion.serializer();
    }
  }
}
