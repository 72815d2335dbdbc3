package koinmodules

import com.caltano.platform.feature.identity.presentation.navigation.SplashContext
import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState
import com.caltano.platform.framework.compose.koin.navigationContextQualifier
import com.caltano.platform.framework.ui.navigation.NavigationContext
import org.koin.core.module.Module

/**
 * The selector picks the branch, and each branch casts p1 to its own receiver type, so a
 * mismatched argument throws ClassCastException. Any selector outside 0–3, including negatives,
 * falls to the last branch.
 */
class MiscModuleLambda(private val selector: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (selector) {
            0 -> {
                val module = p1 as Module
                // Registers the start NavigationContext under navigationContextQualifier, which
                // resolves to the SplashContext object.
                module.single<NavigationContext>(
                  navigationContextQualifier,
                  definition = { SplashContext.INSTANCE }
                )
                Unit
              }
            1 -> {
                val state = p1 as ProductListModelState
                // Resets the list and its count together, giving an empty list and a count of 0.
                state.copy(
                  hProductCardViewStates = emptyList(),
                  productsCount = 0,
                )
              }
            2 -> {
                // The message is discarded: the value is only checked to be a String.
                p1 as String
                Unit
              }
            3 -> {
                val it = p1 as String
                Unit
              }
            else -> {
                // The link tester's default URL encoding: the text as it is.
                val it = p1 as String
                it
              }
        }
    }
}
