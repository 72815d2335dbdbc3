/*
 * Produces one OBJECT-kind serial descriptor per enum entry, naming each one by joining the serial
 * name and the entry's name.
 */
package app.serialization.descriptors2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor

@OptIn(InternalSerializationApi::class)
internal class EnumElementDescriptorsBuilder(
    private val size: Int,
    private val serialName: String,
    private val enumDescriptor: EnumDescriptor,
) : () -> Array<SerialDescriptor> by ({
    /**
     * Indices run from 0 until size, so size must not exceed enumDescriptor's element count. For
     * example, serial name "Color" with entry RED gives "Color.RED".
     */
    Array(size) { i ->
        buildSerialDescriptor("$serialName.${enumDescriptor.getElementName(i)}", StructureKind.OBJECT)
    }
})
