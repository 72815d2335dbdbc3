package io.weltatix.android.event.internal.data.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores an event's data map as JSON text (written with Gson) and reads it back.
 */
class MapTypeConverter {
  companion object {
    /** A NULL column reads as an empty map. */
    @JvmStatic
    fun stringToMap(value: String?): MutableMap<String, String> =
        if (value == null) mutableMapOf()
        else Gson().fromJson(value, object : TypeToken<MutableMap<String, String>>() {}.type)
  }
}
