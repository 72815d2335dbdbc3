/*
 * Koin definitions picked by id. Branch 0 gives the analytics dispatcher. Any id other than 0 or 1
 * builds a DefaultHomePageInteractor from the scope's background dispatcher and
 * DefaultHomePageRepository, so both must be resolvable when it runs.
 */
package app.core.di

import com.caltano.platform.data.homepage.impl.DefaultHomePageRepository
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.homepage.DefaultHomePageInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DispatcherAndInteractorLambda(private val id: Int) : Function2<Any, Any, Any> {
  override fun invoke(`p1`: Any, `p2`: Any): Any {
    return when (id) {
      0 -> {
        val scope = `p1` as Scope
        val parameters = `p2` as ParametersHolder
        // limitedParallelism(1) stops tasks sent here from running at the same time as each other,
        // while still borrowing threads from Default.
        Dispatchers.Default.limitedParallelism(1)
      }
      1 -> {
        val couponId = `p1` as String
        val clipState = `p2` as Boolean
        Unit
      }
      else -> {
        val scope = `p1` as Scope
        val parameters = `p2` as ParametersHolder
        DefaultHomePageInteractor(scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier), scope.get<DefaultHomePageRepository>())
      }
    }
  }
}
