package app.config

import com.caltano.platform.framework.config.AnonymousDialogButtonOptions
import com.caltano.platform.framework.config.AnonymousScreenButtonOptions
import com.caltano.platform.framework.config.CouponCardTicketStyle

/** Kind 0 gives the dialog buttons of this app's anonymous state: sign-up and sign-in apart. */
class AnonymousDialogButtonOptionsSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> AnonymousDialogButtonOptions.SignUpAndSignInSeparate
        else -> Unit
    }
}

/** The screen buttons of this app's anonymous state: sign-up and sign-in. */
class AnonymousScreenButtonOptionsSupplier : () -> Any? {
    override fun invoke(): Any? = AnonymousScreenButtonOptions.SignUpAndSignIn
}

/** Kind 0 gives this app's coupon card style: no ticket shape. */
class CouponCardStyleSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> CouponCardTicketStyle.None
        else -> Unit
    }
}
