/*
 * Selects one of four callbacks by selector: describing the serial layout of a settings item,
 * ignoring a string, registering four auth interactors as Koin singletons, and copying
 * LordaRelModelState with isSettingUpAnonymous reset to false. Each branch casts its argument
 * first, so selector and argument type must agree. Any selector other than 0, 1 or 2 falls into
 * the state copy.
 */
package app.di.modules2

import app.cache.coil.CoilLoaderAndSettingsFactory
import app.cache.coil.ImageBuilderAndAccountFactory
import app.cache.coil.ImageResolverAndSessionFactory
import app.cache.coil.InterceptorAndSegmentsFactory
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.DefaultShopperSegmentsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel.LordaRelModelState
import com.caltano.platform.framework.config.serialization.AccountSettingsItemUiStyleSerializer
import com.caltano.platform.framework.config.serialization.ExternalUrlSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class SettingsModuleLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(
        value1: Any?
    ): Any? {
        // The suppression covers the Definition casts in the module branch, which the compiler
        // cannot check because generic types are erased.
        @Suppress("UNCHECKED_CAST")
        return when (selector) {
            0 -> {
                value1 as ClassSerialDescriptorBuilder

                // These six elements get indices 0 to 5 in call order; only key is required, and
                // externalUrl and uiStyle take their descriptors from custom serializers.
                value1.element("key",String.serializer().descriptor,emptyList(),false)
                value1.element("title",String.serializer().descriptor,emptyList(),true)
                value1.element("subtitle",String.serializer().descriptor,emptyList(),true)
                value1.element("visibility",String.serializer().descriptor,emptyList(),true)
                value1.element("externalUrl",ExternalUrlSerializer.descriptor,emptyList(),true)
                value1.element("uiStyle",AccountSettingsItemUiStyleSerializer.descriptor,emptyList(),true)
            }

            1 -> {
                value1 as kotlin.String
                Unit
            }

            2 -> {
                value1 as Module

                // With single, each interactor is one shared instance per Koin container, created
                // on first request; each definition is a factory object built with selector 1.
                value1.single<ShopperAccountInteractor>(definition = ImageBuilderAndAccountFactory(1) as Definition<ShopperAccountInteractor>)

                value1.single<DefaultSettingsInteractor>(definition = CoilLoaderAndSettingsFactory(1) as Definition<DefaultSettingsInteractor>)

                value1.single<DefaultSessionInteractor>(definition = ImageResolverAndSessionFactory(1) as Definition<DefaultSessionInteractor>)

                value1.single<DefaultShopperSegmentsInteractor>(definition = InterceptorAndSegmentsFactory(1) as Definition<DefaultShopperSegmentsInteractor>)
                Unit
            }

            else -> (value1 as LordaRelModelState).copy(isSettingUpAnonymous = false)
        }
    }
}
