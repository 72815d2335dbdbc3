package app.share.actions;

import com.caltano.platform.framework.batcher.ShareStrategy;
import com.caltano.platform.framework.config.AnonymousDialogButtonOptions;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a serializer by kind. 0 gives the share strategy's, 1 the sign-up-only dialog option's,
 * and any other value the rebate list authorization-required event's.
 */
public final class ExternalEventSupplier implements Function0 {
    public final int kind;

    public ExternalEventSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShareStrategy.Companion.serializer();
            case 1:
                return AnonymousDialogButtonOptions.SignUpOnly.INSTANCE.serializer();
            default:
                return RebatesListCompositeExternalEvent.RebateListCompositeAuthorizationRequired.INSTANCE.serializer();
        }
    }
}
