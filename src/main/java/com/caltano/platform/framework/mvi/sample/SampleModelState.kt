/*
 * Holds the login inputs, progress flag and error; copyCommon swaps only the common state and
 * keeps every other field.
 */
package com.caltano.platform.framework.mvi.sample

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class SampleModelState(
    val email: String,
    val password: String,
    val loginInProgress: Boolean,
    val error: LoginError?,
    override val commonState: CommonState
): StateCommon {

    override fun copyCommon(commonState: CommonState): SampleModelState = copy(commonState = commonState)
}
