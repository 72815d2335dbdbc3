/*
 * Runs one of two category-menu actions chosen by kind: for 0 it sends a back-pressed intent to
 * the screen's view model, otherwise it hides the software keyboard. The type of target must match
 * kind, or the casts throw ClassCastException.
 */
package app.search.callbacks;

import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.caltano.platform.feature.products.presentation.categorymenuscreen.DefaultCategoryMenuScreenViewModel;
import com.caltano.platform.framework.mvi.CommonIntent;
import com.caltano.platform.framework.mvi.MviViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategoryMenuCallback implements Function0 {
    public final int kind;
    public final Object target;

    public CategoryMenuCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommonIntent.OnBackPressed backPressed = CommonIntent.OnBackPressed.INSTANCE;
                ((MviViewModel) (DefaultCategoryMenuScreenViewModel) this.target).onIntent(backPressed);
                return Unit.INSTANCE;
            default:
                // A null controller is skipped and nothing happens; a non-null one must be a
                // DelegatingSoftwareKeyboardController for the hide call.
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.target;
                if (softwareKeyboardController != null) {
                    ((DelegatingSoftwareKeyboardController) softwareKeyboardController).hide();
                }
                return Unit.INSTANCE;
        }
    }
}
