/*
 * Intent that replaces the link URL stored for one screen route in the links screen's state.
 */
package com.caltano.platform.feature.valtaria.alllinks

import com.caltano.platform.framework.config.tordatec.ScreenRoute

internal class OnTordaTecEdited(
  val screenRoute: ScreenRoute,
  val linkUrl: String
) : ValtaRiaViewLinksIntent() {
  /**
   * Two edits are equal only when both the route and the URL match, and an identical reference
   * returns true at once.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnTordaTecEdited) return false

    if (screenRoute != other.screenRoute) return false
    return linkUrl == other.linkUrl
  }

  override fun hashCode(): Int {
    var result = screenRoute.hashCode()
    result = 31 * result + linkUrl.hashCode()
    return result
  }

  override fun toString(): String =
    "OnTordaTecEdited(screenRoute=$screenRoute, linkUrl=$linkUrl)"
}
