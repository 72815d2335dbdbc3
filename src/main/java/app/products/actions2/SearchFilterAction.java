/*
 * Zero-argument callback whose kind chooses both the target's type and the action taken; every
 * branch returns Unit.
 */
package app.products.actions2;

import app.di.products.ProductsModuleDefinitions;

import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptViewState;
import com.caltano.platform.feature.products.presentation.search.DefaultSearchViewModel;
import com.caltano.platform.feature.products.presentation.search.SearchIntent$OnApplyFilters;
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchFilterAction implements Function0 {
    // Selects which action this instance performs on the target.
    public final int kind;
    /**
     * Must be a DefaultSearchViewModel for kind 0, a PushNotificationPromptViewState for kind 1,
     * and a DefaultWalletViewModel otherwise; a mismatch throws ClassCastException when invoked.
     */
    public final Object target;

    public SearchFilterAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((DefaultSearchViewModel) this.target).onIntent(SearchIntent$OnApplyFilters.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((PushNotificationPromptViewState) this.target).onNotNowClicked.invoke();
                return Unit.INSTANCE;
            default:
                ((DefaultWalletViewModel) this.target).updateState(new ProductsModuleDefinitions(4));
                return Unit.INSTANCE;
        }
    }
}
