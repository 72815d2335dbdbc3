/*
 * Selects one of four results by the id fixed at construction. Id 0 logs a Debug message about the
 * toast's trailing icon click and returns Unit. Id 1 returns the H reward card Content serializer.
 * Id 2 returns the serializer of the camera permission request intent. All remaining ids return
 * the device class serializer.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.feature.bralevo.presentation.permission.CameraPermissionIntent;
import com.caltano.platform.swiftlyservice.brandlandingpage.model.SwiftlyDeviceClass;
import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultDeprecatedToastMixedSupplier implements Function0 {
    public final int $id;

    public DefaultDeprecatedToastMixedSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Debug;
                // The message is logged only when the configured minimum severity is Debug or
                // lower, so a Verbose message would not be affected by this check.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "SwiftlyAlert onTrailingIconClicked for 'ToastErrorDefaultDeprecated'");
                }
                return Unit.INSTANCE;
            }
            case 1:
                return SwiftlyHRewardCardViewState.Content.Companion.serializer();
            case 2:
                return CameraPermissionIntent.OnPermissionRequest.INSTANCE.serializer();
            default:
                return SwiftlyDeviceClass.Companion.serializer();
        }
    }
}
