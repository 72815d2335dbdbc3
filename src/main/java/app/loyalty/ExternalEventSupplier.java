/*
 * Supplies one of three serializers, chosen by the kind fixed at construction, each time it is
 * invoked.
 */
package app.loyalty;

import com.caltano.platform.swiftlyservice.loyalty.model.IssueRewardError;
import com.caltano.platform.ui.loyalty.challenges.widget.vertical.ChallengesListWidgetCompositeExternalEvent;
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOfferDetailsExternalEvent;

import kotlin.jvm.functions.Function0;

public final class ExternalEventSupplier
implements Function0 {
    public final int kind;

    public ExternalEventSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        Object result;
        // 0 gives the ChallengesListWidgetCompositeExternalEvent serializer and 1 the
        // CpgOfferDetailsExternalEvent one; any other value, negatives included, falls to
        // IssueRewardError.
        switch (this.kind) {
            case 0: {
                result = ChallengesListWidgetCompositeExternalEvent.Companion.serializer();
                break;
            }
            case 1: {
                result = CpgOfferDetailsExternalEvent.Companion.serializer();
                break;
            }
            default: {
                result = IssueRewardError.Companion.serializer();
                break;
            }
        }
        return result;
    }
}
