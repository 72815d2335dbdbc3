/*
 * Converts the coupon state and tag enums of the service model into the domain enums. The state
 * mapping never fails: null or any unlisted value falls back to UNCLAIMED. The tag mapping renames
 * END_SOON to EXPIRING and can return null.
 */
package com.caltano.platform.data.loyalty.coupons;

import com.caltano.platform.domain.loyalty.models.coupons.CouponState;
import com.caltano.platform.domain.loyalty.models.coupons.CouponTag;
import com.caltano.platform.swiftlyservice.loyalty.model.CouponTags;

import org.jetbrains.annotations.NotNull;

public abstract class CouponMapperKt {

    @NotNull
    public static final CouponState toStateDomain(com.caltano.platform.swiftlyservice.loyalty.model.CouponState state) {
        // A missing state is treated as UNCLAIMED instead of failing.
        if (state == null) {
            return CouponState.UNCLAIMED;
        }
        switch (state) {
            case UNCLAIMED:
                return CouponState.UNCLAIMED;
            case CLAIMED:
                return CouponState.CLAIMED;
            case EXPIRED:
                return CouponState.EXPIRED;
            case REDEEMED:
                return CouponState.REDEEMED;
            // Any service state not listed above also becomes UNCLAIMED.
            default:
                return CouponState.UNCLAIMED;
        }
    }

    /**
     * Unlike toStateDomain, a null argument throws NullPointerException at the switch. Any tag
     * other than the three cases yields null, so callers must handle a null result.
     */
    public static final CouponTag toTagDomain(CouponTags tags) {
        CouponTag couponTag = null;
        switch (tags) {
            case NEW:
                couponTag = CouponTag.NEW;
                break;
            case FEATURED:
                couponTag = CouponTag.FEATURED;
                break;
            case END_SOON:
                couponTag = CouponTag.EXPIRING;
                break;
        }
        return couponTag;
    }
}
