/*
 * Builds an Action from a row's correlation id, shopping list id and nullable type;
 * ActionCursorMapper's row branch passes each decoded row here.
 */
package app.queries

import com.caltano.platform.data.shoppinglist.Action
import com.caltano.platform.data.shoppinglist.impl.database.ActionTypeDb

class ActionFactory : Function3<String, String, ActionTypeDb?, Action> {
    override fun invoke(correlationId: String, shoppingListId: String, type: ActionTypeDb?): Action {
        return Action(correlationId, shoppingListId, type);
    }
}
