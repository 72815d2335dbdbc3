/*
 * Acts as a descriptor builder action that adds the key and value element descriptors to a class
 * descriptor.
 */
package app.serialization.descriptors2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal class MapEntryDescriptorBuilder(
    private val keySerializer: KSerializer<*>,
    private val valueSerializer: KSerializer<*>,
) : ((ClassSerialDescriptorBuilder) -> Unit) by ({ builder: ClassSerialDescriptorBuilder ->
    builder.element("key", keySerializer.descriptor)
    /**
     * Added after key, so key is element 0 and value is element 1.
     */
    builder.element("value", valueSerializer.descriptor)
})
