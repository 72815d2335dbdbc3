/*
 * Implements five single-argument bodies behind one function class, and each body casts its
 * untyped argument to the receiver it expects before acting. Index 0 adds three String elements to
 * a serial class descriptor. Index 3 registers one singleton in a Koin module. The default branch
 * returns a code-verification state copy with its spinner cleared. Indices 1 and 2 only cast a
 * String and return Unit, so an argument of the wrong type for the chosen index throws
 * ClassCastException.
 */
package app.di.modules2

import app.tordatec.TordaTecViewLinksDefinition
import com.caltano.platform.feature.identity.domain.DefaultAnonymousStoreInteractor
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Several small lambdas in one class; [index] picks which body runs.
class AnonymousStoreDiModuleFunction(@JvmField val index: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> {
            val `$this$buildClassSerialDescriptor` = arg as ClassSerialDescriptorBuilder
            `$this$buildClassSerialDescriptor`.element("url", String.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("displayType", String.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("displayText", String.serializer().descriptor)
        }

        1 -> {
            arg as String
            Unit
        }

        2 -> {
            val it = arg as String
            Unit
        }

        3 -> {
            val `$this$module` = arg as Module
            `$this$module`.single<DefaultAnonymousStoreInteractor>(
                definition = TordaTecViewLinksDefinition(1) as Definition<DefaultAnonymousStoreInteractor>,
            )
            Unit
        }

        else -> {
            val state = arg as CodeVerificationModelState
            // Any index other than 0 to 3 lands here, negative or too-large values included, so
            // such an index is treated as a spinner-clearing state copy.
            state.copy(commonState = state.commonState.copy(spinnerViewState = null))
        }
    }
}
