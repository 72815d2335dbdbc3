/*
 * Stateless zero-argument supplier; each call asks the fetch-mode type's companion for its
 * serializer.
 */
package app.loyalty2;

import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode;

import kotlin.jvm.functions.Function0;

// Supplies the serializer of CouponsListDataFetchMode.
public final class CouponsFetchModeSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CouponsListDataFetchMode.Companion.serializer();
    }

}
