package app.loyalty2;

import com.caltano.platform.ui.loyalty.coupons.CouponsListDataDisplayMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 supplies the serializer of CouponsListDataDisplayMode; any other kind yields Unit.
public final class CouponsDisplayModeSupplier implements Function0 {
    public final int $kind;

    public CouponsDisplayModeSupplier(int i) {
        $kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any nonzero kind returns Unit instead of a serializer, so callers must pass 0 to get
        // one.
        if ($kind != 0) {
            return Unit.INSTANCE;
        }
        return CouponsListDataDisplayMode.Companion.serializer();
    }

}
