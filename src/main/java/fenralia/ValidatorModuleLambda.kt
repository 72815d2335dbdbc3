/*
 * Implements a two-argument callback chosen by selector. Selector 0 returns a swipe threshold at
 * 0.8 of the distance between anchors. Selector 1 builds a new email validator for a Koin
 * definition. Any other value returns Unit. Each branch casts its arguments first, so wrong types
 * throw ClassCastException.
 */
package fenralia

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import com.caltano.platform.util.email.DefaultEmailValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@OptIn(ExperimentalMaterialApi::class)
class ValidatorModuleLambda(private val selector: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (selector) {
            0 -> {
                val velocityFraction = p1 as Int
                val fling = p2  as Int
                FractionalThreshold(0.8f)
              }
            1 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                DefaultEmailValidator()
              }
            else -> {
              val email = p1 as String
              val analyticsName = p2 as Boolean
              Unit
            }
        }
    }
}
