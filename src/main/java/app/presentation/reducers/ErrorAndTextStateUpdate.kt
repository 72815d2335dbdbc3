/*
 * Maps a bound value onto four different states by case. Case 0 marks the coupon screen failed
 * with the bound Error and clears the coupon. Case 1 copies the text from an OnTextChanged intent.
 * Case 2 sends OnBackPressed to the bound search view model and returns Unit. Any other case
 * copies a shopper account's username into the LordaRel state. Every cast runs only when the
 * function is invoked, so the bound value must match the chosen case.
 */
package app.presentation.reducers

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoIntent.OnTextChanged
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoModelState
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.DefaultSearchScreenViewModel
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonIntent.OnBackPressed
import com.caltano.platform.framework.mvi.LoadState

// Error state update and text-changed reducers
class ErrorAndTextStateUpdate(
    private val boundArg: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p1 as FlyerCouponModelState
                // The coupon is dropped and tags are disabled here, as when the loading state is
                // entered, so the failed state never keeps a coupon from an earlier load.
                state.copy(
                    commonState = state.commonState.copy(loadState = LoadState.Failed, error = boundArg as Error),
                    flyerCoupon = null,
                    isTagsListEnabled = false
                )
            }
            1 -> {
                val state = p1 as ShareSheetDemoModelState
                state.copy(text = (boundArg as OnTextChanged).text)
            }
            2 -> {
                val newState = p1 as String
                (boundArg as DefaultSearchScreenViewModel).onIntent(OnBackPressed)
                // This case yields no new state; its effect is the back-press intent sent to the
                // view model.
                Unit
            }
            else -> {
                val account = boundArg as ShopperAccount
                val state = p1 as DefaultLordaRelViewModel.LordaRelModelState
                // A null username becomes an empty string, so the stored username is never null.
                state.copy(username = account.profile.username ?: "")
            }
        }
    }
}
