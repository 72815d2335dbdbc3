/*
 * Handles a product click for an item view state. invoke tests the stored state against five
 * subtypes in a fixed order, and on the first match calls that subtype's product-click callback
 * with its own product id. A state matching none of the five, including null, leads to no call,
 * and Unit is returned either way.
 */
package app.shoppinglist.ui;

import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.Discount;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.DiscountQualified;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.Qualified;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.Simple;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.TextValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateDispatchLambda implements Function0 {
    /**
     * Captured when the object is built, so a click reports the state as it was then, not any
     * later state.
     */
    public final OldSwiftlyShoppingListItemViewState viewState;

    public ViewStateDispatchLambda(OldSwiftlyShoppingListItemViewState oldSwiftlyShoppingListItemViewState) {
        this.viewState = oldSwiftlyShoppingListItemViewState;
    }

    @Override
    public final Object invoke() {
        OldSwiftlyShoppingListItemViewState oldSwiftlyShoppingListItemViewState = this.viewState;
        // The subtypes are tested in a fixed order. Since each branch has the same form, the order
        // matters only if one state could match more than one type.
        if (oldSwiftlyShoppingListItemViewState instanceof OldSwiftlyShoppingListItemViewState.Discount) {
            OldSwiftlyShoppingListItemViewState.Discount discount = (OldSwiftlyShoppingListItemViewState.Discount) oldSwiftlyShoppingListItemViewState;
            discount.getOnProductClick().invoke(discount.getProductId());
        } else if (oldSwiftlyShoppingListItemViewState instanceof OldSwiftlyShoppingListItemViewState.Qualified) {
            OldSwiftlyShoppingListItemViewState.Qualified qualified = (OldSwiftlyShoppingListItemViewState.Qualified) oldSwiftlyShoppingListItemViewState;
            qualified.getOnProductClick().invoke(qualified.getProductId());
        } else if (oldSwiftlyShoppingListItemViewState instanceof OldSwiftlyShoppingListItemViewState.Simple) {
            OldSwiftlyShoppingListItemViewState.Simple simple = (OldSwiftlyShoppingListItemViewState.Simple) oldSwiftlyShoppingListItemViewState;
            simple.getOnProductClick().invoke(simple.getProductId());
        } else if (oldSwiftlyShoppingListItemViewState instanceof OldSwiftlyShoppingListItemViewState.TextValue) {
            OldSwiftlyShoppingListItemViewState.TextValue textValue = (OldSwiftlyShoppingListItemViewState.TextValue) oldSwiftlyShoppingListItemViewState;
            textValue.getOnProductClick().invoke(textValue.getProductId());
        } else if (oldSwiftlyShoppingListItemViewState instanceof OldSwiftlyShoppingListItemViewState.DiscountQualified) {
            OldSwiftlyShoppingListItemViewState.DiscountQualified discountQualified = (OldSwiftlyShoppingListItemViewState.DiscountQualified) oldSwiftlyShoppingListItemViewState;
            discountQualified.getOnProductClick().invoke(discountQualified.getProductId());
        }
        // Returned even when no branch matched, so an unhandled state is silently ignored rather
        // than raising an error.
        return Unit.INSTANCE;
    }
}
