/*
 * Dispatches on selector. Selectors 0 and 1 only cast their argument to String or Boolean and
 * return Unit. Any other selector treats the argument as a Koin Module and registers the auth
 * layer's singletons in it. Each registration either passes a prebuilt Definition object cast to
 * the target type, or builds the instance with Koin's constructor DSL. Koin creates singles lazily
 * on first get, so the order of registration does not set the order of construction.
 */
package app.lambdas2

import app.di.modules.AgeVerificationDetailsDefinitions
import app.di.modules.AgeVerificationErrorDefinitions
import app.di.modules.AgeVerificationLandingDefinitions
import app.di.modules.CarouselViewModelDefinition
import app.di.modules.DetailsViewModelDefinition
import app.di.modules.ErrorViewModelDefinition
import app.di.modules.LandingViewModelDefinition
import app.di.modules.OtpViewModelDefinition
import com.caltano.platform.data.auth.DefaultCustomPhoneAuthRemoteDataSource
import com.caltano.platform.data.auth.DefaultCustomPhoneAuthRepository
import com.caltano.platform.data.auth.DefaultOpenIdConfigRemoteDatasource
import com.caltano.platform.data.auth.DefaultOpenIdConfigRepository
import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.DefaultShopperAccountRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRemoteDataSource
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.auth.TokenOverrideDataSource
import com.caltano.platform.data.auth.koin.InMemorySegmentsLocalDataSourceDefinition
import com.caltano.platform.data.auth.koin.SettingsLocalDataSourceDefinition
import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRemoteDataSource
import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRepository
import com.caltano.platform.data.auth.segments.InMemoryShopperSegmentsLocalDataSource
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.swiftlyservice.consumer.api.AccountFinishPhoneVerificationApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountStartPhoneVerificationApi
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.new

// Small lambdas merged into one class; [selector] picks the body that runs.
class AuthKoinModuleLambda(@JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * The Definition casts below cannot be checked at runtime because of type erasure, so a
     * mismatched definition would only show up as a ClassCastException where the resolved instance
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                // Selector 0 only checks that the argument is a String.
                p1 as String
                Unit
            }
            // The cast is to non-null Boolean, so both a null and a non-Boolean argument throw
            // ClassCastException.
            1 -> {
                p1 as Boolean
                Unit
            }
            else -> {
                val module = p1 as Module
                // Auth data singletons registered in the root scope.
                module.single<SettingsLocalDataSource>(definition = SettingsLocalDataSourceDefinition(clearablesQualifier) as Definition<SettingsLocalDataSource>)
                // The type argument is the key Koin stores the binding under, so consumers must
                // ask for these exact classes.
                module.single<TokenOverrideDataSource>(definition = DetailsViewModelDefinition(1) as Definition<TokenOverrideDataSource>)
                module.single<DefaultSettingsRepository>(definition = OtpViewModelDefinition(1) as Definition<DefaultSettingsRepository>)
                // new calls the constructor with one get() per parameter, so every parameter type
                // must itself be registered; a missing one fails on first resolution, not at
                // registration.
                module.single<DefaultShopperAccountRepository> { new(::DefaultShopperAccountRepository) }
                module.single<DefaultApi>(definition = AgeVerificationDetailsDefinitions(1) as Definition<DefaultApi>)
                // This DefaultApi is fully qualified because its simple name clashes with the
                // consumer DefaultApi registered above; the two stay separate bindings.
                module.single<com.caltano.platform.swiftlyservice.adsegments.api.DefaultApi>(definition = AgeVerificationLandingDefinitions(1) as Definition<com.caltano.platform.swiftlyservice.adsegments.api.DefaultApi>)
                module.single<DefaultShopperIdAuthRemoteDataSource>(definition = AgeVerificationErrorDefinitions(1) as Definition<DefaultShopperIdAuthRemoteDataSource>)
                module.single<DefaultShopperIdAuthRepository> { new(::DefaultShopperIdAuthRepository) }
                // The phone verification APIs, built like the register API (shopper-account requester).
                module.single { AccountStartPhoneVerificationApi(get(shopperAccountAuthorizedRequesterQualifier), get(), true, get()) }
                module.single { AccountFinishPhoneVerificationApi(get(shopperAccountAuthorizedRequesterQualifier), get(), true, get()) }
                module.single<DefaultCustomPhoneAuthRemoteDataSource> { new(::DefaultCustomPhoneAuthRemoteDataSource) }
                module.single<DefaultCustomPhoneAuthRepository> { new(::DefaultCustomPhoneAuthRepository) }
                module.single<DefaultShopperSegmentsRemoteDataSource> { new(::DefaultShopperSegmentsRemoteDataSource) }
                module.single<DefaultShopperSegmentsRepository>(definition = LandingViewModelDefinition(1) as Definition<DefaultShopperSegmentsRepository>)
                module.single<DefaultOpenIdConfigRemoteDatasource>(definition = ErrorViewModelDefinition(1) as Definition<DefaultOpenIdConfigRemoteDatasource>)
                module.single<DefaultOpenIdConfigRepository>(definition = CarouselViewModelDefinition(1) as Definition<DefaultOpenIdConfigRepository>)
                module.single<InMemoryShopperSegmentsLocalDataSource>(definition = InMemorySegmentsLocalDataSourceDefinition(clearablesQualifier) as Definition<InMemoryShopperSegmentsLocalDataSource>)
                Unit
            }
        }
    }
}
