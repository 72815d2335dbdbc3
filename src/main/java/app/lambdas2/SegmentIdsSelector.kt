/*
 * Either ignores a string or, for any branch but 0, returns the segment id list from a shopper's
 * segment lookup output unchanged.
 */
package app.lambdas2

import com.caltano.platform.swiftlyservice.adsegments.model.GetSegmentIdsForShopperOutput

class SegmentIdsSelector(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                p1 as String
                Unit
            }
            else -> {
                val result = p1 as GetSegmentIdsForShopperOutput
                result.segmentIds
            }
        }
    }
}
