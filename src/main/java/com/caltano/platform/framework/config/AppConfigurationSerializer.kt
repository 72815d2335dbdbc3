/*
 * Reads and writes AppConfiguration through kotlinx.serialization by listing its 28 elements
 * explicitly. The descriptor fixes each element's name, index and optional flag, and
 * childSerializers gives the serializer for each index in the same order. deserialize takes the
 * indices the decoder reports, decodes each one with its matching serializer and records in a bit
 * mask which indices it saw, then builds AppConfiguration from the values and that mask. serialize
 * hands the field writing to AppConfiguration.writeSelf between beginStructure and endStructure.
 * When an element is added or moved, five things must stay aligned: its name, its descriptor
 * index, its childSerializers position, its when branch and its mask bit.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.PackageConfigurationSerializer
import com.caltano.platform.framework.config.serialization.PlatformConfigurationSerializer
import com.caltano.platform.framework.config.serialization.TenantConfigurationSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A single stateless instance serves every encode and decode of AppConfiguration, so nothing here
 * may hold per-call data.
 */
object AppConfigurationSerializer : GeneratedSerializer<
        AppConfiguration> {
    /**
     * The serial name is the fully qualified AppConfiguration class name, and 28 is the element
     * count. That count must equal the number of addElement calls below, because each call's
     * position becomes that element's index, from packageConfiguration at 0 to
     * navigationConfiguration at 27.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.framework.config.AppConfiguration", this, 28).apply {
            // The first three elements are added with isOptional false, so the descriptor reports
            // them as required, while every element from productsConfiguration on is reported as
            // optional.
            addElement("packageConfiguration", false)
            addElement("platformConfiguration", false)
            addElement("tenantConfiguration", false)
            // Index 3 is the first optional element, and its bit in deserialize is 1 shl 3 =
            // 0x00000008.
            addElement("productsConfiguration", true)
            addElement("scanConfiguration", true)
            addElement("authenticationConfiguration", true)
            addElement("deeplinkConfiguration", true)
            addElement("tordaTecConfiguration", true)
            addElement("loyaltyConfiguration", true)
            addElement("homePageConfiguration", true)
            addElement("inboxConfiguration", true)
            addElement("sdkConfiguration", true)
            addElement("taxonomyConfiguration", true)
            addElement("accountSettingsConfiguration", true)
            addElement("searchConfiguration", true)
            addElement("orderConfiguration", true)
            addElement("shoppingListConfiguration", true)
            addElement("designStyleConfiguration", true)
            addElement("storeLocatorConfiguration", true)
            addElement("appRatingConfiguration", true)
            addElement("flyersConfiguration", true)
            addElement("navTilesMenuConfiguration", true)
            addElement("ecommConfiguration", true)
            addElement("prireTixConfiguration", true)
            addElement("adsConfiguration", true)
            addElement("telemetryConfiguration", true)
            addElement("appTuningConfiguration", true)
            // This is the last element at index 27, and its bit 0x08000000 is the highest one
            // deserialize can set.
            addElement("navigationConfiguration", true)
    }

    /**
     * Returns one serializer per descriptor element in index order, so position i here must be the
     * same serializer deserialize passes for index i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Indices 0 to 2 use the serializers imported from the serialization package; the
        // remaining 25 are resolved from this package.
        return arrayOf<KSerializer<*>>(
            PackageConfigurationSerializer, PlatformConfigurationSerializer, TenantConfigurationSerializer,
            ProductsConfigurationSerializer, ScanConfigurationSerializer, AuthenticationConfigurationSerializer, DeeplinkConfigurationSerializer, TordaTecConfigurationSerializer,
            LoyaltyConfigurationSerializer, HomePageConfigurationSerializer, InboxConfigurationSerializer, SdkConfigurationSerializer, TaxonomyConfigurationSerializer, AccountSettingsConfigurationSerializer,
            SearchConfigurationSerializer, OrderConfigurationSerializer, ShoppingListConfigurationSerializer, DesignStyleConfigurationSerializer, StoreLocatorConfigurationSerializer,
            AppRatingConfigurationSerializer,
            FlyersConfigurationSerializer, NavTilesMenuConfigurationSerializer, EcommConfigurationSerializer, PrireTixConfigurationSerializer, AdsConfigurationSerializer, TelemetryConfigurationSerializer, AppTuningConfigurationSerializer, NavigationConfigurationSerializer
        )
    }

    /**
     * Opens the structure, then loops until the decoder reports that no elements remain. Each
     * index it receives is decoded into its own local variable, and the matching mask bit is set.
     * Elements may arrive in any order and may be absent. Nothing here rejects a missing required
     * element; the mask and the values are simply passed on to the AppConfiguration constructor.
     */
    override fun deserialize(decoder: Decoder): AppConfiguration {
        // Reads the descriptor property once into a local, so that all the decoder calls below use
        // the same instance.
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each element starts as null and stays null when the input does not carry it, so an
        // absent element reaches the constructor as null with its mask bit clear.
        var packageConfiguration: PackageConfiguration? = null
        var platformConfiguration: PlatformConfiguration? = null
        var tenantConfiguration: TenantConfiguration? = null
        var productsConfiguration: ProductsConfiguration? = null
        var scanConfiguration: ScanConfiguration? = null
        var authenticationConfiguration:
            AuthenticationConfiguration? = null
        var deeplinkConfiguration: DeeplinkConfiguration? = null
        var tordaTecConfiguration: TordaTecConfiguration? = null
        var loyaltyConfiguration: LoyaltyConfiguration? = null
        var homePageConfiguration:
            HomePageConfiguration? = null
        var inboxConfiguration:
            InboxConfiguration? = null
        var sdkConfiguration: SdkConfiguration? =
            null
        var taxonomyConfiguration: TaxonomyConfiguration? =
            null
        var accountSettingsConfiguration: AccountSettingsConfiguration? =
            null
        var searchConfiguration: SearchConfiguration? = null
        var orderConfiguration: OrderConfiguration? = null
        var shoppingListConfiguration:
            ShoppingListConfiguration? = null
        var designStyleConfiguration: DesignStyleConfiguration? =
            null
        var storeLocatorConfiguration: StoreLocatorConfiguration? =
            null
        var appRatingConfiguration:
            AppRatingConfiguration? = null
        var flyersConfiguration: FlyersConfiguration? = null
        var navTilesMenuConfiguration: NavTilesMenuConfiguration? = null
        var ecommConfiguration: EcommConfiguration? = null
        var prireTixConfiguration: PrireTixConfiguration? = null
        var adsConfiguration: AdsConfiguration? = null
        var telemetryConfiguration: TelemetryConfiguration? = null
        var appTuningConfiguration: AppTuningConfiguration? = null
        var navigationConfiguration: NavigationConfiguration? = null
        // Bit i is set when element i is read. The 28 elements use bits 0 through 27, which fit in
        // one Int, so going past 32 elements would need a second mask. Example: input carrying
        // only the package, platform, tenant and ads elements ends with 0x00000007 or 0x01000000 =
        // 0x01000007.
        var bitMask0 = 0
        // Holds the index most recently returned by the decoder; the else branch uses it to report
        // an unexpected index.
        var decodeElementIndex = 0
        // Despite its name, this stays true while elements remain, and it is set to false only
        // when the decoder returns -1.
        var done = true
        while (done) {
            // Asks the decoder for the index of the next element it found in the input, in the
            // input's own order rather than descriptor order.
            decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // The value -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index outside 0
            // to 27 reaches the else branch and throws UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> done = false
                0 -> {
                    // The current value is passed as previousValue. If an element appears twice,
                    // the decoder receives the earlier result, and whatever this call returns
                    // replaces it.
                    packageConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 0,
                        PackageConfigurationSerializer, packageConfiguration)
                    // Each branch sets the bit 1 shl index; here index 0 gives 0x00000001.
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    platformConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 1,
                        PlatformConfigurationSerializer, platformConfiguration)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    tenantConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 2,
                        TenantConfigurationSerializer, tenantConfiguration)
                    bitMask0 = bitMask0 or 0x00000004
                }

                3 -> {
                    productsConfiguration = compositeDecoder.decodeSerializableElement(
                        descriptor, 3, ProductsConfigurationSerializer, productsConfiguration)
                    bitMask0 = bitMask0 or 0x00000008
                }

                4 -> {
                    scanConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 4,
                        ScanConfigurationSerializer, scanConfiguration)
                    bitMask0 = bitMask0 or 0x00000010
                }

                5 -> {
                    authenticationConfiguration = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        5,
                        AuthenticationConfigurationSerializer,
                        authenticationConfiguration
                    )
                    // Index 5 gives 1 shl 5 = 0x00000020. The same pattern applies to every branch
                    // down to index 27.
                    bitMask0 = bitMask0 or 0x00000020
                }

                6 -> {
                    deeplinkConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 6,
                        DeeplinkConfigurationSerializer, deeplinkConfiguration)
                    bitMask0 = bitMask0 or 0x00000040
                }

                7 -> {
                    tordaTecConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 7,
                        TordaTecConfigurationSerializer, tordaTecConfiguration)
                    bitMask0 = bitMask0 or 0x00000080
                }

                8 -> {
                    loyaltyConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 8,
                        LoyaltyConfigurationSerializer, loyaltyConfiguration)
                    bitMask0 = bitMask0 or 0x00000100
                }

                9 -> {
                    homePageConfiguration = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        9,
                        HomePageConfigurationSerializer,
                        homePageConfiguration
                    )
                    bitMask0 = bitMask0 or 0x00000200
                }

                10 -> {
                    inboxConfiguration =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            10,
                            InboxConfigurationSerializer,
                            inboxConfiguration
                        )
                    bitMask0 = bitMask0 or 0x00000400
                }

                11 -> {
                    sdkConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 11,
                        SdkConfigurationSerializer, sdkConfiguration)
                    bitMask0 = bitMask0 or 0x00000800
                }

                12 -> {
                    taxonomyConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 12,
                        TaxonomyConfigurationSerializer, taxonomyConfiguration)
                    bitMask0 = bitMask0 or 0x00001000
                }

                13 -> {
                    accountSettingsConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 13,
                        AccountSettingsConfigurationSerializer, accountSettingsConfiguration)
                    bitMask0 = bitMask0 or 0x00002000
                }

                14 -> {
                    searchConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 14,
                        SearchConfigurationSerializer, searchConfiguration)
                    bitMask0 = bitMask0 or 0x00004000
                }

                15 -> {
                    orderConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 15,
                        OrderConfigurationSerializer, orderConfiguration)
                    // Index 15 gives 1 shl 15 = 0x00008000, the top bit of the low 16 bits.
                    bitMask0 = bitMask0 or 0x00008000
                }

                16 -> {
                    shoppingListConfiguration = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        16,
                        ShoppingListConfigurationSerializer,
                        shoppingListConfiguration
                    )
                    bitMask0 = bitMask0 or 0x00010000
                }

                17 -> {
                    designStyleConfiguration = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        17,
                        DesignStyleConfigurationSerializer,
                        designStyleConfiguration
                    )
                    bitMask0 = bitMask0 or 0x00020000
                }

                18 -> {
                    storeLocatorConfiguration = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        18,
                        StoreLocatorConfigurationSerializer,
                        storeLocatorConfiguration
                    )
                    bitMask0 = bitMask0 or 0x00040000
                }

                19 -> {
                    appRatingConfiguration = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        19,
                        AppRatingConfigurationSerializer,
                        appRatingConfiguration
                    )
                    // Index 19 gives 1 shl 19 = 0x00080000.
                    bitMask0 = bitMask0 or 0x00080000
                }

                20 -> {
                    flyersConfiguration =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            20,
                            FlyersConfigurationSerializer,
                            flyersConfiguration
                        )
                    bitMask0 = bitMask0 or 0x00100000
                }
                21 -> {
                    navTilesMenuConfiguration =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            21,
                            NavTilesMenuConfigurationSerializer,
                            navTilesMenuConfiguration
                        )
                    bitMask0 = bitMask0 or 0x00200000
                }

                22 -> {
                    ecommConfiguration = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        22,
                        EcommConfigurationSerializer,
                        ecommConfiguration
                    )
                    bitMask0 = bitMask0 or 0x00400000
                }

                23 -> {
                    prireTixConfiguration = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        23,
                        PrireTixConfigurationSerializer,
                        prireTixConfiguration
                    )
                    bitMask0 = bitMask0 or 0x00800000
                }

                24 -> {
                    adsConfiguration = compositeDecoder.decodeSerializableElement(descriptor, 24,
                        AdsConfigurationSerializer, adsConfiguration)
                    // Index 24 gives 1 shl 24 = 0x01000000.
                    bitMask0 = bitMask0 or 0x01000000
                }

                25 -> {
                    telemetryConfiguration =
                        compositeDecoder.decodeSerializableElement(
                            descriptor, 25, TelemetryConfigurationSerializer, telemetryConfiguration)
                    bitMask0 = bitMask0 or 0x02000000
                }

                26 -> {
                    appTuningConfiguration =
                        compositeDecoder.decodeSerializableElement(descriptor, 26, AppTuningConfigurationSerializer, appTuningConfiguration)
                    bitMask0 = bitMask0 or 0x04000000
                }

                27 -> {
                    navigationConfiguration =
                        compositeDecoder.decodeSerializableElement(
                            descriptor, 27, NavigationConfigurationSerializer, navigationConfiguration)
                    // Index 27 gives 1 shl 27 = 0x08000000. A new element at index 28 would need
                    // 0x10000000, plus a new branch, descriptor entry and serializer position.
                    bitMask0 = bitMask0 or 0x08000000
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Runs only after the decoder has returned -1, and closes the structure opened by
        // beginStructure so the decoder finishes with this object before the caller continues.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, then the 28 values in descriptor index order, then a final null. A
        // single misplaced argument would pair a value with the wrong constructor parameter.
        return AppConfiguration(
            bitMask0,
            packageConfiguration,
            platformConfiguration,
            tenantConfiguration,
            productsConfiguration,
            scanConfiguration,
            authenticationConfiguration,
            deeplinkConfiguration,
            tordaTecConfiguration,
            loyaltyConfiguration,
            homePageConfiguration,
            inboxConfiguration,
            sdkConfiguration,
            taxonomyConfiguration,
            accountSettingsConfiguration,
            searchConfiguration,
            orderConfiguration,
            shoppingListConfiguration,
            designStyleConfiguration,
            storeLocatorConfiguration,
            appRatingConfiguration,
            flyersConfiguration,
            navTilesMenuConfiguration,
            ecommConfiguration,
            prireTixConfiguration,
            adsConfiguration,
            telemetryConfiguration,
            appTuningConfiguration,
            navigationConfiguration,
            null)
    }

    /**
     * Opens a composite encoder for the descriptor, lets AppConfiguration write its own fields,
     * and then closes the structure. The endStructure call must come after writeSelf, because it
     * completes the structure that writeSelf filled.
     */
    override fun serialize(encoder: Encoder, value: AppConfiguration) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The choice of which elements are written, and how, is made in AppConfiguration's
        // writeSelf, which receives the same descriptor so it can address elements by these
        // indices.
        AppConfiguration.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
    /**
     * AppConfiguration has no type parameters, so there are no type-argument serializers to report
     * and an empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
