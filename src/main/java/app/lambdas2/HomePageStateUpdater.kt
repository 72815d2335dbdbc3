/*
 * Kinds 0 and 1 cast a String and return Unit. Any other kind returns the home page state copied
 * with the inbox set to Disabled and other fields unchanged.
 */
package app.lambdas2

import com.caltano.platform.ui.home.HomePageModelState

class HomePageStateUpdater(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // The skeleton V-coupon card's default callback: ignores the id.
            1 -> {
                p1 as String
                Unit
            }

            0 -> {
                p1 as String
                Unit
            }

            else -> (p1 as HomePageModelState).copy(inboxState = HomePageModelState.InboxState.Disabled)
        }
}
