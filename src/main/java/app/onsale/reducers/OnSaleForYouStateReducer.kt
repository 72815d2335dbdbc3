/*
 * Provides the on-sale rail's title and store reducer and the product-list flag toggle. The toggle
 * builds a new flags list from setFlagToggle and installs it through setFlags and the view model's
 * updateState.
 */
package app.onsale.reducers

import app.cart.reducers.setFlagToggle
import app.cart.reducers.setFlags
import com.caltano.platform.domain.store.user.DefaultHomeUserStoreInteractor
import com.caltano.platform.feature.products.presentation.onsaleforyou.DefaultOnSaleForYouViewModel
import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouArguments
import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouModelState
import com.caltano.platform.feature.products.presentation.productlist.DefaultProductListViewModel
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.util.replaceItemMatching

/**
 * The cast throws ClassCastException unless the interactor is a DefaultHomeUserStoreInteractor.
 * storeId becomes null when no home store is set.
 */
val setTopLevelRail: (OnSaleForYouArguments, DefaultOnSaleForYouViewModel) -> (OnSaleForYouModelState) -> OnSaleForYouModelState =
    { args, model ->
        { state ->
            state.copy(
                title = args.title,
                storeId = (model.userHomeStoreInteractor as DefaultHomeUserStoreInteractor).userHomeStore?.storeId,
            )
        }
    }

// Toggles the given flag in the product list's flags and stores the updated list.
val toggleFlag: (DefaultProductListViewModel, Flag) -> (Boolean) -> Unit =
    { model, flag ->
        { _ ->
            val flags = model.modelState.flags.replaceItemMatching(
                { it.title == flag.title && it.name == flag.name },
                setFlagToggle(flag),
            )
            // Entries are matched on both title and name, and the Boolean argument is ignored.
            // setFlagToggle sets isChecked from the passed flag, not the stored one: if the passed
            // flag is unchecked, the match becomes checked even when it already was.
            model.updateState(setFlags(flags))
        }
    }
