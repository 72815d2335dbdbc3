/*
 * Koin definition that wraps the AndroidFirebaseAuthenticator resolved from the scope in a new
 * AndroidFirebaseOIDCSignInHandler.
 */
package app.auth

import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseOIDCSignInHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AndroidFirebaseOIDCSignInHandlerDefinition : Function2<Scope, ParametersHolder, AndroidFirebaseOIDCSignInHandler> {
    /**
     * The authenticator is looked up on every invoke, so its definition must be in a loaded module
     * whenever this handler is requested.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidFirebaseOIDCSignInHandler =
        AndroidFirebaseOIDCSignInHandler(
            firebaseAuthenticator = scope.get<AndroidFirebaseAuthenticator>(),
        )
}
