/*
 * Maps the argument to a new value chosen by type. Type 0 makes an age-verification carousel state
 * unskippable, and type 1 gives the store search results an empty list. Any other type turns an
 * Error into the settings UnknownError.
 */
package app.koin

import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultModelState
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselModelState
import com.caltano.platform.framework.errors.Error

class ResetStateLambda(private val type: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (type) {
        0 -> {
            val runScope = p1 as AgeVerificationCarouselModelState
            with(runScope) {
                this.copy(isSkippable = false)
            }
        }
        1 -> {
            val runScope = p1 as FulfillmentStoreSearchResultModelState
            with(runScope) {
                this.copy(stores = listOf())
            }
        }
        else -> {
            // The content of the Error is never read, so every error maps to the same
            // UnknownError.
            val runScope = p1 as Error
            with(runScope) {
                SettingsInteractor.SettingsError.UnknownError
            }
        }
    }
}
