// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): metered usage,
// which is reported nowhere.
package com.urbanairship.meteredusage

class MeteredUsageEventEntity

class AirshipMeteredUsage {
    fun addEvent(event: MeteredUsageEventEntity) = Unit
}
