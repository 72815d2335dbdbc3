/*
 * Acts as a one-argument function with a captured value, whose behaviour is chosen by branch.
 * Branch 0 turns a category id into a category-change intent for a captured callback, and any
 * other branch lists the products of a captured shopping list.
 */
package app.ui.coupons

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixIntent

class ShoppingListAction(
  private val branch: Int,
  private val captured: Any?,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? =
    when (branch) {
      0 -> {
        // In branch 0 the value is the selected category id and the captured value must be the
        // intent callback; the call returns Unit.
        val categoryId = value as String
        @Suppress("UNCHECKED_CAST")
        (captured as (ObbeTixIntent.OnCategoryChanged) -> Unit).invoke(ObbeTixIntent.OnCategoryChanged(categoryId))
      }
      else -> {
        val db = value as SwiftlyShoppingListDb
        // In the other branch the captured value must be a ShoppingListDto, whose id filters the
        // product query. executeAsList runs the query on the calling thread and returns every
        // matching row.
        db.productQueries.selectProducts((captured as ShoppingListDto).id).executeAsList()
      }
    }
}
