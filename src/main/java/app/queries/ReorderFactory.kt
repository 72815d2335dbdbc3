package app.queries

import com.caltano.platform.data.shoppinglist.Reorder

/**
 * FACTORY: Function to create a new instance.
 */
class ReorderFactory : (String, List<String>) -> Reorder {
    /**
     * Builds a Reorder from the id and the already split ids.
     */
    override fun invoke(
        id_: String,
        ids: List<String>,
    ): Reorder = Reorder(id_, ids)
}
