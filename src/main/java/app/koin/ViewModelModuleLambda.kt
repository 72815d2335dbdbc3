/*
 * Holds three unrelated callbacks, chosen by type. Type 0 moves an age-verification carousel state
 * to its last screen and marks it final. Type 1 maps any Error to the settings UnknownError. Any
 * other type registers five flyer and coupon view-model factories on a Koin Module. The argument
 * is cast without a check, so the caller must pass the class that matches the type number.
 */
package app.koin

import app.di.definitions3.CodeVerificationDefinition
import app.di.definitions3.IdentityFlyersDefinitions
import app.di.definitions3.SplashDefinition
import app.di.loyalty.FullscreenFlyerFactory
import app.di.loyalty.LinkLoyaltyIdDefinitionLambda
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselModelState
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselScreen
import com.caltano.platform.flyers.presentation.allcoupons.AndroidViewAllCouponsViewModel
import com.caltano.platform.flyers.presentation.allproducts.AndroidViewAllProductsViewModel
import com.caltano.platform.flyers.presentation.details.AndroidSwiftlyFlyerScreenViewModel
import com.caltano.platform.flyers.presentation.fullscreen.AndroidFullscreenFlyerViewModel
import com.caltano.platform.flyers.presentation.list.AndroidFlyersListViewModel
import com.caltano.platform.framework.errors.Error
import org.koin.core.definition.Definition
import org.koin.core.module.Module

@Suppress("UNCHECKED_CAST")
class ViewModelModuleLambda(private val type: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (type) {
        0 -> {
            val state = p1 as AgeVerificationCarouselModelState
            with(state) {
                // lastIndex picks the final entry of screens. An empty screens list would give an
                // index of -1, and the lookup would throw.
                val currentScreens = AgeVerificationCarouselScreen.screens
                this.copy(
                    currentScreen = currentScreens[currentScreens.lastIndex],
                    isFinalScreen = true
                )
            }
        }
        1 -> {
            val error = p1 as Error
            with(error) {
                SettingsInteractor.SettingsError.UnknownError
            }
        }
        else -> {
            // Koin builds a new instance from each factory on every resolution. The definition
            // objects are cast to Definition without a check, so what they return is only checked
            // when each view model is resolved.
            val module = p1 as Module
            with(module) {
                factory<AndroidFlyersListViewModel>(
                    definition = SplashDefinition(2) as Definition<AndroidFlyersListViewModel>
                )
                factory<AndroidSwiftlyFlyerScreenViewModel>(
                    definition = CodeVerificationDefinition(2) as Definition<AndroidSwiftlyFlyerScreenViewModel>
                )
                factory<AndroidViewAllProductsViewModel>(
                    definition = IdentityFlyersDefinitions(2) as Definition<AndroidViewAllProductsViewModel>
                )
                factory<AndroidViewAllCouponsViewModel>(
                    definition = LinkLoyaltyIdDefinitionLambda(1) as Definition<AndroidViewAllCouponsViewModel>
                )
                factory<AndroidFullscreenFlyerViewModel>(
                    definition = FullscreenFlyerFactory(1) as Definition<AndroidFullscreenFlyerViewModel>
                )
            }
            // The module branch returns Unit, not the result of the last factory call.
            Unit
        }
    }
}
