/*
 * Groups six index-selected bodies behind one untyped function. They build a two-element serial
 * descriptor, toggle a Flag, pass a String to Clipping.fromArgument, ignore a String, URL-encode
 * text, and return a code-verification state copy showing a fresh spinner. Results come back as
 * Any?, so callers cast them to the type their index yields.
 */
package app.di.modules2

import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import java.net.URLEncoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Several small lambdas in one class; [index] picks which body runs.
class FlagAndStateMapFunction(@JvmField val index: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> {
            val `$this$buildClassSerialDescriptor` = arg as ClassSerialDescriptorBuilder
            `$this$buildClassSerialDescriptor`.element("type", String.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("url", String.serializer().descriptor)
        }

        1 -> {
            val it = arg as Flag
            // Builds a new Flag with the same title and name and the checked state inverted; for
            // example, isChecked true becomes false.
            Flag(it.title, it.name, !it.isChecked)
        }

        2 -> {
            val it = arg as String
            SwiftlyHCouponCardViewState.Content.Clipping.fromArgument(it)
        }

        3 -> {
            val it = arg as String
            Unit
        }

        4 -> {
            val text = arg as String
            // Uses form encoding, so spaces become "+" and reserved characters become percent
            // escapes; for example, "a b&c" gives "a+b%26c".
            URLEncoder.encode(text, "UTF-8")
        }

        else -> {
            val state = arg as CodeVerificationModelState
            state.copy(commonState = state.commonState.copy(spinnerViewState = SwiftlySpinnerViewState()))
        }
    }
}
