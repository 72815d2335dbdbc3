package app.loyalty2;

import com.caltano.platform.swiftlyservice.federatedcontent.model.ImageHorizontalAlignment;
import com.caltano.platform.ui.loyalty.coupons.CouponsListState;

import kotlin.jvm.functions.Function0;

// Kind 0 supplies the serializer of CouponsListState; any other kind the one of ImageHorizontalAlignment.
public final class CouponsStateSupplier implements Function0 {
    public final int $kind;

    public CouponsStateSupplier(int i) {
        $kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A nonzero kind yields the ImageHorizontalAlignment enum serializer, never Unit, so no
        // kind value leaves this without a serializer.
        if ($kind != 0) {
            return ImageHorizontalAlignment.Companion.serializer();
        }
        return CouponsListState.Companion.serializer();
    }

}
