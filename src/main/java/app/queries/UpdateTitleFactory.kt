package app.queries

import com.caltano.platform.data.shoppinglist.UpdateTitle

/**
 * FACTORY: Function to create a new instance.
 */
class UpdateTitleFactory : (String, String, String) -> UpdateTitle {
    /**
     * Builds an UpdateTitle from the id, item id and new title.
     */
    override fun invoke(
        id_: String,
        itemId: String,
        title: String,
    ): UpdateTitle = UpdateTitle(id_, itemId, title)
}
