package io.weltatix.android.event.internal.data.entity

/**
 * One row of the inspector's `events` table: a named event, its data as string pairs, when it was
 * recorded and whether it succeeded.
 */
data class Event(
  val id: Long,
  val name: String?,
  val data: MutableMap<String, String>,
  val timestamp: Long?,
  val status: Boolean?
)
