/*
 * Holds two state reducers. Selector 0 copies the store details state with the captured location
 * as userLocation. Any other selector stops loading on the magic-link login state and copies the
 * error message from the captured Unauthenticated status.
 */
package storedetails.lambdas

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModelState
import com.caltano.platform.util.coordinates.SwiftlyLatLong

public class StoreDetailsLocationOrLoginLambda(private val target: Any, private val selector: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (selector) {
    0 -> (p1 as DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2).copy(
        userLocation = target as SwiftlyLatLong,
    )
    else -> (p1 as FirebaseMagicLinkLoginViewModelState).copy(
        isLoading = false,
        internalErrorMessage = (target as AuthenticationStatus.Unauthenticated).errorMessage,
    )
  }
}
