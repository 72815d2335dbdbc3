/*
 * Branches on caseIndex to write the constructor payload into a state: 0 replaces the flyer list
 * of a flyers list state, and any other index replaces the product of a product details state.
 */
package app.flyer

import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenModelState
import com.caltano.platform.flyers.presentation.list.FlyersListModelState

class ModelStateUpdater(
  val payload: Any?,
  val caseIndex: Int,
) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val updateState = p1 as FlyersListModelState
        updateState.copy(
          flyers = payload as List<Nothing>,
        )
      }
      else -> {
        val productState = p1 as ProductDetailsScreenModelState
        productState.copy(
          product = payload as Product,
        )
      }
    }
  }
}
