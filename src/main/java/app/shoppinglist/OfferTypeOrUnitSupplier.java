/*
 * Returns Unit or the OfferType serializer, chosen by the id set in the constructor.
 */
package app.shoppinglist;

import com.caltano.platform.domain.loyalty.models.OfferType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfferTypeOrUnitSupplier implements Function0 {
    // Selects which value invoke() returns.
    public final int $id;

    public OfferTypeOrUnitSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Unit.INSTANCE;
            // Only id 0 gives Unit; any other id, such as 1 or -3, returns the OfferType
            // companion's serializer.
            default:
                return OfferType.Companion.serializer();
        }
    }
}
