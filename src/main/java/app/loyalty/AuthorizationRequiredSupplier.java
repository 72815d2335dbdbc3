/*
 * Supplies one of three serializers, chosen by the kind fixed at construction, each time it is
 * invoked.
 */
package app.loyalty;

import com.caltano.platform.swiftlyservice.loyalty.model.JsonNodeType;
import com.caltano.platform.ui.loyalty.challenges.widget.vertical.ChallengesListWidgetCompositeExternalEvent;
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOfferDetailsExternalEvent;

import kotlin.jvm.functions.Function0;

public final class AuthorizationRequiredSupplier
implements Function0 {
    public final int kind;

    public AuthorizationRequiredSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        Object object;
        // 0 gives the serializer of the challenges widget's AuthorizationRequired event and 1 that
        // of the CPG offer details one; any other value, negatives included, yields the
        // JsonNodeType serializer.
        switch (this.kind) {
            case 0: {
                object = ChallengesListWidgetCompositeExternalEvent.AuthorizationRequired.INSTANCE.serializer();
                break;
            }
            case 1: {
                object = CpgOfferDetailsExternalEvent.CpgOfferDetailsAuthorizationRequired.INSTANCE.serializer();
                break;
            }
            default: {
                object = JsonNodeType.Companion.serializer();
                break;
            }
        }
        return object;
    }
}
