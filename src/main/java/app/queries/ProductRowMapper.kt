/*
 * Turns one 20-column cursor row into a Product by reading each column at a fixed index and
 * passing the values to the constructor in the same order. Columns 15 to 17 hold encoded model
 * objects, which are decoded through adapter's ProductAdapter.
 */
package app.queries

import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.data.shoppinglist.Product
import com.caltano.platform.data.shoppinglist.ProductQueries

class ProductRowMapper(
  val `owner`: ProductHelper,
  val adapter: ProductQueries,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any {
    val cursor = arg as SqlCursor
    // Columns 0–4, 8–10, 18 and 19 use !!, so a NULL in any of them throws a NullPointerException
    // while mapping.
    val id = cursor.getString(0)!!
    val productId = cursor.getString(1)!!
    val shoppingListId = cursor.getString(2)!!
    val isCompleted = cursor.getBoolean(3)!!
    val title = cursor.getString(4)!!
    val imageUrl = cursor.getString(5)
    val description = cursor.getString(6)
    val barcode = cursor.getString(7)
    val isSponsored = cursor.getBoolean(8)!!
    val isTaxable = cursor.getBoolean(9)!!
    // position is read as a Long. Column 18, quantity, is the only Double, and the remaining
    // columns are strings or booleans.
    val position = cursor.getLong(10)!!
    val priceRaw = cursor.getString(11)
    val promo = cursor.getString(12)
    val qualificationInfo = cursor.getString(13)
    val validityInfo = cursor.getString(14)
    val pricingTemplateJson = cursor.getString(15)
    // decode runs only for non-null text, so a NULL column gives a null field.
    val pricingTemplate = pricingTemplateJson?.let { adapter.ProductAdapter.pricingTemplateAdapter.decode(it) }
    val pricingErrorJson = cursor.getString(16)
    val pricingError = pricingErrorJson?.let { adapter.ProductAdapter.pricingErrorAdapter.decode(it) }
    val productFlagJson = cursor.getString(17)
    val productFlag = productFlagJson?.let { adapter.ProductAdapter.productFlagAdapter.decode(it) }
    val quantity = cursor.getDouble(18)!!
    val categories = cursor.getString(19)!!
    return Product(id, productId, shoppingListId, isCompleted, title, imageUrl,
        description, barcode, isSponsored, isTaxable, position, priceRaw,
        promo, qualificationInfo, validityInfo, pricingTemplate, pricingError,
        productFlag, quantity, categories)
  }
}
