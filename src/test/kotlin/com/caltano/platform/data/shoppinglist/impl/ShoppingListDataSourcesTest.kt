/*
 * Exercises DefaultShoppingListLocalDataSource's action queue and
 * DefaultShoppingListRemoteDataSource's sync together, with a Robolectric database and the service
 * run by StandIn. The list is fetched from the service and stored locally first, because the
 * duplicate check compares a new product add with that stored list as well as with the queue. Six
 * actions of different kinds are queued and two duplicate adds refused. The queue is then sent
 * with the stored revision and the refetched list checked, before the local queue is flushed.
 */
package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.shoppinglist.ShoppingListApi
import com.caltano.platform.data.shoppinglist.impl.database.DatabaseDriverFactory
import com.caltano.platform.data.shoppinglist.impl.database.ShoppingListDb
import com.caltano.platform.data.shoppinglist.model.ShoppingListItemDto
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.ProductFlag
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.shoppinglist.model.ItemStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The offline action queue in the shopping list database, and its sync to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListDataSourcesTest {
    private val list = ShoppingListId.DEFAULT
    private val local = DefaultShoppingListLocalDataSource(ShoppingListDb(DatabaseDriverFactory(RuntimeEnvironment.getApplication())))
    private val standIn = StandIn(shopperId = "shopper-1001", token = "tok")
    private val remote = DefaultShoppingListRemoteDataSource(ShoppingListApi(standIn.requester, standIn.http, standIn.errors))

    @After
    fun stop() = standIn.stop()

    @Test
    fun queueKeepsEveryActionKindInOrderRefusesDuplicatesAndSyncs() = runBlocking {
        val eggs = ShoppingListItem.WriteIn("w1", false, "Eggs")
        // Milk is product p-9 with item id p1; the two refused adds below are copies of it that
        // differ in item id and, for a7, in product id.
        val milk = ShoppingListItem.Product(
            "p1", false, "Milk", "p-9", null, null, null, Pricing.Error(PricingError.Unavailable),
            ProductFlag("new", "New"), false, true, 1.0, listOf("dairy", "milk"),
        )
        // The action ids a1 to a6 fix the expected queue order; a3 targets w1 and a4 and a5 target
        // p1, the ids of the items added by a1 and a2.
        val actions = listOf(
            Action.Add("a1", list, eggs), Action.Add("a2", list, milk), Action.UpdateTitle("a3", list, "w1", "Brown eggs"),
            Action.SetCompletion("a4", list, "p1", true), Action.UpdateQuantity("a5", list, "p1", 2.0),
            Action.Reorder("a6", list, listOf("p1", "w1")),
        )
        // single() needs exactly one outcome for the one requested id, and the cast fails the test
        // on an error outcome.
        val stored = (remote.getShoppingList(listOf(list)).single() as Outcome.Success).value
        // Stores the fetched list with an empty second argument; its revision is what the sync
        // below sends.
        assertEquals(Outcome.Success(Unit), local.updateShoppingList(stored, emptyList()))
        // Every one of the six enqueues must succeed, in list order.
        actions.forEach { assertEquals(Outcome.Success(Unit), local.enqueue(it)) }
        // A product already on the stored list, and one only in the queue, are both refused
        assertEquals(Outcome.Error(DatabaseError.DuplicateEntry), local.enqueue(Action.Add("a7", list, milk.copy(id = "p2", productId = "p-1001"))))
        // a8 differs from the queued a2 only in item id, p3 instead of p1, so the refusal is keyed
        // on the product rather than the item id; refused adds leave the queue as it was, so it
        // still equals the six actions.
        assertEquals(Outcome.Error(DatabaseError.DuplicateEntry), local.enqueue(Action.Add("a8", list, milk.copy(id = "p3"))))
        assertEquals(actions, local.queue.first())

        // The queue's current snapshot is copied into an ArrayList and sent with the revision of
        // the list stored above.
        assertEquals(Outcome.Success(Unit), remote.sync(list, stored.revision, ArrayList(local.queue.first())))
        val synced = (remote.getShoppingList(listOf(list)).single() as Outcome.Success).value
        // The reorder put the two new items first
        val added = synced.items.take(2).map { it as ShoppingListItemDto.ShoppingListItemProductDto }
        // p1 is completed by a4 and w1 is still active; the quantity set by a5 is not checked.
        assertEquals(
            listOf(Triple("p1", "p-9", ItemStatus.COMPLETED), Triple("w1", null, ItemStatus.ACTIVE)),
            added.map { Triple(it.key, it.attributes?.productId, it.status) },
        )
        // The write-in carries the title set by a3.
        assertEquals("Brown eggs", added[1].title)

        // The remote source has no reference to the local one, so the six actions stay queued
        // after the sync until flush clears them.
        local.flush()
        assertTrue(local.queue.first().isEmpty())
    }
}
