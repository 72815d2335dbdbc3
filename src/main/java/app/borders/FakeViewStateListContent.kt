/*
 * Fills a lazy list with one item per fake view state held by the given fake, handing the whole
 * fake list to both the content-type builder and the item content builder.
 */
package app.borders

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
import com.caltano.platform.componentlibrary.compose.util.FakeViewStateItemContent
import com.caltano.platform.componentlibrary.compose.util.FakeViewStateItemKey

class FakeViewStateListContent(private val viewStateFake: ComposableViewStateFake) :
  (LazyListScope) -> Unit {
  override fun invoke(it: LazyListScope) {
    val allViewStateFakes = viewStateFake.allViewStateFakes
    // The count follows the fake list's size, and with a null key the lazy list keys items by
    // their index.
    it.items(
        count = allViewStateFakes.size,
        key = null,
        contentType = FakeViewStateItemKey(allViewStateFakes),
        itemContent = FakeViewStateItemContent(allViewStateFakes, viewStateFake)
      )
  }
}
