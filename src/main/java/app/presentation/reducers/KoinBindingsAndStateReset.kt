/*
 * Gathers unrelated one-argument actions chosen by caseIndex. Three cases update state by clearing
 * or setting progress flags. One case checks that its argument is a String, and one reads a
 * shopper account's e-mail. Two cases fill a Koin module: one registers the cart and full-screen
 * cart navigation context configs and their event handlers, and the other registers the Firebase
 * session repository, all as singletons. State cases return the copied state, the module and check
 * cases return Unit, and case 5 returns the account's e-mail value.
 */
package app.presentation.reducers

import com.caltano.platform.compose.cart.koin.CartFullScreenNavigationContextConfigSingle
import com.caltano.platform.compose.cart.koin.CartFullScreenNavigationEventHandlerSingle
import com.caltano.platform.compose.cart.koin.CartNavigationContextConfigSingle
import com.caltano.platform.compose.cart.koin.CartNavigationEventHandlerSingle
import com.caltano.platform.compose.cart.koin.cartFullScreenNavigationEventHandlerQualifier
import com.caltano.platform.compose.cart.koin.cartNavigationEventHandlerQualifier
import com.caltano.platform.compose.cart.navigation.CartFullScreenNavigationContextConfig
import com.caltano.platform.compose.cart.navigation.CartNavigationContextConfig
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationOTPViewModelState
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import app.di.auth.ShopperAccountSessionRepositoryDefinition
import org.koin.core.module.Module

// Complex Koin bindings, state resets, and property accessors
class KoinBindingsAndStateReset(private val caseIndex: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p1 as FlyerCouponModelState
                // Clears the claim in progress. The state holds no CTA or tags-list flag.
                state.copy(claimingLoadingCoupon = false)
            }

            1 -> {
                val state = p1 as AgeVerificationOTPViewModelState
                // Both flags change in a single copy, so observers see the verification end and
                // the toast request in the same state.
                state.copy(isVerifying = false, shouldShowErrorToast = true)
            }

            2 -> {
                // The hint is discarded: the value is only checked to be a String.
                p1 as String
                Unit
            }

            3 -> {
                // Registers the cart navigation context configs and their navigation event handlers
                val module = p1 as Module
                // With createdAtStart, Koin builds each of these singletons as soon as Koin starts
                // rather than on first lookup. Each config definition receives
                // navigationContextConfigsQualifier and each handler definition receives
                // navigationEventHandlersQualifier, and the cart and full-screen pairs use the
                // same qualifiers.
                module.single<CartNavigationContextConfig>(
                    createdAtStart = true,
                    definition = CartNavigationContextConfigSingle(navigationContextConfigsQualifier)
                )
                // Both event handlers are bound to the same type, NavigationEventHandler, so only
                // their distinct qualifiers keep the cart and full-screen handlers apart. Without
                // a qualifier, the two definitions would share one key.
                module.single<NavigationEventHandler>(
                    qualifier = cartNavigationEventHandlerQualifier,
                    createdAtStart = true,
                    definition = CartNavigationEventHandlerSingle(navigationEventHandlersQualifier)
                )
                module.single<CartFullScreenNavigationContextConfig>(
                    createdAtStart = true,
                    definition = CartFullScreenNavigationContextConfigSingle(navigationContextConfigsQualifier)
                )
                module.single<NavigationEventHandler>(
                    qualifier = cartFullScreenNavigationEventHandlerQualifier,
                    createdAtStart = true,
                    definition = CartFullScreenNavigationEventHandlerSingle(navigationEventHandlersQualifier)
                )
                Unit
            }
            4 -> {
                val module = p1 as Module
                // This singleton is bound only to its concrete Firebase type, so a lookup through
                // a supertype will not find it through this definition.
                module.single<ShopperAccountFirebaseSessionRepository>(
                    definition = ShopperAccountSessionRepositoryDefinition()
                )
                Unit
            }
            5 -> {
                // A non-ShopperAccount argument throws here before any field is read.
                val account = p1 as ShopperAccount
                // This case reads the account's e-mail address and returns it as the result.
                account.attributes.email
            }
            else -> {
                // Any caseIndex outside 0..5, negatives included, ends up here and sets
                // isVerifying.
                val state = p1 as DefaultLordaRelViewModel.LordaRelModelState
                state.copy(isVerifying = true)
            }
        }
    }
}
