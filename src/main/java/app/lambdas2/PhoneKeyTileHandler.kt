/*
 * Chooses by caseIndex between three behaviours: logging a debug message for a string, clearing a
 * phone key tile's entered number, or mapping any Error to SettingsError.UnknownError.
 */
package app.lambdas2

import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileModelState
import com.caltano.platform.util.logger

class PhoneKeyTileHandler(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                p1 as String
                logger.d { "SwiftlyCircularCore 'Maximal None' View All Button Action" }
                kotlin.Unit
                
            }
            1 -> {
                p1 as PhoneKeyTileModelState
                // Only currentPhoneNumber is reset to null; every other field of the state is
                // copied unchanged.
                p1.copy(
                    currentPhoneNumber = null
                )
            }
            else -> {
                p1 as com.caltano.platform.framework.errors.Error
                SettingsInteractor.SettingsError.UnknownError
                
            }
        }
    }
}
