/*
 * Zero-argument Kotlin function whose constructor code picks one of three serializers. invoke
 * returns the serializer for SwiftlyHProductCardViewState.Loaded, DealsListArguments or
 * RebateDecorator.
 */
package app.lambdas2;

import com.caltano.platform.feature.deals.presentation.dealslist.DealsListArguments;
import com.caltano.platform.swiftlyservice.loyalty.model.RebateDecorator;
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState;

import kotlin.jvm.functions.Function0;

public final class ProductCardSupplier implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public ProductCardSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SwiftlyHProductCardViewState.Loaded.Companion.serializer();
            case 1:
                return DealsListArguments.Companion.serializer();
            // Any code other than 0 or 1, such as 2 or -1, returns the RebateDecorator serializer.
            default:
                return RebateDecorator.Companion.serializer();
        }
    }
}
