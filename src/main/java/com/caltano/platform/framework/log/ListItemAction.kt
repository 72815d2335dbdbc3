/*
 * Builds a list_item_action event with itemId, listActionType, listItemType and listItemName put
 * into its parameter map in that order.
 */
package com.caltano.platform.framework.log

public data class ListItemAction(public val itemId: String, public val listActionType: String, public val listItemType: String, public val listItemName: String) :
    AnalyticsEvent(
        "list_item_action", LinkedHashMap<String, String?>().apply {
            this["itemId"] = itemId
            this["listActionType"] = listActionType
            this["listItemType"] = listItemType
            this["listItemName"] = listItemName
        })
