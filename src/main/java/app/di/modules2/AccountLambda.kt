/*
 * Bundles six unrelated one-argument callbacks into one function type, and the selector fixed at
 * construction picks the body: a serial descriptor builder, two string no-ops, an account id
 * getter, a state copy and a Koin registration. Each branch casts its argument first, so every
 * selector must be paired with the argument type it expects.
 */
package app.di.modules2

import app.cache.coil.ImageResolverAndSessionFactory
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.feature.webview.presentation.AndroidWebViewViewModel
import com.caltano.platform.framework.config.serialization.AccountSettingsItemSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class AccountLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value1: Any?): Any? {
        return when (selector) {
            0 -> {
                value1 as ClassSerialDescriptorBuilder

                // Call order sets element indices, so key is 0 and items is 3; only key is
                // required, and the last argument marks the other three optional.
                value1.element("key",String.serializer().descriptor,emptyList(),false)
                value1.element("title",String.serializer().descriptor,emptyList(),true)
                value1.element("visibility",String.serializer().descriptor,emptyList(),true)
                value1.element("items",ListSerializer(AccountSettingsItemSerializer).descriptor,emptyList(),true)
            }

            1 -> {
                value1 as kotlin.String
                Unit
            }

            2 -> {
                value1 as kotlin.String
                Unit
            }

            3 -> (value1 as ShopperAccount).id

            4 -> (value1 as CodeVerificationModelState).copy(isSettingUpAnonymous = false)

            else -> {
                value1 as Module

                // A factory definition makes Koin build a new AndroidWebViewViewModel on every
                // request rather than share one.
                @Suppress("UNCHECKED_CAST")
                value1.factory<AndroidWebViewViewModel>(definition = ImageResolverAndSessionFactory(2) as Definition<AndroidWebViewViewModel>)
                Unit
            }
        }
    }
}
