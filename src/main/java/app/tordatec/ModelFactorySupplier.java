/*
 * Supplies one of two serializers, chosen by the kind fixed at construction: 0 calls
 * LinkType.serializer(), and any other value, negatives included, calls
 * BonusOfferDecorator.createSerializer() on every invocation.
 */
package app.tordatec;

import com.caltano.platform.feature.valtaria.LinkType;
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOfferDecorator;

import kotlin.jvm.functions.Function0;

public final class ModelFactorySupplier
implements Function0 {
    public final int kind;

    public ModelFactorySupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0: {
                result = LinkType.serializer();
                break;
            }
            default: {
                result = BonusOfferDecorator.createSerializer();
                break;
            }
        }
        return result;
    }
}
