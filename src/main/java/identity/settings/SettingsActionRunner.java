/*
 * Two-way no-argument callback chosen by the kind fixed at construction. Kind 0 sends a back-press
 * intent to an app settings view model; any other kind calls the target as a one-argument function
 * with an empty string.
 */
package identity.settings;

import com.caltano.platform.feature.identity.presentation.appsettings.DefaultAppSettingsViewModel;
import com.caltano.platform.framework.mvi.BaseMviModel;
import com.caltano.platform.framework.mvi.CommonIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsActionRunner implements Function0 {
    // Selects which action this instance runs on the target.
    public final int actionKind;
    /**
     * Must match actionKind: a DefaultAppSettingsViewModel for 0, and a Function1 for any other
     * value, or invoke throws ClassCastException.
     */
    public final Object target;

    public SettingsActionRunner(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special. Values such as 1, 2 or -3 all take the default branch.
        switch (this.actionKind) {
            case 0:
                ((BaseMviModel) (DefaultAppSettingsViewModel) this.target).onIntent(CommonIntent.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke("");
                return Unit.INSTANCE;
        }
    }
}
