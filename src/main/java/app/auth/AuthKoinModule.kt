/*
 * Registers two auth interactors as Koin singletons when kind is 0 and input is a Module; any
 * other kind leaves input untouched.
 */
package app.auth

import app.di4.BrimeLioLoggerDefinition
import com.caltano.platform.domain.auth.firebase.DefaultCustomOIDCAuthInteractor
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class AuthKoinModule(
    private val kind: Int,
) : Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                // Throws ClassCastException when kind 0 gets something other than a Module.
                val module = input as Module
                module.single<FirebasePhoneAuthInteractor>(definition = FirebasePhoneAuthInteractorDefinition())

                // This cast is unchecked, which the suppression on invoke covers.
                module.single<DefaultCustomOIDCAuthInteractor>(
                    definition = BrimeLioLoggerDefinition(2) as Definition<DefaultCustomOIDCAuthInteractor>,
                )
            }
            // Takes a string and does nothing with it.
            else -> Unit
        }
    }
}
