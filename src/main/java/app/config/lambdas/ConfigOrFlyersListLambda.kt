/*
 * Picks one of two callbacks by kind. Kind 0 reads the string stored under the payload key from a
 * prioritized config source, and the result may be null. Any other kind fills a lazy list with a
 * leading spacer, one item per flyer in the content state, and a trailing spacer, then returns
 * Unit.
 */
package app.config.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.caltano.platform.compose.flyers.list.`ComposableSingletons$FlyersListScreenKt`
import com.caltano.platform.compose.flyers.list.`FlyersListScreenKt$FlyersListContent$lambda$16$lambda$15$$inlined$itemsIndexed$default$2`
import com.caltano.platform.compose.flyers.list.`FlyersListScreenKt$FlyersListContent$lambda$16$lambda$15$$inlined$itemsIndexed$default$3`
import com.caltano.platform.flyers.presentation.list.FlyersListContentViewState
import com.caltano.platform.framework.config.PrioritizedConfigSource

class ConfigOrFlyersListLambda(
    val payload: Any,
    val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? =
        when (kind) {
            0 -> (p1 as PrioritizedConfigSource).source.getStringOrNull(key = payload as String)
            else -> {
                (p1 as LazyListScope).run {
                    // The spacer comes before the flyers, so it takes list position 0 and moves
                    // every flyer one position down.
                    item(content = `ComposableSingletons$FlyersListScreenKt`.spacerItemLambda)
                    // The key is null, so each flyer's item state is tied to its position and not
                    // to a stable id.
                    with(receiver = (payload as FlyersListContentViewState.Content).flyers) {
                        // Expanded form of itemsIndexed over the flyers list
                        items(
                            count = size,
                            key = null,
                            contentType = `FlyersListScreenKt$FlyersListContent$lambda$16$lambda$15$$inlined$itemsIndexed$default$2`(this),
                            itemContent = ComposableLambdaImpl(
                                -1091073711,
                                true,
                                `FlyersListScreenKt$FlyersListContent$lambda$16$lambda$15$$inlined$itemsIndexed$default$3`(this),
                            ),
                        )
                    }
                    // The trailing spacer is still emitted when the flyers list is empty, so such
                    // a list holds just the two spacers.
                    item(content = `ComposableSingletons$FlyersListScreenKt`.spacerItemLambda2)
                }
            }
        }
}
