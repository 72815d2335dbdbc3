/*
 * Kind 0 maps a 17-column cursor row into a ProductAction, and any other kind appends one header
 * to a request builder. Both roles share the owner and adapter fields. The row mapper casts
 * adapter to ProductActionQueries. The header branch uses owner as the header name and adapter as
 * its value, both cast to String.
 */
package app.queries

import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.data.shoppinglist.ProductAction
import com.caltano.platform.data.shoppinglist.ProductActionQueries
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder

class ProductActionRowMapper(
  val kind: Int,
  val `owner`: Any?,
  val adapter: Any?,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any =
    when (kind) {
      0 -> {
        val cursor = arg as SqlCursor
        // Columns 0, 1, 2, 4, 7, 8 and 16 use !!, so a NULL in any of them throws a
        // NullPointerException and no row is produced.
        val id = cursor.getString(0)!!
        val itemId = cursor.getString(1)!!
        val productId = cursor.getString(2)!!
        val imageUrl = cursor.getString(3)
        val title = cursor.getString(4)!!
        val unitPriceRaw = cursor.getString(5)
        val description = cursor.getString(6)
        val isTaxable = cursor.getBoolean(7)!!
        val isChecked = cursor.getBoolean(8)!!
        val notes = cursor.getString(9)
        val barcode = cursor.getString(10)
        val color = cursor.getString(11)
        val validityInfo = cursor.getString(12)
        val pricingTemplateJson = cursor.getString(13)
        // Columns 13 to 15 are decoded through the ProductActionAdapter only when they are
        // non-null. A NULL column becomes a null field, and decode is not called for it.
        val pricingTemplate = pricingTemplateJson?.let { (adapter as ProductActionQueries).ProductActionAdapter.pricingTemplateAdapter.decode(it) }
        val pricingErrorJson = cursor.getString(14)
        val pricingError = pricingErrorJson?.let { (adapter as ProductActionQueries).ProductActionAdapter.pricingErrorAdapter.decode(it) }
        val productFlagJson = cursor.getString(15)
        val productFlag = productFlagJson?.let { (adapter as ProductActionQueries).ProductActionAdapter.productFlagAdapter.decode(it) }
        val categories = cursor.getString(16)!!
        ProductAction(id, itemId, productId, imageUrl, title, unitPriceRaw, description,
            isTaxable, isChecked, notes, barcode, color, validityInfo, pricingTemplate,
            pricingError, productFlag, categories)
      }
      else -> {
        val request = arg as DefaultRequestBuilder
        request.headers.append(`owner` as String, adapter as String)
      }
    }
}
