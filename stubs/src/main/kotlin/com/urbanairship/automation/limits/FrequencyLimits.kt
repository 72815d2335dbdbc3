// Stand-in for Airship's automation module (com.urbanairship.android:urbanairship-automation):
// frequency limits, in the shape the app's code reads them by (obfuscated field names). The
// stand-in builds no limit manager and has no database: these only give the app's code its types.
package com.urbanairship.automation.limits

import com.urbanairship.automation.limits.storage.ConstraintEntity
import com.urbanairship.automation.limits.storage.FrequencyLimitDao_Impl
import com.urbanairship.automation.limits.storage.OccurrenceEntity

/** A limit: id (a_3), count (b) and time range (c). */
class FrequencyConstraint(@JvmField val a_3: String, @JvmField val b: Int, @JvmField val c: Long)

class FrequencyLimitManager(@JvmField val f: FrequencyLimitDao_Impl) {
    /** Occurrence times by constraint id. */
    @JvmField
    val a: MutableMap<String, MutableList<Long>> = HashMap()

    @JvmField
    val b: MutableMap<String, ConstraintEntity> = HashMap()

    /** Occurrences not yet written. */
    @JvmField
    val c: MutableList<OccurrenceEntity> = ArrayList()

    @JvmField
    val e = Any()
}
