/*
 * Collects navigation argument builders, item-type callbacks and a wallet refresh reducer as
 * top-level lambdas.
 */
package app.navigation4

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

/**
 * Sets the argument type to NavType.k; secondArgumentType applies the same setting.
 */
internal val firstArgumentType: NavArgumentBuilder.() -> Unit = {
    type = NavType.k
}

/**
 * Invokes the callback once per type, in declared order, synchronously.
 */
internal val emitNavigationItemTypes: ((String) -> Unit) -> Unit = { emit ->
    emit("Offer")
    emit("Product")
    emit("ShoppingList")
    emit("WriteIn")
}

internal val ignoreNavigationItemType: (String) -> Unit = {}

internal val secondArgumentType: NavArgumentBuilder.() -> Unit = {
    type = NavType.k
}

// Bumps the refresh counter and clears the refreshing flag.
internal val incrementWalletRefreshCount: (WalletModelState) -> WalletModelState = {
    it.copy(refreshCount = it.refreshCount + 1, isRefreshing = false)
}
