/*
 * Serves shopping lists held in memory, seeded from the "shoppinglists" data file, which also
 * gives the item limit. All three routes look lists up through list(), which stores a new empty
 * list for an unknown id. The copy route creates its target the same way, but needs its source to
 * exist already. A batch applies its actions in order to the same items, so each action sees the
 * ones before it, and one result is reported per action under its correlationId.
 */
package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Shopping-list service (/shopping-list/api/v1/shopping-lists/{id}...): a list is read whole and
 * changed by batches of actions (add, delete, retitle, re-attribute, complete or reactivate,
 * reorder); each batch that changes it raises its revision. An unknown id is an empty list.
 */
class ShoppingListHandler(data: Data) {
    private class ShoppingList(val id: String, var revision: Int, val items: MutableList<JsonObject>)

    private val maxItems = data.file("shoppinglists").getValue("maxItems").jsonPrimitive.int
    private val lists = data.file("shoppinglists").arr("lists").map { it as JsonObject }.associateTo(mutableMapOf()) {
        it.str("id")!! to ShoppingList(it.str("id")!!, it.str("revision")!!.toInt(), it.arr("items").map { i -> i as JsonObject }.toMutableList())
    }

    fun register(router: Router) {
        val base = "/shopping-list/api/v1/shopping-lists/{id}"
        router.get(base) { ok(dto(list(it.param("id")))) }
        router.post("$base/actions") { actions(list(it.param("id")), it.body) }
        router.post("$base/copy") { copy(it) }
    }

    private fun list(id: String) = lists.getOrPut(id) { ShoppingList(id, 0, mutableListOf()) }

    private fun dto(list: ShoppingList) = buildJsonObject {
        put("id", list.id)
        put("revision", list.revision.toString())
        put("items", json(list.items))
    }

    private fun actions(list: ShoppingList, body: JsonElement): Response {
        val results = body.arr("actions").map { action ->
            val failure = apply(list, action as JsonObject)
            buildJsonObject {
                put("correlationId", action.str("correlationId"))
                put("result", if (failure == null) "SUCCESS" else "FAILED")
                if (failure != null) {
                    put("failureMessage", failure)
                    put("failure", buildJsonObject { put("failureCode", failure); put("failureMessage", failure) })
                }
            }
        }
        if (results.any { it.str("result") == "SUCCESS" }) list.revision++
        return ok(buildJsonObject { put("actionResults", json(results)) })
    }

    /** Applies one action; returns a failure code, or null when it succeeded. */
    private fun apply(list: ShoppingList, action: JsonObject): String? {
        val key = action.str("key")
        val index = list.items.indexOfFirst { it.str("key") == key }
        fun change(vararg fields: Pair<String, JsonElement>): String? {
            if (index < 0) return "item-not-found"
            list.items[index] = list.items[index].with(*fields)
            return null
        }
        return when (action.str("action")) {
            "ADD_ITEM" -> {
                val item = action.obj("item") ?: return "item-missing"
                if (index >= 0) return "item-already-exists"
                if (list.items.size >= maxItems) return "max-list-size-exceeded"
                list.items += buildJsonObject {
                    put("type", item.str("type") ?: "PRODUCT")
                    put("key", key ?: "item-${list.items.size + 1}-${list.revision}")
                    put("title", item.str("title"))
                    put("status", "ACTIVE")
                    item.obj("attributes")?.let { put("attributes", attributes(it)) }
                }
                null
            }
            "DELETE_ITEM" -> if (index < 0) "item-not-found" else { list.items.removeAt(index); null }
            "UPDATE_ITEM_TITLE" -> action.str("title")?.let { change("title" to json(it)) } ?: "title-missing"
            "UPDATE_ITEM_ATTRIBUTES" -> change("attributes" to (action.obj("attributes")?.let(::attributes) ?: JsonNull))
            "SET_ITEM_COMPLETED" -> change("status" to json("COMPLETED"))
            "SET_ITEM_ACTIVE" -> change("status" to json("ACTIVE"))
            "CHANGE_ITEM_ORDER" -> {
                val order = action.strings("itemOrder")
                list.items.sortBy { item -> order.indexOf(item.str("key")).let { if (it < 0) Int.MAX_VALUE else it } }
                null
            }
            else -> "unknown-action"
        }
    }

    /** Request attributes carry a "type" tag that the list's items do not. */
    private fun attributes(request: JsonObject) = JsonObject(request - "type")

    /** Appends the items of fromShoppingListId to list {id}, under new keys. */
    private fun copy(request: Request): Response {
        val target = list(request.param("id"))
        val from = request.body.str("fromShoppingListId")?.let { lists[it] } ?: return notFound("shopping list ${request.body.str("fromShoppingListId")}")
        if (target.items.size + from.items.size > maxItems) return badRequest("max-list-size-exceeded")
        from.items.forEach { target.items += it.with("key" to json("${it.str("key")}-copy-${target.revision + 1}")) }
        target.revision++
        return ok(dto(target))
    }
}
