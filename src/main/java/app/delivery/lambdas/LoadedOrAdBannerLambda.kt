/*
 * Kind 0 marks a UserAddressModelState loaded and clears its retry and pop-back-stack flags. Any
 * other kind parses a String into a MultipleBanner through fromString.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

class LoadedOrAdBannerLambda(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = if (kind == 0)
        (p1 as UserAddressModelState).copy(commonState = p1.commonState.copy(loadState = LoadState.Loaded), isErrorRetryClicked = false, shouldPopBackStack = false)
    else SwiftlyAdPlacementViewState.MultipleBanner.fromString(p1 as String)
}
