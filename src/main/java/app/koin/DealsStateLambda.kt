package app.koin

import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultModelState
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselModelState
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselScreen

/**
 * Type 0 sends the carousel back to Deals, not final. Type 1 sets the store results
 * to null rather than an empty list. Other types return the argument as a String.
 */
class DealsStateLambda(private val type: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (type) {
        0 -> {
            val state = p1 as AgeVerificationCarouselModelState
            with(state) {
                this.copy(
                    currentScreen = AgeVerificationCarouselScreen.Deals,
                    isFinalScreen = false
                )
            }
        }
        1 -> {
            val state = p1 as FulfillmentStoreSearchResultModelState
            with(state) {
                this.copy(stores = null)
            }
        }
        else -> p1 as String
    }
}
