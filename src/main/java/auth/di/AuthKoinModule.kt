/*
 * Registers Firebase authentication objects as Koin singletons: the FirebaseAuth instance, an
 * authenticator and an OIDC sign-in handler, each built once on first request.
 */
package auth.di

import com.google.firebase.auth.FirebaseAuth
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseOIDCSignInHandler
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import org.koin.core.module.Module
import org.koin.dsl.module

object AuthKoinModule {

    // Callback that ignores the account update result.
    val ignoreAccountUpdate: (ShopperAccountUpdateResult) -> Unit = {}

    val module: Module = module {
        // FirebaseAuth
        single<FirebaseAuth> { FirebaseAuth.getInstance() }
        // Android Authenticator
        single<AndroidFirebaseAuthenticator> { AndroidFirebaseAuthenticator(get(), get()) }
        // Android OIDC Sign-In Handler
        single<AndroidFirebaseOIDCSignInHandler> { AndroidFirebaseOIDCSignInHandler(get()) }
    }
}
