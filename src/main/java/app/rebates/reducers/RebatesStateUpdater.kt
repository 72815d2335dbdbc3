package app.rebates.reducers

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

/**
 * Either copies the captured claim errors into a [RebatesListModelState], or configures a
 * non-nullable boolean navigation argument whose default comes from the captured start event.
 */
class RebatesStateUpdater(
    val captured: Any?,
    val kind: Int,
) : (Any) -> Any {
    /**
     * Kind 0 needs a RebatesListModelState and returns its copy. Any other kind needs a
     * NavArgumentBuilder and returns Unit.
     */
    override fun invoke(it: Any): Any = when (kind) {
        // The captured value must already be the type of claimingErrorsDueToAuth, because the cast
        // below does not check it.
        0 -> (it as RebatesListModelState).copy(claimingErrorsDueToAuth = captured.uncheckedCast())
        else -> {
            val builder = it as NavArgumentBuilder
            builder.type = NavType.BoolType
            builder.nullable = false
            val selector = captured as? PrireTixStartEvent.StartPrireTix
            // Any other start event falls back to true
            builder.defaultValue = selector?.navigationFlag ?: true
            // The builder is changed in place, so the result carries no value.
            Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
