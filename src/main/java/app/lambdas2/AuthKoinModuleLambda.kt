package app.lambdas2

import app.di.definitions.CustomPhoneAuthRemoteDataSourceDefinition
import app.di.definitions.CustomPhoneAuthRepositoryDefinition
import app.di.definitions.ShopperAccountRepositoryDefinition
import app.di.definitions.ShopperIdAuthRepositoryDefinition
import app.di.definitions.ShopperSegmentsRemoteDataSourceDefinition
import app.di.modules.AdSegmentsApiDefinitions
import app.di.modules.ConsumerApiDefinitions
import app.di.modules.OpenIdConfigRemoteDatasourceDefinitions
import app.di.modules.OpenIdConfigRepositoryDefinitions
import app.di.modules.SettingsRepositoryDefinitions
import app.di.modules.ShopperIdAuthRemoteDataSourceDefinitions
import app.di.modules.ShopperSegmentsRepositoryDefinitions
import app.di.modules.TokenOverrideDataSourceDefinitions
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
import com.caltano.platform.data.auth.koin.IntoSetSingleDefinition1
import com.caltano.platform.data.auth.koin.IntoSetSingleDefinition2
import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRemoteDataSource
import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRepository
import com.caltano.platform.data.auth.segments.InMemoryShopperSegmentsLocalDataSource
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Small lambdas merged into one class; [selector] picks the body that runs.
class AuthKoinModuleLambda(@JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * These casts cannot check Definition's generic type, which is erased; a definition producing
     * the wrong class fails only when Koin resolves that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                // Selector 0 forwards the tapped string to the available coupon card's action and
                // returns its result.
                SwiftlyVCouponCardViewState.Content.Available.onAction(p1 as String)
            }
            1 -> {
                // Selector 1 only checks that the argument is a Boolean; anything else throws
                // ClassCastException.
                p1 as Boolean
                Unit
            }
            else -> {
                // Every other selector fills the given Koin module. Each single keeps one instance
                // and is built lazily on first get, so the order below does not set creation
                // order.
                val module = p1 as Module
                // Auth data singletons registered in the root scope.
                module.single<SettingsLocalDataSource>(definition = IntoSetSingleDefinition1(clearablesQualifier))
                module.single<TokenOverrideDataSource>(definition = TokenOverrideDataSourceDefinitions(1) as Definition<TokenOverrideDataSource>)
                module.single<DefaultSettingsRepository>(definition = SettingsRepositoryDefinitions(1) as Definition<DefaultSettingsRepository>)
                module.single<DefaultShopperAccountRepository>(definition = ShopperAccountRepositoryDefinition())
                module.single<DefaultApi>(definition = ConsumerApiDefinitions(1) as Definition<DefaultApi>)
                // This DefaultApi is a different class from the consumer DefaultApi above, so it
                // is named in full and the two registrations get distinct keys.
                module.single<com.caltano.platform.swiftlyservice.adsegments.api.DefaultApi>(definition = AdSegmentsApiDefinitions(1) as Definition<com.caltano.platform.swiftlyservice.adsegments.api.DefaultApi>)
                module.single<DefaultShopperIdAuthRemoteDataSource>(definition = ShopperIdAuthRemoteDataSourceDefinitions(1) as Definition<DefaultShopperIdAuthRemoteDataSource>)
                module.single<DefaultShopperIdAuthRepository>(definition = ShopperIdAuthRepositoryDefinition(0) as Definition<DefaultShopperIdAuthRepository>)
                module.single<DefaultCustomPhoneAuthRemoteDataSource>(definition = CustomPhoneAuthRemoteDataSourceDefinition())
                module.single<DefaultCustomPhoneAuthRepository>(definition = CustomPhoneAuthRepositoryDefinition())
                module.single<DefaultShopperSegmentsRemoteDataSource>(definition = ShopperSegmentsRemoteDataSourceDefinition())
                module.single<DefaultShopperSegmentsRepository>(definition = ShopperSegmentsRepositoryDefinitions(1) as Definition<DefaultShopperSegmentsRepository>)
                module.single<DefaultOpenIdConfigRemoteDatasource>(definition = OpenIdConfigRemoteDatasourceDefinitions(1) as Definition<DefaultOpenIdConfigRemoteDatasource>)
                module.single<DefaultOpenIdConfigRepository>(definition = OpenIdConfigRepositoryDefinitions(1) as Definition<DefaultOpenIdConfigRepository>)
                module.single<InMemoryShopperSegmentsLocalDataSource>(definition = IntoSetSingleDefinition2(clearablesQualifier))
                // Returns Unit; the module is changed in place.
                Unit
            }
        }
    }
}
