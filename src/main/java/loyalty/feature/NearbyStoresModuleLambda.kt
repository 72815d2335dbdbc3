/*
 * Combines unrelated jobs behind one integer selector. Selector 0 maps store-location DTOs to
 * NearbyStore domain models. Selector 1 registers the age-verification view models and a qualified
 * navigation router as Koin factories. Any other selector only casts its argument to String.
 */
package loyalty.feature

import app.di.modules.AgeVerificationDetailsDefinitions
import app.di.modules.AgeVerificationErrorDefinitions
import app.di.modules.AgeVerificationLandingDefinitions
import app.di.modules.OtpAndCartDefinitions
import app.di2.NavigationRouterFactory
import app.di2.ViewModelFactoryFunction
import com.caltano.platform.di.ageVerificationNavigationRouterQualifier
import com.caltano.platform.domain.loyalty.models.nearbystores.NearbyStore
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsViewModel
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationErrorViewModel
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationLandingViewModel
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationOTPViewModel
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.swiftlyservice.loyalty.model.StoreLocationDto
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Several lambdas share this class; the constructor argument picks which body runs.
class NearbyStoresModuleLambda(val hasAnswer42: Int) : Function1<Any?, Any?> {
    /**
     * Because of erasure, the casts to List and Definition cannot check their type arguments at
     * runtime, so a wrong element or result type appears only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (hasAnswer42) {
        // address2 is added after a single space only when it is non-null: "12 Main St" with "Unit
        // 4" gives "12 Main St Unit 4", while a null address2 leaves "12 Main St". An empty list
        // maps to an empty list.
        0 -> (p1 as List<StoreLocationDto>).map { nearbyStoreDto -> NearbyStore(storeId = nearbyStoreDto.bannerStoreId, storeLocation = nearbyStoreDto.address1 + (nearbyStoreDto.address2?.let({ secondLine -> " " + secondLine }) ?: ""), storeDistance = nearbyStoreDto.distance) }
        1 -> with(p1 as Module) {
            // Factories create a new view model on each resolution. Each cast checks only that the
            // object is a two-argument function, so a wrong result type fails only when that
            // factory is resolved.
            factory<AgeVerificationDetailsViewModel>(definition = AgeVerificationDetailsDefinitions(0) as Definition<AgeVerificationDetailsViewModel>)
            factory<AgeVerificationLandingViewModel>(definition = AgeVerificationLandingDefinitions(0) as Definition<AgeVerificationLandingViewModel>)
            factory<AgeVerificationErrorViewModel>(definition = AgeVerificationErrorDefinitions(0) as Definition<AgeVerificationErrorViewModel>)
            factory<AgeVerificationCarouselViewModel>(definition = ViewModelFactoryFunction(1) as Definition<AgeVerificationCarouselViewModel>)
            factory<AgeVerificationOTPViewModel>(definition = OtpAndCartDefinitions(0) as Definition<AgeVerificationOTPViewModel>)
            // The router is registered under the age-verification qualifier, so it is found only
            // when that qualifier is requested, not as the unqualified BaseNavigationRouter.
            factory<BaseNavigationRouter>(qualifier = ageVerificationNavigationRouterQualifier, definition = NavigationRouterFactory(1) as Definition<BaseNavigationRouter>)
            Unit
        }

        2 -> {
            // A non-String argument makes this cast throw, and the value is otherwise ignored.
            p1 as String
            Unit
        }

        else -> {
            p1 as String
            Unit
        }
    }
}
