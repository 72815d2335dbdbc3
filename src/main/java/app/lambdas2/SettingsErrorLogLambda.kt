package app.lambdas2

import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.util.logger

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class SettingsErrorLogLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Only case 1 reads o. Case 0 logs at verbose level, case 2 returns UnknownError, and every
     * caseId above 2 returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> {
                logger.v { "Tapped 'Vertical Expiry Hug'" }
                Unit
            }
            1 -> (o as String).let { Unit }
            2 -> SettingsInteractor.SettingsError.UnknownError
            else -> Unit
        }
    }
}
