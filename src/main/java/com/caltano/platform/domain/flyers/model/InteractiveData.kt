/*
 * Pairs an optional rectangle with an optional list of flyer items, compared and hashed by value,
 * item by item in list order.
 */
package com.caltano.platform.domain.flyers.model

import java.util.ArrayList

class InteractiveData(val rect: Rectangle?,
                      val items: ArrayList<FlyerItem>?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InteractiveData) return false

    if (rect != other.rect) return false
    if (items != other.items) return false

    return true
  }

  override fun hashCode(): Int {
    // When both are null the hash is 0, and a null rect with an empty list gives 31 * 0 + 1 = 1.
    var result = rect?.hashCode() ?: 0
    result = 31 * result + (items?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "InteractiveData(rect=$rect, items=$items)"
  }
}
