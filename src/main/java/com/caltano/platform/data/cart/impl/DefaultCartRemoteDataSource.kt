/*
 * Fetches and changes the user's default shopping cart over HTTP and turns each reply into a
 * domain ShoppingCart. Each of the five public methods follows the same path: one authenticated
 * API call, then decoding of the response body into ShoppingCartResponse inside mapSuccess, and
 * finally toShoppingCart, which applies the cart's currency symbol to every price string. The
 * class keeps no state between calls apart from the injected API, so calls need no particular
 * order. An exception thrown while decoding is caught and returned as Error.Unknown, while an
 * Outcome that the API already reports as an error passes on as it came.
 */
package com.caltano.platform.data.cart.impl

import co.touchlab.kermit.Severity
import com.caltano.platform.domain.cart.model.CartPrice
import com.caltano.platform.domain.cart.model.CartSummary
import com.caltano.platform.domain.cart.model.ItemDiscount
import com.caltano.platform.domain.cart.model.ItemPrice
import com.caltano.platform.domain.cart.model.ItemQuantity
import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.domain.cart.model.ShoppingCartItem
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppingCartApi
import com.caltano.platform.swiftlyservice.shoppingcart.model.AddItemRequest
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShoppingCartResponse
import com.caltano.platform.swiftlyservice.shoppingcart.model.UpdateItemQuantityRequest
import com.caltano.platform.util.logger
import kotlin.random.Random
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import pricing.formatPrice

/**
 * Remote data source for the shopping cart.
 *
 * Calls the shopping cart API endpoints, parses the JSON responses and maps
 * them to [ShoppingCart].
 */
class DefaultCartRemoteDataSource(
  private val shoppingCartApi: ShoppingCartApi,
) {

  suspend fun getShoppingCart(): Outcome<ShoppingCart, Error> {
    // Requests the default cart with authenticated set to true. The result still holds the raw
    // HTTP response, so its body string has not been parsed yet.
    val outcome = shoppingCartApi.shoppingCartApiV1ShoppingCartsDefaultGet(authenticated = true)
    // The try surrounds the whole mapSuccess call. A body that is malformed or lacks a required
    // field therefore becomes Error.Unknown holding the exception, and the exception does not
    // leave this suspend function.
    val parsed: Outcome<ShoppingCartResponse, Error> = try {
      outcome.mapSuccess { httpResponse ->
        // Random id pairs the start and end timing log lines
        val timingId = Random.nextInt()
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
        val body = httpResponse.body
        // The empty builder keeps the default kotlinx.serialization settings. Under those settings
        // any JSON key that ShoppingCartResponse does not declare makes decoding fail, and that
        // failure then shows up as Error.Unknown. A new instance is built on every call.
        val json = Json {
        }
        // The type argument decides which serializer is used, so the body has to match the
        // ShoppingCartResponse shape.
        val cartResponse = json.decodeFromString<ShoppingCartResponse>(body)
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
        cartResponse
      }
    } catch (e: Exception) {
      Outcome.Error(Error.Unknown(e))
    }
    // The mapping runs outside the try. An exception thrown by formatPrice or by any other part of
    // toShoppingCart reaches the caller and is not turned into Error.Unknown.
    return parsed
      .mapSuccess {
        toShoppingCart(it)
      }
  }

  /**
   * Both the product id and the quantity reach the request as the strings given, with no parsing
   * or range check here. The returned cart is the server's cart after the item has been added.
   */
  suspend fun addShoppingCartItem(
    productId: String,
    quantity: String,
  ): Outcome<ShoppingCart, Error> {
    val request = AddItemRequest(
      productId = productId,
      quantity = quantity,
    )
    // A POST to the items collection of the default cart. Its reply is decoded the same way as in
    // getShoppingCart.
    val outcome = shoppingCartApi.shoppingCartApiV1ShoppingCartsDefaultItemsPost(request, authenticated = true)
    val parsed: Outcome<ShoppingCartResponse, Error> = try {
      outcome.mapSuccess { httpResponse ->
        // Random id pairs the start and end timing log lines
        val timingId = Random.nextInt()
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
        val body = httpResponse.body
        val json = Json {
        }
        val cartResponse = json.decodeFromString<ShoppingCartResponse>(body)
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
        cartResponse
      }
    } catch (e: Exception) {
      Outcome.Error(Error.Unknown(e))
    }
    return parsed
      .mapSuccess {
        toShoppingCart(it)
      }
  }

  /**
   * itemId is a cart line id such as ShoppingCartItem.id, not a product id. It is placed in the
   * path of a DELETE, and the reply is the cart that remains.
   */
  suspend fun deleteShoppingCartItem(itemId: String): Outcome<ShoppingCart, Error> {
    val outcome = shoppingCartApi.shoppingCartApiV1ShoppingCartsDefaultItemsItemIdDelete(itemId, authenticated = true)
    val parsed: Outcome<ShoppingCartResponse, Error> = try {
      outcome.mapSuccess { httpResponse ->
        // Random id pairs the start and end timing log lines
        val timingId = Random.nextInt()
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
        val body = httpResponse.body
        val json = Json {
        }
        val cartResponse = json.decodeFromString<ShoppingCartResponse>(body)
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
        cartResponse
      }
    } catch (e: Exception) {
      Outcome.Error(Error.Unknown(e))
    }
    return parsed
      .mapSuccess {
        toShoppingCart(it)
      }
  }

  /**
   * The new quantity is sent as a string. Whether it respects minimumAllowed, maximumAllowed or
   * incrementBy is not checked in this method.
   */
  suspend fun updateShoppingCartItemQuantity(
    itemId: String,
    quantity: String,
  ): Outcome<ShoppingCart, Error> {
    // The quantity travels in the selected field, the same field that ItemQuantity.selected is
    // read from in toShoppingCart.
    val request = UpdateItemQuantityRequest(selected = quantity)
    val outcome = shoppingCartApi.shoppingCartApiV1ShoppingCartsDefaultItemsItemIdQuantityPut(
      itemId,
      request,
      authenticated = true,
    )
    val parsed: Outcome<ShoppingCartResponse, Error> = try {
      outcome.mapSuccess { httpResponse ->
        // Random id pairs the start and end timing log lines
        val timingId = Random.nextInt()
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
        val body = httpResponse.body
        val json = Json {
        }
        val cartResponse = json.decodeFromString<ShoppingCartResponse>(body)
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
        cartResponse
      }
    } catch (e: Exception) {
      Outcome.Error(Error.Unknown(e))
    }
    return parsed
      .mapSuccess {
        toShoppingCart(it)
      }
  }

  /**
   * Sends a DELETE to the default cart itself, not to a single item. The reply is mapped like the
   * other methods, so the caller gets back the cart as the server returns it after the call.
   */
  suspend fun deleteShoppingCartItems(): Outcome<ShoppingCart, Error> {
    val outcome = shoppingCartApi.shoppingCartApiV1ShoppingCartsDefaultDelete(authenticated = true)
    val parsed: Outcome<ShoppingCartResponse, Error> = try {
      outcome.mapSuccess { httpResponse ->
        // Random id pairs the start and end timing log lines
        val timingId = Random.nextInt()
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
        val body = httpResponse.body
        val json = Json {
        }
        val cartResponse = json.decodeFromString<ShoppingCartResponse>(body)
        logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
        cartResponse
      }
    } catch (e: Exception) {
      Outcome.Error(Error.Unknown(e))
    }
    return parsed
      .mapSuccess {
        toShoppingCart(it)
      }
  }

  /**
   * Shared mapping logic for all cart response endpoints.
   */
  private fun toShoppingCart(response: ShoppingCartResponse) = response.let {
    // Every price string, at cart level and per item, is passed through formatPrice together with
    // summary.currencySymbolText; for example, a symbol "$" and a list price "4.99" go in as that
    // pair. The list prices are always formatted. The savings and discount texts are formatted
    // only when present, and a null one stays null. A null imageUrl becomes an empty string, and a
    // null discount gives a null ItemDiscount. The quantity limits, note, title and ids are copied
    // unchanged.
    ShoppingCart(
      id = it.id,
      price = it.price.let { price ->
        CartPrice(
          totalListPriceText = formatPrice(response.summary.currencySymbolText, price.totalListPriceText),
          totalSavingsText = price.totalSavingsText?.let { savings ->
            formatPrice(response.summary.currencySymbolText, savings)
          },
          totalDiscountPriceText = price.totalDiscountPriceText?.let { discount ->
            formatPrice(response.summary.currencySymbolText, discount)
          },
        )
      },
      summary = CartSummary(
        it.summary.itemCount,
      ),
      items = it.items.map { item ->
        ShoppingCartItem(
          id = item.id,
          productId = item.productId,
          title = item.title,
          imageUrl = item.imageUrl.orEmpty(),
          quantity = item.quantity.let { quantity ->
            ItemQuantity(
              selected = quantity.selected,
              unitOfMeasureText = quantity.unitOfMeasureText,
              incrementBy = quantity.incrementBy,
              minimumAllowed = quantity.minimumAllowed,
              maximumAllowed = quantity.maximumAllowed,
            )
          },
          note = item.note,
          price = item.price.let { price ->
            ItemPrice(
              listPriceText = formatPrice(response.summary.currencySymbolText, price.listPriceText),
              savingsText = price.savingsText?.let { savings ->
                formatPrice(response.summary.currencySymbolText, savings)
              },
              discountPriceText = price.discountPriceText?.let { discount ->
                formatPrice(response.summary.currencySymbolText, discount)
              },
              totalListPriceText = formatPrice(response.summary.currencySymbolText, price.totalListPriceText),
              totalSavingsText = price.totalSavingsText?.let { savings ->
                formatPrice(response.summary.currencySymbolText, savings)
              },
              totalDiscountPriceText = price.totalDiscountPriceText?.let { discount ->
                formatPrice(response.summary.currencySymbolText, discount)
              },
            )
          },
          discount = item.discount?.let { discount ->
            ItemDiscount(
              title = discount.title,
            )
          },
        )
      },
    )
  }
}
