package app.fulfillment.presentation

import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

// One class serves several functions; variant selects which one this instance performs.
public class BrandVideoStateFunction(public val variant: Int) : Function1<Any?, Any?> {
    /**
     * Arguments are cast without a check, so null or a wrong type throws. Any variant other than 0,
     * 1 or 2 takes the last branch.
     */
    public override operator fun invoke(it: Any?): Any? = when(variant) {
        0 -> {
            (it as BriveTecPageVideoModelState).copy(hasErrored = true)
        }
        1 -> {
            SwiftlyHCouponCardViewState.Content.Failed.discardHint(it as String)
        }
        2 -> {
            // Only enforces that the argument is a non-null String, then returns Unit.
            it as String
            Unit
        }
        else -> {
            (it as CodeVerificationModelState).copy(isVerifying = false)
        }
    }
}
