/*
 * Reducer built from an unauthenticated status that records the status's reason as the reason
 * skipping failed.
 */
package app.shopper.signup

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState

/**
 * The star-projected type parameter lets any Unauthenticated status be accepted, whatever its
 * payload type.
 */
internal class UnauthenticatedStateReducer(
    private val status: AuthenticationStatus.Unauthenticated<*>,
) : (CompleteShopperAccountModelState) -> CompleteShopperAccountModelState {
    /**
     * Stores the unauthentication reason. Every other field stays unchanged.
     */
    override fun invoke(state: CompleteShopperAccountModelState): CompleteShopperAccountModelState = state.copy(
        skipFailedWithUnauthenticatedReason = status.reason,
    )
}
