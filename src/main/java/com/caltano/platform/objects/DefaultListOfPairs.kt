/*
 * Wraps a list of pairs in a serializable, polymorphic ListOfPairs implementation.
 */
package com.caltano.platform.objects

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Polymorphic
@Serializable
data class DefaultListOfPairs<out A, out B>(override val list: List<Pair<A, B>>) : ListOfPairs<A, B>
