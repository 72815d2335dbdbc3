package app.cart.reducers

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.cart.presentation.cart.CartModelState
import com.caltano.platform.feature.products.presentation.search.Flag

/**
 * Only storeDetail changes. Every other cart field is carried over by copy.
 */
fun CartModelState.map(store: StoreDetailV2): CartModelState {
    return this.copy(
        storeDetail = store,
    )
}

// Keeps the item's title and name and flips the checked state of the given flag.
val setFlagToggle: (Flag) -> (Flag) -> Flag = { newFlag ->
        { oldFlag ->
            Flag(
                title = oldFlag.title,
                isChecked = !newFlag.isChecked,
                name = oldFlag.name,
            )
        }
}
