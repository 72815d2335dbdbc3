/*
 * Converts AccountSettingsConfiguration to and from any kotlinx.serialization format as a
 * structure of 32 optional, named elements. The descriptor fixes each element's name and index.
 * childSerializers and the when branches in deserialize must follow that same order. Reading fills
 * one local per index, in whatever order the decoder reports them, and sets a presence bit for
 * each element it reads. It then passes that mask with the values to a constructor, so the object
 * can tell which fields came from the input. Writing is handed to
 * AccountSettingsConfiguration.write$Self between beginStructure and endStructure.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.AccountSettingsSectionSerializer
import com.caltano.platform.framework.config.serialization.ExternalUrlSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A single stateless object serves every call. The Deprecated annotation makes the compiler warn
 * on any direct reference to it.
 */
@Deprecated("This serializer should not be used directly.")
object AccountSettingsConfigurationSerializer : GeneratedSerializer<AccountSettingsConfiguration> {
  /**
   * The constructor's 32 is the element count, and it must equal the number of addElement calls
   * below. The second argument, true, marks every element as optional, so input may leave any of
   * them out.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.caltano.platform.framework.config.AccountSettingsConfiguration",
    this, 32).apply {
    // The order of the calls sets each element's index: contactUsUrl is 0 and footerText is 31.
    // Moving one shifts every later index. That breaks the matching childSerializers slot and
    // deserialize branch.
    addElement("contactUsUrl", true)
    addElement("deleteAccountAssistanceContact", true)
    addElement("manageMyAccountUrl", true)
    addElement("myBrandHistoryUrl", true)
    addElement("savedAddressesUrl", true)
    addElement("ordersUrl", true)
    addElement("paymentMethodsUrl", true)
    // Indices 7 and 8 are the only list elements. Their serializers come from
    // AccountSettingsConfiguration.childSerializers() rather than being built here.
    addElement("otherUrls", true)
    addElement("itemsOrder", true)
    // Indices 9 to 12 are the only non-nullable primitives, one Int and three Booleans. All other
    // elements are nullable.
    addElement("legalUrlsCount", true)
    addElement("showLoyaltyId", true)
    addElement("showDeleteAccount", true)
    addElement("showLinkLoyaltyId", true)
    addElement("linkLoyaltyIdUrl", true)
    addElement("yourInformationSection", true)
    addElement("yourOrdersSection", true)
    addElement("preferencesSection", true)
    addElement("supportSection", true)
    addElement("legalSection", true)
    addElement("otherUrlsSection", true)
    addElement("signOutSection", true)
    addElement("custom01Section", true)
    addElement("custom02Section", true)
    addElement("custom03Section", true)
    addElement("custom04Section", true)
    addElement("custom05Section", true)
    addElement("custom06Section", true)
    addElement("custom07Section", true)
    addElement("custom08Section", true)
    addElement("custom09Section", true)
    addElement("custom10Section", true)
    addElement("footerText", true)
  }

  /**
   * Returns one serializer per element index. Its order and length of 32 must match the
   * descriptor.
   */
  override  fun childSerializers(): Array<KSerializer<*>> {
    val allChildSerializers = AccountSettingsConfiguration.childSerializers()
    // Slots 7 and 8 reuse the shared list serializers. Slots 9 to 12 are plain Int and Boolean
    // serializers without nullable, because those fields cannot hold null.
    return arrayOf(ExternalUrlSerializer.instance.nullable, String.serializer().nullable, ExternalUrlSerializer.instance.nullable, ExternalUrlSerializer.instance.nullable, ExternalUrlSerializer.instance.nullable, ExternalUrlSerializer.instance.nullable, ExternalUrlSerializer.instance.nullable, allChildSerializers[7], allChildSerializers[8], Int.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), ExternalUrlSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, AccountSettingsSectionSerializer.instance.nullable, String.serializer().nullable)
  }

  /**
   * Reads a composite structure element by element until the decoder reports the end, then builds
   * the object from the collected values and the presence mask.
   */
  override  fun deserialize(decoder: Decoder): AccountSettingsConfiguration {
    val serialDesc = descriptor
    // Each local starts empty: null for objects, 0 for the Int and false for the Booleans. Its
    // matching bit stays clear until the element is actually read.
    var local0: com.caltano.platform.framework.config.ExternalUrl? = null
    var local1: kotlin.String? = null
    var local2: com.caltano.platform.framework.config.ExternalUrl? = null
    var local3: com.caltano.platform.framework.config.ExternalUrl? = null
    var local4: com.caltano.platform.framework.config.ExternalUrl? = null
    var local5: com.caltano.platform.framework.config.ExternalUrl? = null
    var local6: com.caltano.platform.framework.config.ExternalUrl? = null
    var local7: kotlin.collections.List<com.caltano.platform.framework.config.ExternalUrl>? = null
    var local8: kotlin.collections.List<com.caltano.platform.framework.config.ExternalUrl>? = null
    var local9 = 0
    var local10 = false
    var local11 = false
    var local12 = false
    var local13: com.caltano.platform.framework.config.ExternalUrl? = null
    var local14: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local15: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local16: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local17: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local18: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local19: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local20: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local21: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local22: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local23: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local24: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local25: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local26: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local27: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local28: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local29: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local30: com.caltano.platform.framework.config.AccountSettingsSection? = null
    var local31: kotlin.String? = null
    // One bit per element index, set when that element was present in the input
    var bitField0 = 0
    // beginStructure returns the composite decoder, which every decode call below uses as its
    // receiver.
    with(decoder) {
      with(beginStructure(serialDesc)) {
        // This is fetched once before the loop so that branches 7 and 8 can index into it.
        val allChildSerializers = AccountSettingsConfiguration.childSerializers()
        while (true) {
          // The decoder chooses the order of indices, so elements may arrive in any sequence. Each
          // branch handles only its own index.
          when(val index = decodeElementIndex(serialDesc)) {
            -1 -> break
            0 -> {
              // The value already held is passed back in. If an element appears twice, the second
              // read receives the first result, and the bit is simply set again.
              local0 = decodeNullableSerializableElement(descriptor, 0, ExternalUrlSerializer.instance, local0)
              bitField0 = bitField0 or 0x1
            }
            1 -> {
              local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
              bitField0 = bitField0 or 0x2
            }
            2 -> {
              local2 = decodeNullableSerializableElement(descriptor, 2, ExternalUrlSerializer.instance, local2)
              bitField0 = bitField0 or 0x4
            }
            3 -> {
              local3 = decodeNullableSerializableElement(descriptor, 3, ExternalUrlSerializer.instance, local3)
              bitField0 = bitField0 or 0x8
            }
            4 -> {
              local4 = decodeNullableSerializableElement(descriptor, 4, ExternalUrlSerializer.instance, local4)
              bitField0 = bitField0 or 0x10
            }
            5 -> {
              local5 = decodeNullableSerializableElement(descriptor, 5, ExternalUrlSerializer.instance, local5)
              bitField0 = bitField0 or 0x20
            }
            6 -> {
              local6 = decodeNullableSerializableElement(descriptor, 6, ExternalUrlSerializer.instance, local6)
              bitField0 = bitField0 or 0x40
            }
            7 -> {
              // The cast restores the concrete list type that decodeSerializableElement needs from
              // the wildcard array entry. This uses the non-nullable decode, unlike the nullable
              // elements.
              local7 = decodeSerializableElement(descriptor, 7, allChildSerializers[7] as KSerializer<kotlin.collections.List<com.caltano.platform.framework.config.ExternalUrl>>, local7)
              bitField0 = bitField0 or 0x80
            }
            8 -> {
              local8 = decodeSerializableElement(descriptor, 8, allChildSerializers[8] as KSerializer<kotlin.collections.List<com.caltano.platform.framework.config.ExternalUrl>>, local8)
              bitField0 = bitField0 or 0x100
            }
            9 -> {
              // Primitive elements are read directly, with no previous value. A repeated key just
              // overwrites the earlier number or flag.
              local9 = decodeIntElement(descriptor, 9)
              // Each bit is 1 shl index. For index 9 that gives 1 shl 9 = 0x200.
              bitField0 = bitField0 or 0x200
            }
            10 -> {
              local10 = decodeBooleanElement(descriptor, 10)
              bitField0 = bitField0 or 0x400
            }
            11 -> {
              local11 = decodeBooleanElement(descriptor, 11)
              bitField0 = bitField0 or 0x800
            }
            12 -> {
              local12 = decodeBooleanElement(descriptor, 12)
              bitField0 = bitField0 or 0x1000
            }
            13 -> {
              local13 = decodeNullableSerializableElement(descriptor, 13, ExternalUrlSerializer.instance, local13)
              bitField0 = bitField0 or 0x2000
            }
            14 -> {
              local14 = decodeNullableSerializableElement(descriptor, 14, AccountSettingsSectionSerializer.instance, local14)
              bitField0 = bitField0 or 0x4000
            }
            15 -> {
              local15 = decodeNullableSerializableElement(descriptor, 15, AccountSettingsSectionSerializer.instance, local15)
              bitField0 = bitField0 or 0x8000
            }
            16 -> {
              local16 = decodeNullableSerializableElement(descriptor, 16, AccountSettingsSectionSerializer.instance, local16)
              bitField0 = bitField0 or 0x10000
            }
            17 -> {
              local17 = decodeNullableSerializableElement(descriptor, 17, AccountSettingsSectionSerializer.instance, local17)
              bitField0 = bitField0 or 0x20000
            }
            18 -> {
              local18 = decodeNullableSerializableElement(descriptor, 18, AccountSettingsSectionSerializer.instance, local18)
              bitField0 = bitField0 or 0x40000
            }
            19 -> {
              local19 = decodeNullableSerializableElement(descriptor, 19, AccountSettingsSectionSerializer.instance, local19)
              bitField0 = bitField0 or 0x80000
            }
            20 -> {
              local20 = decodeNullableSerializableElement(descriptor, 20, AccountSettingsSectionSerializer.instance, local20)
              bitField0 = bitField0 or 0x100000
            }
            21 -> {
              local21 = decodeNullableSerializableElement(descriptor, 21, AccountSettingsSectionSerializer.instance, local21)
              bitField0 = bitField0 or 0x200000
            }
            22 -> {
              local22 = decodeNullableSerializableElement(descriptor, 22, AccountSettingsSectionSerializer.instance, local22)
              bitField0 = bitField0 or 0x400000
            }
            23 -> {
              local23 = decodeNullableSerializableElement(descriptor, 23, AccountSettingsSectionSerializer.instance, local23)
              bitField0 = bitField0 or 0x800000
            }
            24 -> {
              local24 = decodeNullableSerializableElement(descriptor, 24, AccountSettingsSectionSerializer.instance, local24)
              bitField0 = bitField0 or 0x1000000
            }
            25 -> {
              local25 = decodeNullableSerializableElement(descriptor, 25, AccountSettingsSectionSerializer.instance, local25)
              bitField0 = bitField0 or 0x2000000
            }
            26 -> {
              local26 = decodeNullableSerializableElement(descriptor, 26, AccountSettingsSectionSerializer.instance, local26)
              bitField0 = bitField0 or 0x4000000
            }
            27 -> {
              local27 = decodeNullableSerializableElement(descriptor, 27, AccountSettingsSectionSerializer.instance, local27)
              bitField0 = bitField0 or 0x8000000
            }
            28 -> {
              local28 = decodeNullableSerializableElement(descriptor, 28, AccountSettingsSectionSerializer.instance, local28)
              bitField0 = bitField0 or 0x10000000
            }
            29 -> {
              local29 = decodeNullableSerializableElement(descriptor, 29, AccountSettingsSectionSerializer.instance, local29)
              bitField0 = bitField0 or 0x20000000
            }
            30 -> {
              local30 = decodeNullableSerializableElement(descriptor, 30, AccountSettingsSectionSerializer.instance, local30)
              bitField0 = bitField0 or 0x40000000
            }
            31 -> {
              local31 = decodeNullableSerializableElement(descriptor, 31, String.serializer(), local31)
              // 0x80000000 is a Long literal because it exceeds Int.MAX_VALUE. toInt() turns it
              // into the sign bit, -2147483648. If all 32 elements are present, bitField0 ends as
              // -1.
              bitField0 = bitField0 or 0x80000000.toInt()
            }
            else -> throw UnknownFieldException(index)
          }
        }
        // This runs only after the loop ends normally. It lets the decoder finish the structure
        // once every element has been consumed.
        endStructure(serialDesc)
      }
    }
    // The arguments follow the descriptor order: the mask first, then 0, then the 32 values by
    // index, then null. Adding an element means extending the locals, the branches and this
    // argument list together.
    return AccountSettingsConfiguration(bitField0, 0, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, local15, local16, local17, local18, local19, local20, local21, local22, local23, local24, local25, local26, local27, local28, local29, local30, local31, null)
  }

  /**
   * Writes value as one structure with the same descriptor, so the result can be read back by
   * deserialize.
   */
  override  fun serialize(encoder: Encoder, value: AccountSettingsConfiguration) {
    val serialDesc = descriptor
    with(encoder) {
      with(beginStructure(serialDesc)) {
        // write$Self writes the object's own elements into the composite encoder. It must run
        // after beginStructure and before endStructure.
        AccountSettingsConfiguration.`write$Self`(value, this, serialDesc)
        endStructure(serialDesc)
      }
    }
  }

  /**
   * Returns an empty array because AccountSettingsConfiguration takes no type parameters.
   */
  override  fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
