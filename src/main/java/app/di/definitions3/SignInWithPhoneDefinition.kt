/*
 * Acts as a two-argument function whose argument types depend on the variant. Variant 0 and the
 * fallback treat the pair as a Koin scope and parameters, and build a StoresIdSelfApi client or
 * the sign-in-with-phone view model. Variant 1 treats the pair as a string and a boolean and
 * prints a line. Because both parameters are typed Any?, the casts at the top of each branch are
 * the only type check, and a mismatched or null argument throws there before anything is resolved.
 */
package app.di.definitions3

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.swiftlyservice.consumer.api.StoresIdSelfApi
import com.caltano.platform.util.phone.DefaultPhoneValidator
import com.caltano.platform.util.phone.PhoneInputNormalizer
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Variant 0 provides the [StoresIdSelfApi] singleton, variant 1 logs an ad view event,
 * any other provides the sign-in-with-phone view model.
 */
class SignInWithPhoneDefinition(private val variant: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        return when (variant) {
            0 -> {
                val scope = first as Scope
                // The cast result is discarded, so the cast only makes the call fail when the
                // second argument is not a ParametersHolder.
                second as ParametersHolder
                val requester = scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier)
                val client = scope.get<SwiftlyHttpClient>()
                val errorHandler = scope.get<ErrorHandler>()
                StoresIdSelfApi(requester, client, true, errorHandler)
            }
            1 -> {
                // For example, invoke("a1", true) prints onViewEvent a1 and returns Unit, while
                // invoke("a1", null) throws at the Boolean cast.
                val adId = first as String
                second as Boolean
                // Output goes to standard output through println, not to any logger from the
                // scope.
                println("onViewEvent $adId")
                Unit
            }
            else -> {
                // Any variant other than 0 or 1 takes this path, and like variant 0 it needs a
                // Scope and a ParametersHolder.
                val scope = first as Scope
                second as ParametersHolder
                val phoneAuthInteractor = scope.get<FirebasePhoneAuthInteractor>()
                val phoneValidator = scope.get<DefaultPhoneValidator>()
                val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val dependencies = scope.get<ViewModelDependencies>()
                val sessionInteractor = scope.get<DefaultSessionInteractor>()
                val shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
                val permissionController = scope.get<MobileSwiftlyPermissionController>()
                val authenticator = scope.get<AndroidFirebaseAuthenticator>()
                val settingsInteractor = scope.get<DefaultSettingsInteractor>()
                val inputNormalizer = scope.get<PhoneInputNormalizer>()
                // The argument order differs from the lookup order, for example dependencies is
                // resolved before sessionInteractor but passed after it, so the list follows the
                // constructor's positional parameters.
                DefaultSignInWithPhoneViewModel(
                    phoneAuthInteractor,
                    phoneValidator,
                    dispatcher,
                    sessionInteractor,
                    dependencies,
                    permissionController,
                    shopperAccountInteractor,
                    authenticator,
                    settingsInteractor,
                    inputNormalizer,
                )
            }
        }
    }
}
