package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.compose.componentlib.ui.ComposableSingletonsSwiftlyOnSaleForYouSampleScreenKt

/**
 * Function1 whose [kind] picks a no-op string callback, the items of the on-sale sample list,
 * or a nullable string navigation argument.
 */
class OnSaleListFunction(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Every kind other than 0 and 1 configures the navigation argument.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            // A null argument also throws, since String is non-null.
            p0 as String
            Unit
        }
        1 -> {
            // Throws ClassCastException when the argument is not a lazy list's content.
            val lazyListIntervalContent = p0 as LazyListScope
            lazyListIntervalContent.item(content = ComposableSingletonsSwiftlyOnSaleForYouSampleScreenKt.skeletonItem)
            lazyListIntervalContent.item(content = ComposableSingletonsSwiftlyOnSaleForYouSampleScreenKt.onSaleItem)
            Unit
        }
        else -> {
            val navArgumentBuilder = p0 as NavArgumentBuilder
            navArgumentBuilder.type = NavType.StringType
            // Nullable lets the argument be passed as null; no default is set here.
            navArgumentBuilder.nullable = true
            Unit
        }
    }
}
