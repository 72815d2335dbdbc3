/*
 * Holds what the ValtaRia screen renders: the common view state, the common screen view state and
 * the settings state. Equality, hashing and toString are written by hand over exactly these three
 * fields.
 */
package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

class ValtaRiaViewState(
  override val commonViewState: CommonViewState,
  override val commonScreenViewState: CommonScreenViewState,
  val tordaTecSettingsState: TordaTecSettingsState,
): ScreenViewState<ValtaRiaViewState> {
  /**
   * Folds the three field hashes together with multiplier 31, in the same field order equals
   * compares them, so equal states always hash alike.
   */
  override fun hashCode(): Int {
    var result = commonViewState.hashCode()
    result = 31 * result + commonScreenViewState.hashCode()
    result = 31 * result + tordaTecSettingsState.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ValtaRiaViewState) return false

    if (commonViewState != other.commonViewState) return false
    if (commonScreenViewState != other.commonScreenViewState) return false
    return tordaTecSettingsState == other.tordaTecSettingsState
  }

  override fun toString(): String =
    "ValtaRiaViewState(" +
      "commonViewState=$commonViewState, " +
      "commonScreenViewState=$commonScreenViewState, " +
      "tordaTecSettingsState=$tordaTecSettingsState" +
      ")"
}
