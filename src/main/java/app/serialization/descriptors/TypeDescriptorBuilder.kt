/*
 * Adds one element named type to a class serial descriptor being built, described by the String
 * serializer's descriptor, and returns Unit.
 */
package app.serialization.descriptors

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class TypeDescriptorBuilder : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        p1 as ClassSerialDescriptorBuilder
        p1.element(elementName = "type", descriptor = String.serializer().descriptor)
        return Unit
    }
}
