@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer
import kotlin.jvm.functions.Function1

class StoreDetailStateUpdater(
    private val data: StoreDetailV2?,
) : Function1<PrireTixInStoreViewModelState, PrireTixInStoreViewModelState> {
    /**
     * When data is null, the store id is cleared to null but the city becomes an empty string.
     */
    override fun invoke(old: PrireTixInStoreViewModelState) = old.copy(
        detailStoreId = data?.storeId,
        detailStoreCity = data?.location?.city ?: "",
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

class TripleDescriptorBuilder(
    private val serializer: TripleSerializer<*, *, *>,
) : Function1<ClassSerialDescriptorBuilder, Unit> {
    /**
     * Declaration order fixes the element indices at 0, 1 and 2. Encoding and decoding must use
     * the same order.
     */
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("first", serializer.aSerializer.descriptor)
        builder.element("second", serializer.bSerializer.descriptor)
        builder.element("third", serializer.cSerializer.descriptor)
    }
}
