/*
 * Provides one of several values by kind: serializers for a validation status, the failed load
 * state or a refine drawer view state. Kind 2 instead writes a verbose log line for a tapped
 * sample button. Any kind other than 0, 1 or 2, including negatives, returns the refine drawer
 * serializer.
 */
package app.preview.samples;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.framework.mvi.LoadState;
import com.caltano.platform.swiftlyservice.shoppingcart.model.ValidationStatus;
import com.caltano.platform.ui.componentCore.SwiftlyRefineDrawerViewState;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SampleValidationProvider implements Function0 {
    public final int kind;

    public SampleValidationProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ValidationStatus.Companion.serializer();
            case 1:
                // Uses the serializer of the Failed object itself rather than of LoadState as a
                // whole.
                return LoadState.Failed.INSTANCE.serializer();
            case 2:
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // Only log when verbose output is enabled.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    // Written with the logger's own tag and no throwable. With a minimum severity
                    // of Info nothing is written, yet Unit is still returned.
                    logger.processLog(severity, tag, null, "Tapped 'Tertiary Failed Tall Fill'");
                }
                return Unit.INSTANCE;
            default:
                return SwiftlyRefineDrawerViewState.Companion.serializer();
        }
    }
}
