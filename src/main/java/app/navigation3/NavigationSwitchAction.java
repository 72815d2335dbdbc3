/*
 * Runs one of two deferred navigation actions chosen by kind: kind 0 switches the receiver, a
 * navigation context switcher, to the context taken from the argument's tab config, and any other
 * kind passes the argument as a String to the receiver function. Both paths return Unit.
 */
package app.navigation3;

import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig;
import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationSwitchAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public NavigationSwitchAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                NavigationContext targetContext = ((TabNavigationContextConfig) argument).getNavigationContext();
                ((DefaultNavigationContextSwitcher) receiver).switchContext(targetContext);
                return Unit.INSTANCE;
            // Every non-zero kind lands here, so receiver must be a Function1 and argument a
            // String, or the casts throw.
            default:
                String screen = (String) argument;
                ((Function1) receiver).invoke(screen);
                return Unit.INSTANCE;
        }
    }
}
