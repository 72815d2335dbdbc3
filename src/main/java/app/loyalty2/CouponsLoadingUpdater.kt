/*
 * Returns an updater that marks the common state as loading with the given flag and sets its
 * second property to null.
 */
package app.loyalty2

import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState

internal fun CouponsLoadingUpdater(loading: Boolean): (CouponsListModelState) -> CouponsListModelState = {
    it.copy(commonState = it.commonState.copy(LoadState.Loading(loading), null))
}
