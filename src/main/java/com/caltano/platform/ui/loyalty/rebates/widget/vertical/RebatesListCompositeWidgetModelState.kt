/*
 * Holds the rebates list widget's model state as shared common state plus its children's view
 * state. A factory supplies the starting instance, built from default values.
 */
package com.caltano.platform.ui.loyalty.rebates.widget.vertical

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory

internal data class RebatesListCompositeWidgetModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {
    /**
     * Builds a new instance with copy instead of changing this one, so any earlier state object
     * stays as it was.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): RebatesListCompositeWidgetModelState = copy(commonState = common, childrenViewState = childrenViewState)
}

internal class RebatesListCompositeWidgetModelStateFactory : ModelStateFactory {
    override fun initialModelState() = RebatesListCompositeWidgetModelState(CommonState(), CommonViewState())
}
