/*
 * Updates a flyer screen state with loaded pages when dummy is 0. Any other dummy records an error
 * on the forgot-password state. Value and p1 are cast per branch.
 */
package app.reducers

import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.DefaultTenantForgotPasswordViewModel
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenModelState
import com.caltano.platform.framework.errors.Error

/**
 * State update chosen by [dummy]; [value] holds the data captured for that update.
 */
class FlyerPagesReducer(val value: Any, val dummy: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (dummy) {
        // Loading pages resets pageIndex to 0. The first page alone decides flyerType and
        // isPaginated. An empty list gives STATIC and false, a totalPageCount of 1 gives false,
        // and 2 gives true.
        0 -> with(p1 as SwiftlyFlyerScreenModelState) {
            copy(
                pageIndex = 0,
                flyerPages = (value as List<SwiftlyFlyerPage>),
                flyerType = ((value as List<SwiftlyFlyerPage>).firstOrNull()?.flyerType
                    ?: FlyerType.STATIC),
                isPaginated = ((value as List<SwiftlyFlyerPage>).firstOrNull()?.totalPageCount
                    ?: 0) > 1,
            )
        }

        else -> with(p1 as DefaultTenantForgotPasswordViewModel.TenantForgotPasswordModelState) {
            // Sets the error and clears isSendingEmail in one copy.
            copy(
                commonState = commonState.copy(error = value as Error),
                isSendingEmail = false,
            )
        }
    }
}
