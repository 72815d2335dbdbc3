/*
 * Selector 0 passes a String to the onAction of the clipped coupon-card content state and returns
 * its result. Any other selector fills a lazy list with one item per SwiftlyTypography entry and
 * returns Unit.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.compose.componentlib.ui.TypographyListContentTypeLambda
import com.caltano.platform.compose.componentlib.ui.TypographyListItemLambda
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

// Small lambdas merged into one class; [selector] picks the body that runs.
class TypographyListLambda(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                SwiftlyVCouponCardViewState.Content.Clipped.onAction(p1 as String)
            }
            else -> {
                val content = p1 as LazyListIntervalContent
                // entries is read once, so the item count and both item lambdas all work from the
                // same list.
                val entries = SwiftlyTypography.entries
                // One list item per typography style.
                content.items(entries.size, null, TypographyListContentTypeLambda(entries = entries), ComposableLambdaImpl(-632812321, true, TypographyListItemLambda(entries = entries)))
                Unit
            }
        }
    }
}
