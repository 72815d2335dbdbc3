/*
 * Exercises ShoppingListApi against the test backend, signed in as shopper-1001. The test reads
 * the default list and sends a batch of sync actions tied to that list's revision. It then reads
 * the list again and copies it into a new list. Responses come back as raw bodies that the test
 * decodes with kotlinx.serialization, so the checks cover the JSON shapes as well as the results.
 */
package com.caltano.platform.data.shoppinglist

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.data.shoppinglist.model.ShoppingListItemDto
import com.caltano.platform.data.shoppinglist.model.ShoppingListSyncActionsRequest
import com.caltano.platform.data.shoppinglist.model.SyncActionRequest
import com.caltano.platform.data.shoppinglist.model.SyncActionRequestItem
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.shoppinglist.model.ActionType
import com.caltano.platform.swiftlyservice.shoppinglist.model.ItemStatus
import com.caltano.platform.swiftlyservice.shoppinglist.model.ItemType
import com.caltano.platform.swiftlyservice.shoppinglist.model.ResultType
import com.caltano.platform.swiftlyservice.shoppinglist.model.ShoppingListActionsResponse
import com.caltano.platform.swiftlyservice.shoppinglist.model.ShoppingListCopyRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.robolectric.RobolectricTestRunner

/** The shopping-list client against the backend stand-in: read, change by actions, copy. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListApiTest {
    /**
     * The requester hands shopper-1001 and tok to every call. The same shopper id is passed in the
     * copy request below.
     */
    private val standIn = StandIn(shopperId = "shopper-1001", token = "tok")
    /**
     * ignoreUnknownKeys lets the DTOs decode bodies that carry fields they don't declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val api = ShoppingListApi(standIn.requester, standIn.http, standIn.errors)

    @After
    fun stop() = standIn.stop()

    /**
     * Takes the body of a success. An error fails the test with a ClassCastException.
     */
    private fun body(outcome: Outcome<SwiftlyHttpResponse, Error>) = (outcome as Outcome.Success).value.body

    /**
     * Wrapped in runBlocking so the test can call it as a plain function.
     */
    private fun list(id: String) = runBlocking { json.decodeFromString(ShoppingListDto.serializer(), body(api.shoppingListApiV1ShoppingListsIdGet(id, true))) }

    @Test
    fun actionsChangeTheListAndAFailedActionCarriesItsCode() = runBlocking {
        val before = list("default")
        // The fourth item of the default list starts out COMPLETED.
        assertEquals(ItemStatus.COMPLETED, (before.items[3] as ShoppingListItemDto.ShoppingListItemProductDto).status)
        // Carries the revision just read and three actions, c1 to c3: add Eggs under key w1,
        // complete item-1, and delete a key that doesn't exist.
        val request = ShoppingListSyncActionsRequest(
            revision = before.revision,
            actions = listOf(
                SyncActionRequest("c1", ActionType.ADD_ITEM, key = "w1", item = SyncActionRequestItem("Eggs", ItemType.PRODUCT)),
                SyncActionRequest("c2", ActionType.SET_ITEM_COMPLETED, key = "item-1"),
                SyncActionRequest("c3", ActionType.DELETE_ITEM, key = "missing"),
            ),
        )
        // A raw POST through jsonRequest, with the path written out and authentication required.
        val config = RequestConfig<Unit>(RequestMethod.POST, "/shopping-list/api/v1/shopping-lists/default/actions", query = mutableMapOf(), requiresAuthentication = true)
        val response = json.decodeFromString(ShoppingListActionsResponse.serializer(), body(api.jsonRequest(config, request)))
        // Results follow the order of the actions. The failed delete does not undo the two that
        // succeeded, and it gives item-not-found as its failure code.
        assertEquals(listOf(ResultType.SUCCESS, ResultType.SUCCESS, ResultType.FAILED), response.actionResults.map { it.result })
        assertEquals("item-not-found", response.actionResults[2].failure?.failureCode)

        val after = list("default")
        // One batch raises the revision by exactly 1, for example from 7 to 8, even though one of
        // its three actions failed.
        assertEquals((before.revision.toInt() + 1).toString(), after.revision)
        val eggs = after.items.last() as ShoppingListItemDto.ShoppingListItemProductDto
        // The added item goes last, keeps the client key w1 and has no product id.
        assertEquals("w1" to null, eggs.key to eggs.attributes?.productId)
        // The first item is COMPLETED after the batch.
        assertEquals(ItemStatus.COMPLETED, (after.items[0] as ShoppingListItemDto.ShoppingListItemProductDto).status)

        // Copies into id new, with default and the shopper id in the request.
        val copied = json.decodeFromString(
            ShoppingListDto.serializer(),
            body(api.shoppingListApiV1ShoppingListsIdCopyPost("new", ShoppingListCopyRequest("default", "shopper-1001"))),
        )
        assertEquals(after.items.size, copied.items.size)
        // The copy returned by the call equals a fresh read of new, so the backend stored the list
        // exactly as it returned it.
        assertEquals(copied, list("new"))
    }
}
