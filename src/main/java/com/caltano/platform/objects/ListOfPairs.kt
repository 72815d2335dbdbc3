package com.caltano.platform.objects

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/** An ordered list of pairs, such as screen attributes, that may hold the same key twice. */
interface ListOfPairs<out A, out B> {
    val list: List<Pair<A, B>>
}

fun <A, B> List<Pair<A, B>>.toListOfPairs(): DefaultListOfPairs<A, B> = DefaultListOfPairs(this)

/** A calendar date in the shared (multiplatform) models; it prints as its ISO-8601 date, which the mappers parse. */
@Serializable
data class DefaultKmpLocalDate(val localDate: LocalDate) {
    override fun toString() = localDate.toString()
}

fun LocalDate.toKmpLocalDate(): DefaultKmpLocalDate = DefaultKmpLocalDate(this)
