/*
 * Builds a Remove from an id and an item id. AdLoadCallback kind 0 calls it to map a row.
 */
package app.queries

import com.caltano.platform.data.shoppinglist.Remove

class RemoveFactory : Function2<String, String, Remove> {
  override fun invoke(
    id: String,
    itemId: String,
  ): Remove = Remove(id, itemId)
}
