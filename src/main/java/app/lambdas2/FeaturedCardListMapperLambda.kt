package app.lambdas2

import com.caltano.platform.data.federatedcontent.impl.toDomain
import com.caltano.platform.swiftlyservice.federatedcontent.model.SwiftlyFeaturedCardList

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class FeaturedCardListMapperLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            // The skeleton H-coupon card's default details tap: ignores the id.
            0 -> {
                o as String
                Unit
            }
            else -> (o as SwiftlyFeaturedCardList).toDomain()
        }
    }
}
