/*
 * Zero-argument Kotlin function with two outcomes set by its constructor code: code 0 gives the
 * DropdownMenuItem serializer, and any other code gives the RebateAwardStatus serializer.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.loyalty.model.RebateAwardStatus;
import com.caltano.platform.ui.componentCore.DropdownMenuItem;

import kotlin.jvm.functions.Function0;

public final class RebateAwardStatusSupplier implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public RebateAwardStatusSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DropdownMenuItem.Companion.serializer();
            // Any code but 0, such as 1, 7 or -3, ends here.
            default:
                return RebateAwardStatus.Companion.serializer();
        }
    }
}
