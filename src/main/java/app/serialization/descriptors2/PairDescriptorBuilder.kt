/*
 * Acts as a descriptor builder action that adds the first and second element descriptors to a
 * class descriptor.
 */
package app.serialization.descriptors2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal class PairDescriptorBuilder(
    private val firstSerializer: KSerializer<*>,
    private val secondSerializer: KSerializer<*>,
) : ((ClassSerialDescriptorBuilder) -> Unit) by ({ builder: ClassSerialDescriptorBuilder ->
    builder.element("first", firstSerializer.descriptor)
    /**
     * Added after first, so first is element 0 and second is element 1.
     */
    builder.element("second", secondSerializer.descriptor)
})
