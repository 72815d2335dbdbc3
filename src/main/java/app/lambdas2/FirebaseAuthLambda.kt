/*
 * Backs a two-argument callback. Index 0 returns Unit, and any other index acts as a Koin
 * definition that returns FirebaseAuth.getInstance().
 */
package app.lambdas2

import com.google.firebase.auth.FirebaseAuth
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared callback; index selects which body runs.
class FirebaseAuthLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
    // The casts throw unless both arguments are Strings, even though the result is always Unit.
    0 -> Unit.also { p1 as String; p2 as String }
    else -> createFirebaseAuth(p1 as Scope, p2 as ParametersHolder)
  }

  private fun createFirebaseAuth(it: Scope, paramsHolder: ParametersHolder): FirebaseAuth = FirebaseAuth.getInstance()
}
