/*
 * Holds four single-argument callbacks chosen by kind, and each branch reads the payload as a
 * different type. Kind 0 works out whether the post-clipping sheet should show. Kind 1 records a
 * layout's root-relative bounds into a VisibilitySpace. Kind 2 copies the data display mode from
 * list arguments, and any higher kind copies the unauthenticated reason into a welcome model.
 * Callers must pair each kind with matching payload and input types, because every branch casts
 * both.
 */
package app.cashback.lambdas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import com.caltano.platform.componentlibrary.compose.util.modifiers.FloatOffset
import com.caltano.platform.componentlibrary.compose.util.modifiers.FloatRect
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState
import com.caltano.platform.ui.cashback.balance.DefaultCashbackBalanceV2ViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListModelState

/**
 * 0=copy(shouldShowClippingSheet) from the view model's settings and rebates configuration,
 * 1=VisibilitySpace.rect = FloatRect(layout coordinates),
 * 2=CouponsAndRebatesListModelState copy(dataDisplayMode=arguments.dataDisplayMode),
 * 3=WelcomeModelState copy(skipFailedReason=Unauthenticated.reason)
 */
internal class BalanceV2MultiUpdater(
    val payload: Any,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> {
            val model = input as CashbackBalanceV2ModelState
            val viewModel = payload as DefaultCashbackBalanceV2ViewModel
            // The sheet shows only when settings do not suppress it and the rebates configuration
            // enables it; suppress=false with show=true gives true, and any other combination
            // gives false.
            model.copy(
                shouldShowClippingSheet = !viewModel.settings.suppressPostClippingSheet &&
                    viewModel.rebatesConfiguration.showPostClippingSheet,
            )
        }
        1 -> {
            val coordinates = input as LayoutCoordinates
            // localToRoot maps the local origin into root coordinates, so the top-left is relative
            // to the root layout, not the parent.
            val topLeft = coordinates.localToRoot(Offset.Zero)
            val size = coordinates.size
            // For example, a node whose origin lies at root position (10, 40) with size 100x50
            // yields a rect starting at (10, 40) that carries that 100x50 size.
            val newRect = FloatRect(
                FloatOffset(
                    topLeft.x,
                    topLeft.y,
                ),
                size,
            )
            (payload as VisibilitySpace).rect = newRect
            Unit
        }
        // Kind 2 reads the payload as CouponsAndRebatesListArguments, while every kind above 2
        // needs AuthenticationStatus.Unauthenticated.
        2 -> (input as CouponsAndRebatesListModelState)
            .copy(dataDisplayMode = (payload as CouponsAndRebatesListArguments).dataDisplayMode)
        else -> (input as DefaultWelcomeViewModel.WelcomeModelState)
            .copy(skipFailedReason = (payload as AuthenticationStatus.Unauthenticated).reason)
    }
}
