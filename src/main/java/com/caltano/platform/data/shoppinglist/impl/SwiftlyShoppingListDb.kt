package com.caltano.platform.data.shoppinglist.impl

import app.cash.sqldelight.Transacter
import com.caltano.platform.data.shoppinglist.ActionQueries
import com.caltano.platform.data.shoppinglist.OfferActionQueries
import com.caltano.platform.data.shoppinglist.OfferQueries
import com.caltano.platform.data.shoppinglist.ProductActionQueries
import com.caltano.platform.data.shoppinglist.ProductQueries
import com.caltano.platform.data.shoppinglist.RemoveQueries
import com.caltano.platform.data.shoppinglist.ReorderQueries
import com.caltano.platform.data.shoppinglist.SetCompletionQueries
import com.caltano.platform.data.shoppinglist.ShoppingListQueries
import com.caltano.platform.data.shoppinglist.UpdateQuantityQueries
import com.caltano.platform.data.shoppinglist.UpdateTitleQueries
import com.caltano.platform.data.shoppinglist.WriteInActionQueries
import com.caltano.platform.data.shoppinglist.WriteInQueries

/**
 * The shopping list database (swiftly_shopping_list.db): the lists and their items as last read
 * from the backend, and the queue of actions not yet synced, one detail table per action kind.
 * Built by [com.caltano.platform.data.shoppinglist.impl.datashoppinglist.newInstance].
 */
interface SwiftlyShoppingListDb : Transacter {
    val actionQueries: ActionQueries
    val offerActionQueries: OfferActionQueries
    val offerQueries: OfferQueries
    val productActionQueries: ProductActionQueries
    val productQueries: ProductQueries
    val removeQueries: RemoveQueries
    val reorderQueries: ReorderQueries
    val setCompletionQueries: SetCompletionQueries
    val shoppingListQueries: ShoppingListQueries
    val updateQuantityQueries: UpdateQuantityQueries
    val updateTitleQueries: UpdateTitleQueries
    val writeInActionQueries: WriteInActionQueries
    val writeInQueries: WriteInQueries
}
