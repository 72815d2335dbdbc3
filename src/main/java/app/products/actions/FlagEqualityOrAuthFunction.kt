package app.products.actions

import com.caltano.platform.domain.auth.AuthenticationStatus.Unauthenticated
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.feature.products.presentation.search.Flag

/**
 * Compares a flag with the [captured] one, or stores the [captured] unauthenticated reason in the
 * code verification state; [kind] selects which one runs.
 */
class FlagEqualityOrAuthFunction(
    private val captured: Any,
    private val kind: Int,
) : (Any) -> Any {

    /**
     * Any kind other than 0 records the reason and also clears isSettingUpAnonymous.
     */
    override fun invoke(o: Any): Any = when (kind) {
        // Flags match by title alone. filterName and isChecked are not compared.
        0 -> (o as Flag).title == (captured as Flag).title
        else -> (o as CodeVerificationModelState).copy(
            skipFailedWithUnauthenticatedReason = (captured as Unauthenticated<*>).reason,
            isSettingUpAnonymous = false
        )
    }
}
