/*
 * Zero-argument Kotlin function whose constructor code picks one of three serializers. These come
 * from static methods on DropdownMenuItem, CpgOffersListIntent$OnRedeemedCpgOffersSelected and
 * RebateActivityType rather than from companion objects.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.loyalty.model.RebateActivityType;
import com.caltano.platform.ui.componentCore.DropdownMenuItem;
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListIntent$OnRedeemedCpgOffersSelected;

import kotlin.jvm.functions.Function0;

public final class RedeemedOffersSupplier implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public RedeemedOffersSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // DropdownMenuItem offers more than one serializer method; this case uses
                // secondVariantSerializer.
                return DropdownMenuItem.secondVariantSerializer();
            case 1:
                return CpgOffersListIntent$OnRedeemedCpgOffersSelected.serializer();
            // Codes other than 0 and 1, such as 2 or -1, return the RebateActivityType serializer.
            default:
                return RebateActivityType.serializer();
        }
    }
}
