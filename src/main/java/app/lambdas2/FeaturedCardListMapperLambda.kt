package app.lambdas2

import com.caltano.platform.data.federatedcontent.impl.toDomain
import com.caltano.platform.swiftlyservice.federatedcontent.model.SwiftlyFeaturedCardList
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class FeaturedCardListMapperLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> SwiftlyHCouponCardViewState.Skeleton.defaultOnDetailsTap(o as String)
            else -> (o as SwiftlyFeaturedCardList).toDomain()
        }
    }
}
