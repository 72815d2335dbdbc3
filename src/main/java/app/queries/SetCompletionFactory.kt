package app.queries

import com.caltano.platform.data.shoppinglist.SetCompletion

/**
 * FACTORY: Function to create a new instance.
 */
class SetCompletionFactory : (String, String, Boolean) -> SetCompletion {
    /**
     * Builds a SetCompletion from the id, item id and completion flag.
     */
    override fun invoke(
        id_: String,
        itemId: String,
        isCompleted: Boolean,
    ): SetCompletion = SetCompletion(id_, itemId, isCompleted)
}
