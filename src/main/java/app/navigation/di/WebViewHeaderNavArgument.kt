/*
 * Holds a nullable string navigation argument for the start event's header type, and a reducer
 * that records a cashback error.
 */
package app.navigation.di

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.cashback.balance.CashbackBalanceModelState
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent

/**
 * Nullable is set because a missing header type leaves the default as null.
 */
fun headerTypeNavArgument(startEvent: HomeFullScreenStartEvent): NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = startEvent.headerType?.value
    nullable = true
}

fun showCashbackError(error: Error): (CashbackBalanceModelState) -> CashbackBalanceModelState = {
    it.copy(isLoading = false, error = error)
}
