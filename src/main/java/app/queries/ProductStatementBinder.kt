/*
 * Binds the fields of one product to statement parameters 0 through 19. The order mirrors the
 * column order in which ProductRowMapper reads a Product, from id at 0 to categories at 19.
 * Nullable strings go straight to bindString. The three model objects are encoded by product's
 * ProductAdapter before binding.
 */
package app.queries

import app.cash.sqldelight.driver.android.AndroidStatement
import com.caltano.platform.data.shoppinglist.ProductQueries
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.ProductFlag

class ProductStatementBinder(
  val id: String,
  val productId: String,
  val shoppingListId: String,
  val isCompleted: Boolean,
  val title: String,
  val imageUrl: String?,
  val description: String?,
  val barcode: String?,
  val isSponsored: Boolean,
  val isTaxable: Boolean,
  val position: Long,
  val priceRaw: String?,
  val promo: String?,
  val qualificationInfo: String?,
  val validityInfo: String?,
  val pricingTemplate: PricingTemplate?,
  val pricingError: PricingError?,
  val productFlag: ProductFlag?,
  val quantity: Double,
  val categories: String,
  val product: ProductQueries,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any {
    val `statement` = arg as AndroidStatement
    statement.bindString(0, id)
    statement.bindString(1, productId)
    // shoppingListId is non-null here, unlike the matching field in ProductActionStatementBinder.
    statement.bindString(2, shoppingListId)
    statement.bindBoolean(3, isCompleted)
    statement.bindString(4, title)
    statement.bindString(5, imageUrl)
    statement.bindString(6, description)
    statement.bindString(7, barcode)
    statement.bindBoolean(8, isSponsored)
    statement.bindBoolean(9, isTaxable)
    // position is bound as a Long, and quantity, at 18, as a Double.
    statement.bindLong(10, position)
    statement.bindString(11, priceRaw)
    statement.bindString(12, promo)
    statement.bindString(13, qualificationInfo)
    statement.bindString(14, validityInfo)
    val productAdapter = product.ProductAdapter
    // Each model object is encoded only when non-null, and a null one passes null to bindString.
    // This is the reverse of the decode step in ProductRowMapper.
    statement.bindString(15, pricingTemplate?.let { productAdapter.pricingTemplateAdapter.encode(it) })
    statement.bindString(16, pricingError?.let { productAdapter.pricingErrorAdapter.encode(it) })
    statement.bindString(17, productFlag?.let { productAdapter.productFlagAdapter.encode(it) })
    statement.bindDouble(18, quantity)
    statement.bindString(19, categories)
    return Unit
  }
}
