/*
 * The kind picks the branch, and slug holds the receiver that each branch needs. Kind 0 maps a
 * display challenge through the remote data source. Kind 1 builds a share line for a shopping list
 * item. Any other kind sends a phone string to the sign-in view model as a phone-changed intent.
 */
package app.functions

import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.identity.presentation.signinwithphone.AndroidSignInWithPhoneViewModel
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneIntent
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.swiftlyservice.loyalty.model.DisplayChallenge
import com.caltano.platform.ui.shoppinglist.screen.DefaultShoppingListViewModel

class ChallengeSharePhoneAction(val slug: Any, val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? =
        when (kind) {
            0 -> DefaultChallengesRemoteDataSource.mapDisplayChallenge(
                slug as DefaultChallengesRemoteDataSource,
                p1 as DisplayChallenge
            )
            1 -> {
                val item1 = (p1 as ShoppingListItem)
                // The string provider is cast to the Android implementation. The item title is the
                // only format argument and is passed as a one-element array.
                val resource = ((slug as DefaultShoppingListViewModel).dependencies.stringProvider as AndroidSwiftlyStringProvider).formatted(
                    Strings.shopping_list_share_completed_item,
                    listOf<Any>(item1.title).toTypedArray()
                )

                resource
            }

            else -> {
                // The new phone value is only forwarded here; the view model's intent handler
                // decides what to do with it.
                val phone = p1 as String
                (slug as AndroidSignInWithPhoneViewModel).onIntent(
                    SignInWithPhoneIntent.OnPhoneChanged(
                        phone
                    )
                )
                Unit
            }
        }
}
