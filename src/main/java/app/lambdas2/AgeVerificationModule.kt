/*
 * Either ignores a string or, for any branch but 0, registers an age-verification interactor
 * singleton in the given Koin module.
 */
package app.lambdas2

import app.di.modules5.RepositorySingleDefinitions
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import org.koin.core.module.Module

class AgeVerificationModule(val innerBranch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (innerBranch) {
            0 -> {
                p1 as String
                Unit
            }
            else -> {
                p1 as Module
                // Scope and parameters pass straight to the factory, and a result of another type
                // fails this cast when the singleton is created.
                p1.single<DefaultAgeVerificationInteractor> { RepositorySingleDefinitions(1)(this, it) as DefaultAgeVerificationInteractor }
                Unit
            }
        }
    }
}
