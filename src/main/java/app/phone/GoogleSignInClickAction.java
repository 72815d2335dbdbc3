/*
 * Click handler that opens Google sign-in: each invoke passes the shared
 * SsoScreenType.GoogleSignIn singleton to the stored onNavigate callback and returns Unit.
 */
package app.phone;

import com.caltano.platform.framework.ui.navigation.sso.SsoScreenType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GoogleSignInClickAction implements Function0 {
    public final Function1 onNavigate;

    public GoogleSignInClickAction(Function1 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // The singleton INSTANCE is used, so every click hands onNavigate the very same object.
        SsoScreenType.GoogleSignIn returnType = SsoScreenType.GoogleSignIn.INSTANCE;
        onNavigate.invoke(returnType);
        return Unit.INSTANCE;
    }
}
