package app.lambdas2

import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsViewModelAndroid
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsViewModelAndroid
import com.caltano.platform.feature.identity.presentation.codeverification.AndroidCodeVerificationViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.deleteaccount.AndroidDeleteAccountViewModel
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.AndroidFirebaseMagicLinkLoginViewModel
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.AndroidLinkLoyaltyIdViewModel
import com.caltano.platform.feature.identity.presentation.noloyaltycard.AndroidNoLoyaltyCardViewModel
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsViewModelAndroid
import com.caltano.platform.feature.identity.presentation.oidclogin.AndroidOIDCLoginViewModel
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.AndroidPushNotificationPromptViewModel
import com.caltano.platform.feature.identity.presentation.signinwithphone.AndroidSignInWithPhoneViewModel
import com.caltano.platform.feature.identity.presentation.splash.AndroidSplashViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.AndroidTenantForgotPasswordViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.AndroidLordaRelViewModel
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.AndroidUpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.welcome.AndroidWelcomeViewModel
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Variant 2 registers the Android identity view models into the given Koin Module. Variant 0 maps
 * a String through fromValue. Every other variant only checks that p1 is a String.
 */
class IdentityModuleHandlers(
    val variant: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> SwiftlyHProductCardViewState.Loaded.Text.fromValue(p1 as String)
        1 -> {
            p1 as String
            Unit
        }
        // Each view model is declared with factory, so Koin builds a new instance on every request
        // and none is shared between screens. Every definition calls androidContext() and
        // androidApplication(), so resolving any of them fails unless Koin was started with an
        // Android context.
        2 -> (p1 as Module).let { module ->
            module.factory {
                // Positional get() calls take their type from the constructor parameter at that
                // position. A missing definition shows up only when this view model is first
                // requested, not when the module loads.
                AccountSettingsViewModelAndroid(
                    androidContext(),
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }
            module.factory {
                AppSettingsViewModelAndroid(
                    androidContext(),
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                )
            }
            module.factory {
                NotificationSettingsViewModelAndroid(
                    androidContext(),
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }
            module.factory {
                // Five positional dependencies. If two constructor parameters share a type,
                // swapping them in the constructor still compiles here but injects the wrong
                // instances.
                AndroidSignInWithPhoneViewModel(
                    androidContext(),
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }
            module.factory {
                AndroidCodeVerificationViewModel(
                    androidContext(),
                    androidApplication(),
                    get(),
                    get(),
                )
            }
            module.factory {
                AndroidCompleteShopperAccountViewModel(
                    androidContext(),
                    androidApplication(),
                    get(),
                )
            }
            module.factory {
                AndroidLinkLoyaltyIdViewModel(
                    androidContext(),
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                )
            }
            module.factory {
                AndroidNoLoyaltyCardViewModel(
                    androidContext(),
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                )
            }
            // Named arguments keep this call correct if the constructor reorders its parameters,
            // unlike the positional calls above.
            module.factory {
                AndroidDeleteAccountViewModel(
                    context = androidContext(),
                    application = androidApplication(),
                    analytics = get(),
                    deleteShopperAccountUseCase = get(),
                    authRepository = get(),
                    identityRepository = get(),
                )
            }
            module.factory {
                AndroidSplashViewModel(
                    androidContext(),
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                )
            }
            module.factory {
                AndroidUpdateShopperAccountViewModel(
                    context = androidContext(),
                    application = androidApplication(),
                    updateShopperAccountUseCase = get(),
                )
            }
            module.factory {
                AndroidPushNotificationPromptViewModel(
                    androidContext(),
                    androidApplication(),
                    get(),
                )
            }
            module.factory {
                // This is the longest dependency list in the module. All ten get() calls must
                // resolve before the view model can be built, so a single missing binding blocks
                // tenant login.
                AndroidLordaRelViewModel(
                    androidContext(),
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }
            module.factory {
                AndroidTenantForgotPasswordViewModel(
                    context = androidContext(),
                    application = androidApplication(),
                    lordaRelRepository = get(),
                )
            }
            module.factory {
                // The welcome and magic-link view models both resolve deviceAttestationService.
                // The login screens therefore depend on one attestation binding being present in
                // the container.
                AndroidWelcomeViewModel(
                    context = androidContext(),
                    application = androidApplication(),
                    preselectStateLogic = get(),
                    deviceAttestationService = get(),
                    observeAgeVerificationStatusUseCase = get(),
                    observeAnalyticsConsentUseCase = get(),
                    watchIdentityUseCase = get(),
                )
            }
            module.factory {
                AndroidFirebaseMagicLinkLoginViewModel(
                    context = androidContext(),
                    application = androidApplication(),
                    deviceAttestationService = get(),
                    authenticateWithIdentityTokenUseCase = get(),
                    bindIdentityAndMagicLinkUseCase = get(),
                )
            }
            module.factory {
                // watchIdentityUseCase is also resolved by the welcome view model. Being a factory
                // here, its lifetime depends on how that use case itself is declared.
                AndroidOIDCLoginViewModel(
                    context = androidContext(),
                    application = androidApplication(),
                    authenticateWithOIDCUseCase = get(),
                    watchIdentityUseCase = get(),
                )
            }
            // Returns Unit. The registrations change the passed module in place.
            Unit
        }
        else -> {
            p1 as String
            Unit
        }
    }
}
