package app.lambdas2

import com.caltano.platform.data.federatedcontent.impl.toDomain
import com.caltano.platform.swiftlyservice.federatedcontent.model.SwiftlyFeaturedCardList

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class FeaturedCardMapperLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Same mapping as FeaturedCardListMapperLambda but from caseId 2 upward. Case 1 returns Unit
     * without reading o.
     */
    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            // The skeleton H-coupon card's default image tap: ignores the id.
            0 -> {
                o as String
                Unit
            }
            1 -> Unit
            else -> (o as SwiftlyFeaturedCardList).toDomain()
        }
    }
}
