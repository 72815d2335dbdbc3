/*
 * Converts offer cursor rows into Offer objects when its integer is 0, and otherwise toggles the
 * held target value in a configuration state's selection list, returning a new state copy rather
 * than altering the old one. Only the toggle branch reads target.
 */
package app.queries

import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.data.shoppinglist.Offer
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel.MutableConfigurationState

class OfferCursorMapper(@JvmField val target: Any?, @JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val cursor = p1 as SqlCursor;
                // Columns 0 to 5 throw NullPointerException when null, with column 3 read as a
                // boolean and column 4 as a long; columns 6 to 13 stay nullable strings.
                val id = cursor.getString(0)!!;
                val offerId = cursor.getString(1)!!;
                val shoppingListId = cursor.getString(2)!!;
                val completed = cursor.getBoolean(3)!!;
                val position = cursor.getLong(4)!!;
                val title = cursor.getString(5)!!;
                val brand = cursor.getString(6);
                val imageUrl = cursor.getString(7);
                val offerDescription = cursor.getString(8);
                val purchaseProductIds = cursor.getString(9);
                val requisiteProductIds = cursor.getString(10);
                val requiredQuantity = cursor.getString(11);
                val userQuantity = cursor.getString(12);
                val productAction = cursor.getString(13);
                return Offer(id, offerId, shoppingListId, completed, position, title, brand, imageUrl, offerDescription,
                        purchaseProductIds, requisiteProductIds, requiredQuantity, userQuantity, productAction);
            }
            else -> {
                // Membership uses equals: for a selection [a, b], target b yields [a] and target c
                // yields [a, b, c]. Minus drops only the first match, so a target listed twice
                // leaves one copy behind.
                val state = p1 as MutableConfigurationState;
                @Suppress("UNCHECKED_CAST")
                val selectedValues = state.selectedValues as List<Any?>;
                // toggles the value in the selection
                @Suppress("UNCHECKED_CAST")
                return if (selectedValues.contains(target)) state.copy(selectedValues = (selectedValues - target) as List<Nothing>)
                else state.copy(selectedValues = (selectedValues + target) as List<Nothing>);
            }
        }
    }
}
