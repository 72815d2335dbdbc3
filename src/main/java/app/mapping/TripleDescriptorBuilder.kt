/*
 * Fills a triple's serial descriptor with the elements first, second and third, each using the
 * descriptor of the matching element serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer
import kotlin.jvm.functions.Function1

class TripleDescriptorBuilder(
    private val serializer: TripleSerializer<*, *, *>,
) : Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // The order of these calls sets the element indices 0, 1 and 2 that encoding and decoding
        // use.
        builder.element("first", serializer.aSerializer.descriptor)
        builder.element("second", serializer.bSerializer.descriptor)
        builder.element("third", serializer.cSerializer.descriptor)
    }
}
