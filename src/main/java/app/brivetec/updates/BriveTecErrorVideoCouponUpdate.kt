/*
 * Applies one of four unrelated state edits to a state typed as Any? and returns the edited copy,
 * with kind choosing the edit. The caller must pair each kind with the matching state and payload
 * types, because each branch casts both and a mismatch throws when invoked.
 */
package app.brivetec.updates

import com.caltano.platform.domain.auth.PhoneAuthInteractor.ValidateCodeError
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageModelState
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerArguments
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerModelState
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState
import com.caltano.platform.ui.loyalty.coupons.model.UICouponState

/**
 * Any kind other than 0, 1 or 2 clears isVerifying while setting the validation error.
 */
class BriveTecErrorVideoCouponUpdate(val payload: Any?, val kind: Int) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0 puts the payload into the nested common state's error and keeps the rest of the
        // page state.
        0 -> (value as BriveTecPageModelState).copy(
            commonState = value.commonState.copy(error = payload as Error)
        )
        1 -> (value as VideoPlayerModelState).copy(
            aspectRatio = (payload as VideoPlayerArguments).aspectRatio,
            source = payload.source,
        )
        // Kind 2 leaves couponDetails null when it is null; otherwise withCouponState applies the
        // payload coupon state.
        2 -> (value as CouponDetailsModelState).copy(
            couponDetails = value.couponDetails?.withCouponState(payload as UICouponState)
        )
        else -> (value as CodeVerificationModelState).copy(
            isVerifying = false,
            validateCodeError = payload as ValidateCodeError,
        )
    }
}
