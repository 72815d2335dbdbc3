/*
 * Groups three serializer lookups in one Function0, selected by the integer stored at
 * construction: the SignInOnly dialog option, the shopping list item DTO, and the rebates list's
 * cashback balance status click event.
 */
package app.config.lambdas;

import com.caltano.platform.data.shoppinglist.model.ShoppingListItemDto;
import com.caltano.platform.framework.config.AnonymousDialogButtonOptions;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class SignInOnlyOrShoppingListRebatesSupplier implements Function0
{
        public final int switchingField;

        public SignInOnlyOrShoppingListRebatesSupplier(int i) {

                this.switchingField=i;
        }

        @Override
        public final Object invoke() {

                // Case 0 returns the SignInOnly serializer and case 1 the ShoppingListItemDto
                // serializer. A value of 2, or any other value, falls to default and returns the
                // DidClickCashbackBalanceStatus serializer.
                switch (switchingField){
                        default:
                                final Object o2 = RebatesListCompositeExternalEvent.DidClickCashbackBalanceStatus.INSTANCE.serializer();
                                return o2;
                        case 1:
                                return ShoppingListItemDto.Companion.serializer();
                        case 0:
                                return AnonymousDialogButtonOptions.SignInOnly.INSTANCE.serializer();
                }
        }
}
