package ui.navargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState

/**
 * Nullable navigation argument setup, telemetry emission, or a [LinkLoyaltyIdModelState] update, selected by [caseIndex].
 */
public class NavArgumentStateFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Any caseIndex other than 0 or 1 takes the model branch; p1 must match its case or the cast
     * throws.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type = NavType.k
            // marks the argument as nullable
            builder.a.b = true
            Unit
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val emit = p1 as (String) -> Unit
            // The emitted string is fixed and does not depend on any input.
            emit.invoke("pendingTelemetry")
            Unit
        }
        else -> {
            (p1 as LinkLoyaltyIdModelState).copy(showInputError = false)
        }
    }
}
