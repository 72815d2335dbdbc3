package app.koin.definitions

import com.caltano.platform.di.adsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.componentCore.SwiftlyPrireTixViewState
import org.koin.core.scope.Scope

/**
 * type decides how receiver is cast. 0 expects a Scope, and any other value expects a
 * SwiftlyPrireTixViewState.
 */
class RouterOrTapActionLambda(
  val receiver: Any,
  val type: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (type) {
      0 -> {
        return (receiver as Scope).get<BaseNavigationRouter>(adsNavigationRouterQualifier)
      }
      else -> {
        val viewModel = receiver as SwiftlyPrireTixViewState
        // A null tapAction is skipped. The result of tapAction is discarded, so this branch always
        // returns Unit.
        return viewModel.tapAction?.invoke(viewModel.id).let {}
      }
    }
  }
}
