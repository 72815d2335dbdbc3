package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOffersResponse

/** Applies one of several transforms to its argument, chosen by [mode] and using [captured]. */
class ValueFilterMatcher(val captured: Any?, val mode: Int) : (Any?) -> Any? {
    /**
     * In the last branch two filters match when their titles are equal. All other fields of the
     * two filters are ignored.
     */
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                with(captured as DefaultRebatesRemoteDataSource) { (p1 as BonusOffersResponse).toDomain() }
            else -> (p1 as ValueFilter).title == (captured as ValueFilter).title
        }
}
