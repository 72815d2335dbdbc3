package app.share.actions;

import com.caltano.platform.framework.batcher.ShareStrategy;
import com.caltano.platform.framework.config.AnonymousDialogButtonOptions;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a default event or option by kind. 0 gives a share strategy, 1 gives sign-up-only
 * dialog options, and any other value gives the rebate list authorization-required event.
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
                return ShareStrategy.create();
            case 1:
                return AnonymousDialogButtonOptions.SignUpOnly.create();
            default:
                return RebatesListCompositeExternalEvent.RebateListCompositeAuthorizationRequired.create();
        }
    }
}
