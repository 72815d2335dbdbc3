/*
 * Koin definition that resolves the Android Context from the calling scope and wraps it in a new
 * AndroidMapDirections. Resolution fails if no Context is registered.
 */
package app.core.di

import android.content.Context
import com.caltano.platform.util.android.AndroidMapDirections
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MapDirectionsFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        val context: Context = scope.get()
        return AndroidMapDirections(context)
    }
}
