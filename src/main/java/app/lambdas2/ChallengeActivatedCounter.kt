/*
 * Selects one of three one-argument behaviours by caseIndex: logging a debug line for a string
 * action, wrapping a Boolean in a ShouldShowScreenResult, or counting challenges.
 */
package app.lambdas2

import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.util.logger

class ChallengeActivatedCounter(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                // The string is only type-checked; its value is not read.
                p1 as String
                logger.d { "SwiftlyCircularCore 'Maximal None' Add To List Button Action" }
                kotlin.Unit
                
            }
            1 -> {
                SettingsInteractor.SettingsResult.ShouldShowScreenResult(p1 as kotlin.Boolean)
                
            }
            else -> {
                // Counts the entries whose status is ACTIVE. An empty list gives 0, and a list of
                // three with one ACTIVE gives 1.
                var i = 0
                for (element in p1 as List<Challenge>) {
                    if (element.status == ChallengeStatus.ACTIVE) {
                        i++
                    }
                }
                i
            }
        }
    }
}
