package app.core.di

import com.caltano.platform.ui.componentCore.SwiftlyCategoryTabViewState
import com.caltano.platform.util.SystemTimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimeProviderLambda(private val id: Int) : Function2<Any, Any, Any> {
  override fun invoke(`p1`: Any, `p2`: Any): Any {
    return when (id) {
      0 -> {
        val scope = `p1` as Scope
        val parameters = `p2` as ParametersHolder
        SystemTimeProvider
      }
      else -> {
        val total = `p1` as Int
        val tab = `p2` as SwiftlyCategoryTabViewState
        // Adds the tab's id, read as a number, to the running Int, e.g. 3 plus tab id "4" gives 7.
        // Int addition wraps silently on overflow.
        total + tab.id.toInt()
      }
    }
  }
}
