/*
 * Dispatches on the index fixed at construction, so one function type serves two call sites. Index
 * 0 paints a brush background onto a Compose modifier, and any other index builds an address
 * repository from a Koin scope. Each argument is cast by position, so a mismatched pair throws
 * ClassCastException.
 */
package app.borders

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BackgroundOrRepositoryFactory(private val caseIndex: Int) : (Any, Any) -> Any {
  override fun invoke(p1: Any, p2: Any): Any {
    when (caseIndex) {
      0 -> {
        val modifier = p1 as Modifier
        val brush = p2 as Brush
        return modifier.background(brush = brush)
      }
      else -> {
        val scope = p1 as Scope
        val parameters = p2 as ParametersHolder
        // The remote data source is resolved from the passed scope on every call, and each call
        // constructs a new repository around it.
        return DefaultShopperAddressRepository(scope.get<DefaultShopperAddressRemoteDataSource>())
      }
    }
  }
}
