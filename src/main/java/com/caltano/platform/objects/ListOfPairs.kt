package com.caltano.platform.objects

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/** An ordered list of pairs, such as screen attributes, that may hold the same key twice. */
interface ListOfPairs<out A, out B> {
    val list: List<Pair<A, B>>
}

fun <A, B> List<Pair<A, B>>.toListOfPairs(): DefaultListOfPairs<A, B> = DefaultListOfPairs(this)

/** A calendar date in the shared (multiplatform) models. */
@Serializable
data class DefaultKmpLocalDate(val localDate: LocalDate)

fun LocalDate.toKmpLocalDate(): DefaultKmpLocalDate = DefaultKmpLocalDate(this)
