/*
 * Model state with the entered email, its validity flag and a nullable save status, plus the
 * shared common state.
 */
package com.caltano.platform.ui.cashback.account.email

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class CashbackEmailModelState(
    override val commonState: CommonState,
    val email: String,
    val saveEmailState: EmailSaveState?,
    val isValidEmail: Boolean,
) : StateCommon {
    /**
     * Replaces only commonState and keeps the email, validity and save status as they are.
     */
    override fun copyCommon(commonState: CommonState): StateCommon {
        return copy(commonState = commonState)
    }
}
