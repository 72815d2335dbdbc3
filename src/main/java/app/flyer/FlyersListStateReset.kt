/*
 * Branches on caseIndex: 0 returns a flyers list state with its flyer list cleared to null, and
 * any other index returns a product details state unchanged.
 */
package app.flyer

import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenModelState
import com.caltano.platform.flyers.presentation.list.FlyersListModelState

class FlyersListStateReset(
  val caseIndex: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val persistentState = p1 as FlyersListModelState
        persistentState.copy(
          flyers = null,
        )
      }
      else -> {
        p1 as ProductDetailsScreenModelState
      }
    }
  }
}
