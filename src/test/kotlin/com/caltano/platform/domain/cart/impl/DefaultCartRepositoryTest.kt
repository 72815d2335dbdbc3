/*
 * Drives DefaultCartRepository through DefaultCartRemoteDataSource and ShoppingCartApi against the
 * backend that StandIn provides, and checks that each cart call answers with the whole cart. Each
 * test instance builds its own StandIn and client chain, and stop() shuts StandIn down after each
 * test.
 */
package com.caltano.platform.domain.cart.impl

import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppingCartApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: OkHttp takes the Android path when android.os.Build is on the class path
@RunWith(RobolectricTestRunner::class)
class DefaultCartRepositoryTest {
    private val standIn = StandIn()
    /**
     * No authorized requester is passed, and the base URL override points the client at StandIn.
     */
    private val api = ShoppingCartApi(
        authorizedRequester = null,
        httpClient = standIn.http,
        errorHandler = standIn.errors,
        baseUrlOverride = standIn.baseUrl,
    )
    private val repository = DefaultCartRepository(DefaultCartRemoteDataSource(api))

    @After
    fun stop() = standIn.stop()

    /**
     * Casts to Outcome.Success and returns its value; any other outcome throws AssertionError
     * carrying the outcome's toString(), so a failing test shows the error that came back.
     */
    private fun <T> Outcome<T, Error>.ok(): T = (this as? Outcome.Success)?.value ?: throw AssertionError(toString())

    @Test
    fun addChangeRemoveAndClearAnswerWithTheWholeCart() = runBlocking {
        // Adding p-1001 with the quantity text 2 answers with a cart that holds exactly that one
        // item.
        val added = repository.addShoppingCartItem("p-1001", "2").ok()
        val item = added.items.single()
        assertEquals("2", item.quantity.selected)
        assertTrue(item.price.totalListPriceText.startsWith("$"))

        // The interactor sends counts as a Double's text
        val changed = repository.updateShoppingCartItemQuantity(item.id, "3.0").ok()
        // One item of quantity 3 gives an item count of 3, so the summary counts units, not lines.
        assertEquals(3, changed.summary.itemCount)

        // Over the maximum and an unknown item come back as errors, and the cart is unchanged
        assertTrue(repository.updateShoppingCartItemQuantity(item.id, "100") is Outcome.Error)
        assertTrue(repository.deleteShoppingCartItem("no-such-item") is Outcome.Error)
        // Reading the cart again shows the count still at 3 after both refused calls.
        assertEquals(3, repository.getShoppingCart().ok().summary.itemCount)

        // Clearing every item answers with an empty item list.
        assertEquals(emptyList<Any>(), repository.deleteShoppingCartItems().ok().items)
    }
}
