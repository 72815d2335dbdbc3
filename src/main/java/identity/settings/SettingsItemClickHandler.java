/*
 * Click callback with three behaviours selected by the kind given at construction. Kind 0 reports
 * a settings item click to a view model, kind 1 runs a location row's optional tap action, and
 * every other kind passes an empty string to a function target.
 */
package identity.settings;

import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsIntent;
import com.caltano.platform.feature.identity.presentation.appsettings.DefaultAppSettingsViewModel;
import com.caltano.platform.ui.componentCore.SwiftlyLocationRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsItemClickHandler implements Function0 {
    // Selects which action this instance runs on the target.
    public final int actionKind;
    /**
     * Its runtime type must fit actionKind: a DefaultAppSettingsViewModel for 0, a
     * SwiftlyLocationRowViewState for 1, and a Function1 otherwise, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public SettingsItemClickHandler(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.actionKind) {
            case 0: {
                DefaultAppSettingsViewModel viewModel = (DefaultAppSettingsViewModel) this.target;
                // The item id is read when the click happens, so it reflects the view model's
                // field at tap time rather than when the handler was built.
                String itemId = viewModel.settingsItemId;
                viewModel.onIntent(new AppSettingsIntent.ItemClicked(itemId));
                return Unit.INSTANCE;
            }
            case 1: {
                Function0<Unit> tapAction = ((SwiftlyLocationRowViewState) this.target).getTapAction();
                // A row with no tap action makes this click a no-op that still returns Unit.
                if (tapAction != null) {
                    tapAction.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Function1) this.target).invoke("");
                return Unit.INSTANCE;
        }
    }
}
