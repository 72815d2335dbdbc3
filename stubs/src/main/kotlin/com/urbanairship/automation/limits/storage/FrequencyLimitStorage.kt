// Stand-in for Airship's automation module (com.urbanairship.android:urbanairship-automation): the
// frequency limit store, in the shape the app's code reads it by. Constraints are kept in memory;
// the Room members are only declared (the stand-in has no database).
package com.urbanairship.automation.limits.storage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

/** A stored limit: id (b), time range (c) and count (d). */
class ConstraintEntity {
    @JvmField
    var b: String? = null

    @JvmField
    var c: Long = 0

    @JvmField
    var d: Int = 0
}

class OccurrenceEntity

class FrequencyLimitDao_Impl {
    lateinit var a: RoomDatabase
    lateinit var c: EntityInsertionAdapter<OccurrenceEntity>
    lateinit var d: EntityDeletionOrUpdateAdapter<ConstraintEntity>
    lateinit var e: EntityDeletionOrUpdateAdapter<ConstraintEntity>

    private val constraints = LinkedHashMap<String?, ConstraintEntity>()

    @Synchronized
    fun getConstraints(): ArrayList<ConstraintEntity> = ArrayList(constraints.values)

    @Synchronized
    fun insert(constraint: ConstraintEntity) {
        constraints[constraint.b] = constraint
    }

    @Synchronized
    fun delete(ids: Collection<String>) {
        ids.forEach { constraints.remove(it) }
    }
}
