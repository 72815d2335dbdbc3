package app.mapping

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import kotlin.jvm.functions.Function1

class StoreDetailStateUpdater(
    private val data: StoreDetailV2?,
) : Function1<PrireTixInStoreViewModelState, PrireTixInStoreViewModelState> {
    /**
     * When data is null, the store id and the zip code are cleared to null.
     */
    override fun invoke(old: PrireTixInStoreViewModelState) = old.copy(
        userStoreId = data?.storeId,
        storeZipCode = data?.location?.postalCode,
    )
}

class ActionsDeleter(
    private val actions: List<Action>,
) : Function1<SwiftlyShoppingListDb, Unit> {
    /**
     * One delete per action, with no transaction opened here. An empty list deletes nothing.
     */
    override fun invoke(db: SwiftlyShoppingListDb) {
        // Removes the row of each action from the Action table by its correlation id.
        for (action in actions) {
            db.actionQueries.deleteByCorrelationId(action.correlationId)
        }
    }
}
