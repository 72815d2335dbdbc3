package app.reducers

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselModelState
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselScreen
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenModelState

/**
 * State update chosen by [dummy]; [value] holds the data captured for that update.
 */
class FlyerScreenStoreReducer(val value: Any, val dummy: Int) :
    (Any?) -> Any? {
    /**
     * The captured state must not be on the last screen. Reading past the end of entries throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(p1: Any?): Any? = when (dummy) {
        // Only storeName changes, taken from the store's displayName.
        0 -> (p1 as SwiftlyFlyerScreenModelState).copy(
            storeName = (value as StoreDetailV2).displayName
        )

        else ->
            // Advances to the screen that follows the captured state's current one.
            (p1 as AgeVerificationCarouselModelState).copy(
                currentScreen = AgeVerificationCarouselScreen.entries.get(
                    (value as AgeVerificationCarouselModelState).currentScreen.ordinal + 1
                )
            )
    }
}
