/*
 * Packs two lambdas into one class, with kind selecting which one runs. Kind 0 stores a measured
 * layout's size into a MutableState<Offset>. Any other kind fills a class serial descriptor
 * builder for a polymorphic serializer. payload must be that state for kind 0 and the
 * PolymorphicSerializer otherwise.
 */
package app.ui.zoom

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class SizeOffsetOrPolymorphicBuilder(private val payload: Any?, private val kind: Int)
    : Function1<Any?, Unit> {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(value: Any?) {
        when (kind) {
            // Width becomes x and height becomes y, so a 300×200 layout stores Offset(300f, 200f).
            0 -> {
                (value as LayoutCoordinates).let { size ->
                    Offset(size.size.width.toFloat(), size.size.height.toFloat())
                }.let { (payload as MutableState<Offset>).value = it }
            }
            else -> {
                (value as ClassSerialDescriptorBuilder).apply {
                    // The descriptor lists "type" first as a String, then "value".
                    element(elementName = "type", descriptor = String.serializer().descriptor)
                    // The value element is contextual and named after the base class. For example,
                    // base class Shape gives "kotlinx.serialization.Polymorphic<Shape>". The
                    // serializer's descriptor annotations are copied onto the builder.
                    element(elementName = "value", descriptor = buildSerialDescriptor(serialName = "kotlinx.serialization.Polymorphic<" + (payload as PolymorphicSerializer<*>).baseClass.simpleName + ">", kind = SerialKind.CONTEXTUAL))
                }.annotations = (payload as PolymorphicSerializer<*>).descriptor.annotations
            }
        }
    }
}
