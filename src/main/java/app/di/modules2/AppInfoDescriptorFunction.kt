/*
 * Holds six index-selected bodies that each take one untyped argument and return Any?. Index 0
 * builds a six-element serial descriptor of Strings, an Int and a Boolean. Index 1 copies an
 * on-sale model state with its product card list emptied. Index 3 passes a String to
 * Clipping.fromValue and returns its result, and indices 2 and 4 cast a Boolean or String and
 * return Unit. The default branch configures a navigation argument, and since every body casts
 * first, the caller must pass the receiver type that matches the index.
 */
package app.di.modules2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Several small lambdas in one class; [index] picks which body runs.
class AppInfoDescriptorFunction(@JvmField val index: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> {
            val `$this$buildClassSerialDescriptor` = arg as ClassSerialDescriptorBuilder
            `$this$buildClassSerialDescriptor`.element("appName", String.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("appId", String.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("versionString", String.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("versionCode", Int.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("isInternalBuild", Boolean.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("appStoreId", String.serializer().descriptor)
        }

        1 -> {
            val state = arg as OnSaleForYouModelState
            state.copy(vProductCardViewStates = emptyList())
        }

        2 -> {
            val it = arg as Boolean
            Unit
        }

        3 -> {
            val it = arg as String
            SwiftlyHCouponCardViewState.Content.Clipping.fromValue(it)
        }

        4 -> {
            val it = arg as String
            Unit
        }

        else -> {
            // This branch covers index 5 and any other unmatched index. It makes the argument a
            // String type and sets "default" as the value used when none is supplied.
            val `$this$navArgument` = arg as NavArgumentBuilder
            `$this$navArgument`.type = NavType.StringType
            `$this$navArgument`.defaultValue = "default"
            Unit
        }
    }
}
