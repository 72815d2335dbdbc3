/*
 * Chooses by kind to replace balance details, build a shopping-list completion from a SQLDelight
 * cursor row, or record the ordering picked in a coupons refine sheet. The payload carries the
 * value or factory each branch needs.
 */
package app.cashback.lambdas

import app.cash.sqldelight.db.SqlCursor
import app.queries.SetCompletionFactory
import com.caltano.platform.feature.core.cashback.models.CashbackBalanceDetails
import com.caltano.platform.ui.cashback.balance.CashbackBalanceModelState
import com.caltano.platform.ui.loyalty.coupons.CouponsListIntent
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState

internal class ModelStateUpdater(
    val payload: Any,
    /** 0=CashbackBalanceModelState, 1=SetCompletionFactory, 2=CouponsListModelState */
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> (input as CashbackBalanceModelState)
            .copy(details = payload as CashbackBalanceDetails)
        1 -> {
            val cursor = input as app.cash.sqldelight.db.SqlCursor
            // Columns are read by position: 0 is the id, 1 the shopping list id and 2 the
            // completion flag. A null in any of them throws NullPointerException through !!.
            val id = cursor.getString(0)!!
            val shoppingListId = cursor.getString(1)!!
            // The three values go to the SetCompletionFactory in that order, and its result is
            // returned as is.
            val completed = cursor.getBoolean(2)!!
            (payload as SetCompletionFactory).invoke(id, shoppingListId, completed)
        }
        else -> (input as CouponsListModelState).copy(
            refineSheetCurrentlySelectedOrderingId =
                (payload as CouponsListIntent.OnRefineSheetOrderingClicked).id,
        )
    }
}
