/*
 * Binds the fields of one product action to statement parameters 0 through 16 by position, so the
 * field order here must match the placeholder order of the statement it is used with. Booleans use
 * bindBoolean and all other values use bindString. The three model objects are first turned into
 * strings with the encoders of productAction's ProductActionAdapter.
 */
package app.queries

import app.cash.sqldelight.driver.android.AndroidStatement
import com.caltano.platform.data.shoppinglist.ProductActionQueries
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.ProductFlag

class ProductActionStatementBinder(
  val id: String,
  val itemId: String,
  val productId: String,
  val shoppingListId: String?,
  val title: String,
  val description: String?,
  val imageUrl: String?,
  val isChecked: Boolean,
  val isDeleted: Boolean,
  val notes: String?,
  val priority: String?,
  val colorHex: String?,
  val barcode: String?,
  val pricingTemplate: PricingTemplate?,
  val pricingError: PricingError?,
  val productFlag: ProductFlag?,
  val categories: String,
  val productAction: ProductActionQueries,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any {
    val `statement` = arg as AndroidStatement
    statement.bindString(0, id)
    statement.bindString(1, itemId)
    statement.bindString(2, productId)
    // shoppingListId, description, imageUrl, notes, priority, colorHex and barcode may be null,
    // and they are passed to bindString as they are.
    statement.bindString(3, shoppingListId)
    statement.bindString(4, title)
    statement.bindString(5, description)
    statement.bindString(6, imageUrl)
    statement.bindBoolean(7, isChecked)
    statement.bindBoolean(8, isDeleted)
    statement.bindString(9, notes)
    statement.bindString(10, priority)
    statement.bindString(11, colorHex)
    statement.bindString(12, barcode)
    val productActionAdapter = productAction.ProductActionAdapter
    // A null model skips encoding and passes null to bindString. A non-null one is bound as its
    // encoded string.
    statement.bindString(13, pricingTemplate?.let { productActionAdapter.pricingTemplateAdapter.encode(it) })
    statement.bindString(14, pricingError?.let { productActionAdapter.pricingErrorAdapter.encode(it) })
    statement.bindString(15, productFlag?.let { productActionAdapter.productFlagAdapter.encode(it) })
    statement.bindString(16, categories)
    return Unit
  }
}
