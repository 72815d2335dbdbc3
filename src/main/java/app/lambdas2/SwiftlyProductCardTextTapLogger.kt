package app.lambdas2

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.presentation.ads.AdsModelState
import com.caltano.platform.util.logger
import kotlin.collections.emptyMap

/**
 * Logs a SwiftlyHProductCard text tap or empties an ads state, depending on [variant].
 */
class SwiftlyProductCardTextTapLogger(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                // The String argument is ignored; only the tap is logged.
                logger.d { "SwiftlyHProductCard 'Text' tapped" }
                Unit
            }
            else -> {
                val state = p1 as AdsModelState
                // Placement and viewed ads are reset together, so no view of an earlier
                // placement is kept.
                state.copy(swiftlyAdPlacement = SwiftlyAdPlacement.SwiftlyAdEmpty, adsViewed = emptyMap())
            }
        }
    }
}
