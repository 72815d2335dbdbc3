/*
 * Runs one of four actions chosen by the index fixed at construction: a String cast, setting a
 * navigation argument to the string type, registering a PermissionsController singleton in a Koin
 * module, or rebuilding a reward list state. Only the last case returns a new value; the other
 * three return Unit.
 */
package app.ui.input

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.di7.ScopedPointsOrPermissionsFactory
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState
import dev.icerock.moko.permissions.PermissionsController
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class SwitchLambda(private val caseIndex: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Each branch casts the argument to the type it needs, so pairing an index with the wrong
        // argument type throws ClassCastException.
        when (caseIndex) {
            0 -> {
                val p1 = p1 as String
            }
            1 -> {
                val p1 = p1 as NavArgumentBuilder
                // With NavType.StringType, the navigation argument is read as a string.
                p1.type = NavType.StringType
            }
            2 -> {
                val p1 = p1 as Module
                // The factory with index 1 is cast to a Koin Definition and registered with
                // single, so the module provides one shared PermissionsController.
                p1.single<PermissionsController>(definition = ScopedPointsOrPermissionsFactory(1) as Definition<PermissionsController>)
            }
            else -> {
                val p1 = p1 as RewardListModelState
                // Keeps the first twelve values and clears the thirteenth
                return p1.copy(
                    p1.component1(),
                    p1.component2(),
                    p1.component3(),
                    p1.component4(),
                    p1.component5(),
                    p1.component6(),
                    p1.component7(),
                    p1.component8(),
                    p1.component9(),
                    p1.component10(),
                    p1.component11(),
                    p1.component12(),
                    null
                )
            }
        }
        // Reached only by cases 0 to 2, because the last case has already returned its copy.
        return Unit
    }
}
