/*
 * Dispatches on a variant fixed at construction, with a Koin Module or a String as its only input.
 * Variant 2 adds seventeen factory definitions, one per Android identity screen wrapper, each
 * built around one dependency taken from the Koin graph. The remaining branches have no side
 * effects: they return Unit, or throw ClassCastException when p1 is not a String.
 */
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
import org.koin.core.module.Module

/**
 * Variant 2 registers the Android identity view models into the given Koin Module. Every other
 * variant only checks that p1 is a String.
 */
class IdentityModuleHandlers(
    val variant: Int,
) : Function1<Any, Any> {
    /**
     * Variants 0, 1 and 2 are matched exactly; any other value falls to the String check, and a
     * mismatched p1 throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (variant) {
        // Variants 0 and 1 behave the same: each only confirms that p1 is a String.
        0 -> {
            p1 as String
            Unit
        }
        1 -> {
            p1 as String
            Unit
        }
        // Each view model is declared with factory, so Koin builds a new instance on every request
        // and none is shared between screens.
        2 -> (p1 as Module).let { module ->
            // Each wrapper takes the platform view model of its screen, resolved by type.
            module.factory { AccountSettingsViewModelAndroid(get()) }
            // Each get() runs when Koin builds the wrapper, not at registration, so a dependency
            // with no binding fails only on the first request for that wrapper.
            module.factory { AppSettingsViewModelAndroid(get()) }
            module.factory { NotificationSettingsViewModelAndroid(get()) }
            module.factory { AndroidSignInWithPhoneViewModel(get()) }
            module.factory { AndroidCodeVerificationViewModel(get()) }
            module.factory { AndroidCompleteShopperAccountViewModel(get()) }
            module.factory { AndroidLinkLoyaltyIdViewModel(get()) }
            module.factory { AndroidNoLoyaltyCardViewModel(get()) }
            module.factory { AndroidDeleteAccountViewModel(get()) }
            module.factory { AndroidSplashViewModel(get()) }
            module.factory { AndroidUpdateShopperAccountViewModel(get()) }
            module.factory { AndroidPushNotificationPromptViewModel(get()) }
            module.factory { AndroidLordaRelViewModel(get()) }
            module.factory { AndroidTenantForgotPasswordViewModel(get()) }
            module.factory { AndroidWelcomeViewModel(get()) }
            module.factory { AndroidFirebaseMagicLinkLoginViewModel(get()) }
            module.factory { AndroidOIDCLoginViewModel(get()) }
            // Registration returns Unit, so the caller gets nothing back and the Module holds the
            // new definitions.
            Unit
        }
        else -> {
            // Any variant above 2 only checks that p1 is a String.
            p1 as String
            Unit
        }
    }
}
