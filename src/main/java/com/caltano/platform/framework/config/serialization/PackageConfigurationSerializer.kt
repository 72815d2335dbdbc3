/*
 * Writes a PackageConfiguration as a six-element structure of names, version data, build flag and
 * optional store id. Decoding is deliberately unavailable, so this serializer works only for
 * output.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.PackageConfiguration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

object PackageConfigurationSerializer : KSerializer<PackageConfiguration> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("PackageConfiguration") {
            element<String>("appName")
            element<String>("appId")
            element<String>("versionString")
            element<Int>("versionCode")
            element<Boolean>("isInternalBuild")
            // appStoreId is the only optional element; serialize leaves it out when the value is
            // null.
            element<String>("appStoreId", isOptional = true)
        }

    /**
     * Any attempt to decode a PackageConfiguration with this serializer throws
     * UnsupportedOperationException.
     */
    override fun deserialize(decoder: Decoder): PackageConfiguration = throw UnsupportedOperationException("Deserialization is not supported.")

    override fun serialize(
        encoder: Encoder,
        value: PackageConfiguration,
    ) = encoder.encodeStructure(descriptor) {
        // Elements are written in descriptor order with matching kinds: strings at indices 0 to 2,
        // versionCode as an Int at 3 and isInternalBuild as a Boolean at 4.
        encodeStringElement(descriptor, 0, value.appName)
        encodeStringElement(descriptor, 1, value.appId)
        encodeStringElement(descriptor, 2, value.versionString)
        encodeIntElement(descriptor, 3, value.versionCode)
        encodeBooleanElement(descriptor, 4, value.isInternalBuild)
        value.appStoreId?.let { encodeStringElement(descriptor, 5, it) }
    }
}
