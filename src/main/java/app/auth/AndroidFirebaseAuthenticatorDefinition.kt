/*
 * Koin definition that builds an AndroidFirebaseAuthenticator from the FirebaseAuth and
 * AppConfigurationProvider found in the resolving scope.
 */
package app.auth

import com.google.firebase.auth.FirebaseAuth
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.framework.config.AppConfigurationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AndroidFirebaseAuthenticatorDefinition : Function2<Scope, ParametersHolder, AndroidFirebaseAuthenticator> {
    /**
     * scope.get throws if either type has no definition, so both must be in a loaded module before
     * this runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidFirebaseAuthenticator =
        AndroidFirebaseAuthenticator(
            firebaseAuth = scope.get<FirebaseAuth>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
        )
}
