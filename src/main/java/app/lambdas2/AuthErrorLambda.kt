package app.lambdas2

import com.caltano.platform.framework.errors.Error

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class AuthErrorLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Cases 0, 1, 2 and every caseId above 3 return Unit.
     */
    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> Unit
            1 -> {
                o as String
                Unit
            }
            2 -> Unit
            // A new Error.Unknown is created on every call. The wrapped exception is carried as
            // data and never thrown here.
            3 -> Error.Unknown(IllegalStateException("Failed to sign in with custom token"))
            else -> Unit
        }
    }
}
