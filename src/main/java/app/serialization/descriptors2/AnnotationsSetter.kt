/*
 * Acts as a descriptor builder action that copies the given object serializer's annotations onto
 * the class descriptor builder.
 */
package app.serialization.descriptors2

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer

internal class AnnotationsSetter(
    private val serializer: ObjectSerializer<*>,
) : ((ClassSerialDescriptorBuilder) -> Unit) by ({ builder: ClassSerialDescriptorBuilder ->
    builder.annotations = serializer.annotations
})
