package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.data.shoppinglist.ShoppingListApi
import com.caltano.platform.data.shoppinglist.ShoppingListRemoteDataSource
import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.data.shoppinglist.model.ShoppingListItemDto
import com.caltano.platform.data.shoppinglist.model.ShoppingListSyncActionsRequest
import com.caltano.platform.data.shoppinglist.model.SyncActionRequest
import com.caltano.platform.data.shoppinglist.model.SyncActionRequestAttributes
import com.caltano.platform.data.shoppinglist.model.SyncActionRequestItem
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.shoppinglist.model.ActionType
import com.caltano.platform.swiftlyservice.shoppinglist.model.ItemType
import com.caltano.platform.swiftlyservice.shoppinglist.model.ResultType
import com.caltano.platform.swiftlyservice.shoppinglist.model.ShoppingListActionsResponse
import com.caltano.platform.swiftlyservice.shoppinglist.model.ShoppingListCopyRequest
import com.caltano.platform.util.logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import kotlin.random.Random

/**
 * Default implementation of [ShoppingListRemoteDataSource].
 *
 * @param api [ShoppingListApi] instance to talk to backend.
 */
internal class DefaultShoppingListRemoteDataSource(
    public val api: ShoppingListApi,
) : ShoppingListRemoteDataSource {

    /**
     * Sends one copy request per id, in the order given, so the result list lines up index by
     * index with ids. A failure on one id does not stop the others.
     */
    override suspend fun copy(
        fromShopperId: String,
        ids: List<ShoppingListId>,
    ): List<Outcome<ShoppingListDto, Error>> =
        ids.map {
            val outcome = api.shoppingListApiV1ShoppingListsIdCopyPost(
                id = it.value,
                shoppingListCopyRequest = ShoppingListCopyRequest(
                    fromShoppingListId = it.value,
                    fromShopperId = fromShopperId,
                ),
            )
            // A body that fails to decode becomes Error.Unknown for this id instead of throwing
            // out of copy.
            try {
                outcome.mapSuccess { response: SwiftlyHttpResponse ->
                    val timingId = Random.nextInt()
                    logger.v(tag = "Timing") { "HTTP parsing started $timingId" }
                    // Unknown keys are skipped, so fields the backend adds do not break parsing.
                    // Lenient mode also accepts loosely formatted JSON.
                    val dto = Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                    }.decodeFromString(ShoppingListDto.serializer(), response.body)
                    logger.v(tag = "Timing") { "HTTP parsing done $timingId" }
                    dto
                }
            } catch (e: Exception) {
                Outcome.Error(Error.Unknown(e))
            }
        }

    override suspend fun getShoppingList(list: List<ShoppingListId>): List<Outcome<ShoppingListDto, Error>> {
        return list.map {
            // isSwiftlyError = true asks the backend for its own error format.
            val outcome = api.shoppingListApiV1ShoppingListsIdGet(
                id = it.value,
                isSwiftlyError = true,
            )
            // Items are decoded polymorphically, so ShoppingListItemDto resolves to the product or
            // offer subclass.
            val jsonModule = SerializersModule {
                polymorphic(ShoppingListItemDto::class) {
                    subclass(
                        ShoppingListItemDto.ShoppingListItemProductDto::class,
                        ShoppingListItemDto.ShoppingListItemProductDto.serializer(),
                    )
                    subclass(
                        ShoppingListItemDto.ShoppingListItemOfferDto::class,
                        ShoppingListItemDto.ShoppingListItemOfferDto.serializer(),
                    )
                    // Items of an unregistered type are read as products
                    defaultDeserializer { ShoppingListItemDto.ShoppingListItemProductDto.serializer() }
                }
            }
            // As in copy, a decode failure only turns this list's outcome into Error.Unknown.
            try {
                outcome.mapSuccess { response: SwiftlyHttpResponse ->
                    val timingId = Random.nextInt()
                    logger.v(tag = "Timing") { "HTTP parsing started $timingId" }
                    val dto = Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                        serializersModule = jsonModule
                    }.decodeFromString(ShoppingListDto.serializer(), response.body)
                    logger.v(tag = "Timing") { "HTTP parsing done $timingId" }
                    dto
                }
            } catch (e: Exception) {
                Outcome.Error(Error.Unknown(e))
            }
        }
    }

    override suspend fun sync(id: ShoppingListId, revision: String, actions: ArrayList<Action>): Outcome<Unit, Error> {
        // Actions keep their incoming order in the request.
        val actionRequests = actions.map { action ->
            var actionRequest = SyncActionRequest(
                correlationId = action.correlationId,
                action = when (action) {
                    is Action.Add -> ActionType.ADD_ITEM
                    is Action.Remove -> ActionType.DELETE_ITEM
                    is Action.SetCompletion -> if (action.isCompleted) {
                        // A single action type holds both states, so the isCompleted flag selects
                        // the completed or active type.
                        ActionType.SET_ITEM_COMPLETED
                    } else {
                        ActionType.SET_ITEM_ACTIVE
                    }
                    is Action.ReplaceWithProduct -> ActionType.UPDATE_ITEM_ATTRIBUTES
                    is Action.UpdateTitle -> ActionType.UPDATE_ITEM_TITLE
                    is Action.Reorder -> ActionType.CHANGE_ITEM_ORDER
                    is Action.UpdateQuantity -> ActionType.UPDATE_ITEM_TITLE
                },
            )

            // Add action specific data on top of action request
            actionRequest = when (action) {
                is Action.Add -> {
                    val item = action.item
                    // Write-in items go out with the PRODUCT type.
                    val itemType = when (item) {
                        is ShoppingListItem.Product -> ItemType.PRODUCT
                        is ShoppingListItem.WriteIn -> ItemType.PRODUCT
                        is ShoppingListItem.Offer -> ItemType.OFFER
                    }
                    val itemAttributes = when (item) {
                        is ShoppingListItem.Product -> {
                            SyncActionRequestAttributes.ProductItemAttributeRequest(productId = item.productId)
                        }
                        is ShoppingListItem.WriteIn -> {
                            // Write-ins have no attributes, so only their title describes them.
                            null
                        }
                        is ShoppingListItem.Offer -> {
                            SyncActionRequestAttributes.OfferItemAttributeRequest(
                                offerId = item.offerId,
                                imageUrl = item.imageUrl,
                                description = item.description,
                                brand = item.brand,
                                subtitle = item.subtitle,
                                regularPrice = item.regularPrice,
                                offerDescription = item.offerDescription,
                                validRange = item.validRange,
                                productIds = item.productIds,
                            )
                        }
                    }
                    // Only Add sends a full item, built from the item's own id and title.
                    actionRequest.copy(
                        key = item.id,
                        item = SyncActionRequestItem(
                            title = item.title,
                            type = itemType,
                            attributes = itemAttributes
                        )
                    )
                }
                is Action.Remove -> {
                    actionRequest.copy(
                        key = action.itemId,
                    )
                }
                is Action.SetCompletion -> {
                    actionRequest.copy(
                        key = action.itemId,
                    )
                }
                is Action.ReplaceWithProduct -> {
                    val item = action.product
                    actionRequest.copy(
                        key = item.id,
                        attributes = SyncActionRequestAttributes.ProductItemAttributeRequest(
                            productId = item.productId
                        ),
                    )
                }
                is Action.UpdateTitle -> {
                    actionRequest.copy(
                        key = action.itemId,
                        title = action.title,
                    )
                }
                is Action.Reorder -> {
                    // Reorder carries no item key; the whole new order goes in itemOrder.
                    actionRequest.copy(
                        itemOrder = action.idsOrder
                    )
                }
                is Action.UpdateQuantity -> {
                    actionRequest.copy(
                        key = action.itemId
                    )
                }
            }

            actionRequest
        }

        // The revision the actions were made against is passed through unchanged.
        val request = ShoppingListSyncActionsRequest(
            revision = revision,
            actions = actionRequests,
        )

        val reqConfig = RequestConfig(
            method = RequestMethod.POST,
            path = "/shopping-list/api/v1/shopping-lists/{id}/actions".replace("{id}", id.value),
            query = mutableMapOf("swiftlyerror" to listOf<String>("true")),
            requiresAuthentication = true,
        )

        // The response type is not used here; the body is decoded below as
        // ShoppingListActionsResponse.
        val outcome = api.jsonRequest<Any>(reqConfig, request, null)
        // Decode failures become Error.Unknown rather than escaping sync.
        val parsed = try {
            outcome.mapSuccess { response: SwiftlyHttpResponse ->
                val timingId = Random.nextInt()
                logger.v(tag = "Timing") { "HTTP parsing started $timingId" }
                val dto = Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                }.decodeFromString(ShoppingListActionsResponse.serializer(), response.body)
                logger.v(tag = "Timing") { "HTTP parsing done $timingId" }
                dto
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        return parsed
            .flatMapSuccess { response: ShoppingListActionsResponse ->
                var outcome: Outcome<Unit, Error> = Outcome.Success(Unit)

                // With no action results, or none that failed, the outcome stays Success.
                response.actionResults.forEach { action ->
                    if (action.result == ResultType.FAILED) {
                        action.failure?.let {
                            // Only the "max-list-size-exceeded" failure code turns the result into
                            // an error. Any other failed action still leaves the outcome as
                            // Success. If several actions fail with this code, each one sets the
                            // same error.
                            if(it.failureCode == "max-list-size-exceeded") {
                                outcome = Outcome.Error(
                                    Error.Request(failureCode = it.failureCode)
                                )
                            }
                        }
                    }
                }
                outcome
            }
    }
}
