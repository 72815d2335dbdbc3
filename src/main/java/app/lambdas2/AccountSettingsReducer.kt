package app.lambdas2

import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsModelState

/**
 * Function1 whose [kind] picks a no-op string callback or a reducer that copies an
 * [AccountSettingsModelState] with its debug menu counter incremented and
 * `showLinkLoyaltyId` reset.
 */
class AccountSettingsReducer(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as String
            Unit
        }
        else -> {
            // The counter grows by one per call, so 4 becomes 5, and Int.MAX_VALUE wraps to
            // Int.MIN_VALUE; showLinkLoyaltyId always ends false.
            val state = p0 as AccountSettingsModelState
            state.copy(
                debugMenuCounter = state.debugMenuCounter + 1,
                showLinkLoyaltyId = false,
            )
        }
    }
}
