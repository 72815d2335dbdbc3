/*
 * Model state for the no-loyalty-card screen, pairing the shared common state with an optional
 * store detail and two boolean flags.
 */
package com.caltano.platform.feature.identity.presentation.noloyaltycard

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class NoLoyaltyCardModelState(
    override val commonState: CommonState,
    val storeDetail: StoreDetailV2?,
    val isSettingUpAnonymous: Boolean,
    val isContinueLoading: Boolean,
) : StateCommon {
    /**
     * Copies with only commonState swapped; the Any return type means callers must cast the result
     * back.
     */
    override fun copyCommon(commonState: CommonState): Any {
        return copy(commonState = commonState)
    }
}
