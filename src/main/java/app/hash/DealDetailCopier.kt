package app.hash

import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailModelState

/**
 * Clears the last field of the state and keeps the others.
 */
internal class DealDetailCopier : Function1<DealDetailModelState, DealDetailModelState> {
    /**
     * This is a positional copy: the fourth constructor parameter becomes null and the first three
     * keep their values.
     */
    override fun invoke(value: DealDetailModelState): DealDetailModelState =
        value.copy(value.component1(), value.component2(), value.component3(), null)
}
