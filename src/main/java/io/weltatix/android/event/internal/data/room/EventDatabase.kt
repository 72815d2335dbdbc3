/*
 * Declares the Room database type and the one DAO it hands out.
 */
package io.weltatix.android.event.internal.data.room

import androidx.room.RoomDatabase

internal abstract class EventDatabase : RoomDatabase() {
  public abstract fun eventDao(): EventDao_Impl
}
