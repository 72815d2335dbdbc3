/*
 * Carries one store's id, location, name, address, timezone, hours, ways to shop and optional
 * distance for a row in the store search list. Equality, hashing and the string form are written
 * by hand over all nine properties, so two summaries with equal contents compare equal and hash
 * alike.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.store.model.OperationalHours
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import com.caltano.platform.domain.priretix.model.WaysToShop
import kotlinx.datetime.TimeZone

/** Contains the relevant parts of a store that is used in the store search list. */
class StoreSummaryWithDistance(
   val storeId: String,
   val latLong: SwiftlyLatLong,
   val name: String,
   val address: String,
   val timezone: TimeZone,
   val hours: OperationalHours,
   val waysToShop: List<WaysToShop>,
   val distance: Double?,
   val formattedDistance: String?,
) {
   /**
    * Checks the properties one at a time and returns false at the first difference. Because
    * distance and formattedDistance are nullable, two stores without a distance match on those
    * fields, while a store with a distance never equals one without.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is StoreSummaryWithDistance) {
         return false
      }

      if (storeId != other.storeId) {
         return false
      }
      if (latLong != other.latLong) {
         return false
      }
      if (name != other.name) {
         return false
      }
      if (address != other.address) {
         return false
      }
      if (timezone != other.timezone) {
         return false
      }
      if (hours != other.hours) {
         return false
      }
      if (waysToShop != other.waysToShop) {
         return false
      }
      if (distance != other.distance) {
         return false
      }
      if (formattedDistance != other.formattedDistance) {
         return false
      }
      return true
   }

   /**
    * Mixes every property with the multiply-by-31 scheme, in the same order as equals, and counts
    * a null distance or formattedDistance as 0, so equal summaries always give the same hash.
    */
   override fun hashCode(): Int {
      var result = storeId.hashCode()
      result = 31 * result + latLong.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + address.hashCode()
      result = 31 * result + timezone.hashCode()
      result = 31 * result + hours.hashCode()
      result = 31 * result + waysToShop.hashCode()
      result = 31 * result + (distance?.hashCode() ?: 0)
      result = 31 * result + (formattedDistance?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "StoreSummaryWithDistance(" +
         "storeId=$storeId, " +
         "latLong=$latLong, " +
         "name=$name, " +
         "address=$address, " +
         "timezone=$timezone, " +
         "hours=$hours, " +
         "waysToShop=$waysToShop, " +
         "distance=$distance, " +
         "formattedDistance=$formattedDistance" +
         ")"
   }
}
