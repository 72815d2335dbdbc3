/*
 * Acts as a no-argument callback with three branches, fixed by the int given at construction: 0
 * writes a Debug line about the ToastSuccess alert tap and returns Unit, 1 returns the
 * CameraPermissionExternalEvent serializer, and any other value returns the AdActionType
 * serializer.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.feature.bralevo.presentation.permission.CameraPermissionExternalEvent;
import com.caltano.platform.swiftlyservice.brandlandingpage.model.AdActionType;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionAdSourceAction implements Function0 {
  public final int switchingField;

  public PermissionAdSourceAction(int p) {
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
          // Logs only when the configured minimum severity is Debug or lower; at Info or above,
          // nothing is logged.
          if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "SwiftlyAlert onTap for 'ToastSuccess'");
          }
          return Unit.INSTANCE;
        }
      case 1:
        return CameraPermissionExternalEvent.Companion.serializer();
      // Takes every value other than 0 and 1, for example 2 or -1.
      default:
        return AdActionType.Companion.serializer();
    }
  }
}
