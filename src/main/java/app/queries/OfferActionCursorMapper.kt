/*
 * Maps offer-action cursor rows into OfferAction objects when its integer is 0, and for other
 * values performs small conversions: casting a string, wrapping a string as a top bar icon, or
 * clearing a sign-in state's loading flag. The secondary constructor discards its
 * OfferActionRowMapper argument and selects the row branch.
 */
package app.queries

import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.data.shoppinglist.OfferAction
import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent

class OfferActionCursorMapper(@JvmField val id: Int) : (Any?) -> Any? {
    constructor(mapper: OfferActionRowMapper) : this(0);

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // Columns 0 to 3 are required and throw NullPointerException when null, while
                // columns 4 to 11 pass through as nullable strings; the OfferAction argument order
                // must follow this column order.
                val cursor = p1 as SqlCursor;
                val id = cursor.getString(0)!!;
                val itemId = cursor.getString(1)!!;
                val offerId = cursor.getString(2)!!;
                val title = cursor.getString(3)!!;
                val brand = cursor.getString(4);
                val imageUrl = cursor.getString(5);
                val offerDescription = cursor.getString(6);
                val purchaseProductIds = cursor.getString(7);
                val requisiteProductIds = cursor.getString(8);
                val requiredQuantity = cursor.getString(9);
                val userQuantity = cursor.getString(10);
                val productAction = cursor.getString(11);
                return OfferAction(id, itemId, offerId, title, brand, imageUrl, offerDescription, purchaseProductIds,
                        requisiteProductIds, requiredQuantity, userQuantity, productAction);
            }
            1 -> {
                p1 as String;
                return Unit;
            }
            2 -> return TopBarTrailingContent.Icon(p1 as String);
            3 -> {
                p1 as String;
                return Unit;
            }
            else -> {
                val state = p1 as SignInWithPhoneModelState;
                // Only shouldHideUIAndShowLoading changes; every other field is copied from the
                // incoming state.
                return state.copy(shouldHideUIAndShowLoading = false);
            }
        }
    }
}
