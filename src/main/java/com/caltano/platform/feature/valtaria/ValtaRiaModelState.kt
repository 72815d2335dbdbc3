/*
 * Holds the ValtaRia screen's model state, which is the shared common state plus the settings
 * state, and copyCommon swaps only the common part.
 */
package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class ValtaRiaModelState(
  override val commonState: CommonState,
  val tordaTecSettingsState: TordaTecSettingsState,
) : StateCommon {
  /**
   * Replaces only commonState and keeps tordaTecSettingsState as it is.
   */
  override fun copyCommon(commonState: CommonState): ValtaRiaModelState {
    return this.copy(commonState = commonState)
  }
}
