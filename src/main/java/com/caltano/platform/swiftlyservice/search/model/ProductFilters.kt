/*
 * Product filter names whose toString is their wire value; the companion maps objects to entries
 * and back.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
public enum class ProductFilters(public val value: String) {
  brand("brand"),
  instock("instock"),
  ;

  override fun toString(): String = value

  public companion object {
    /**
     * Matches the object itself or its lowercased text against each entry, so "INSTOCK" gives
     * instock; null or no match gives null.
     */
    public fun decode(o: Any?): ProductFilters? {
      if (o == null) return null
      val compareValue = o.toString().lowercase(Locale.ROOT)
      for (v in entries) {
        if (o == v) return v
        if (v.toString().lowercase(Locale.ROOT) == compareValue) return v
      }
      return null
    }

    public fun encode(o: Any?): String? = when (o) {
      is ProductFilters -> o.toString()
      else -> null
    }
  }
}
