/*
 * Enum of JSON node kinds, each holding a value equal to its constant name. kotlinx serialization
 * writes the constant name, which here is the same text, and the companion converts to and from
 * strings.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
enum class JsonNodeType(public val `value`: String) {
  ARRAY("ARRAY"),
  BINARY("BINARY"),
  BOOLEAN("BOOLEAN"),
  MISSING("MISSING"),
  NULL("NULL"),
  NUMBER("NUMBER"),
  OBJECT("OBJECT"),
  POJO("POJO"),
  STRING("STRING");

  public override fun toString(): String = value

  public companion object {
    public fun encode(`value`: Any?): String? = (value as? com.caltano.platform.swiftlyservice.stores.model.JsonNodeType)?.toString()

    public fun decode(`value`: Any?): com.caltano.platform.swiftlyservice.stores.model.JsonNodeType? {
      // Any non-null input is compared by its lowercased toString, so "pojo" maps to POJO. Unknown
      // text returns null.
      val decoded = value?.toString()?.lowercase() ?: return null
      for (_variant in values()) {
        if (value == _variant) return _variant
        if (_variant.toString().lowercase() == decoded) return _variant
      }
      return null
    }
  }
}
