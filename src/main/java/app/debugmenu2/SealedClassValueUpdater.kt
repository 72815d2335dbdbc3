/*
 * Builds a state transform that loads the current value of one sealed-class config into the
 * editor. It finds the config by name in mutableConfigs and serializes its live instance to JSON
 * with the serializer that matches the class name. It then reads each registered property's value
 * back out of that JSON with a regular expression. Those values overlay the property list that the
 * view model's sealedClassRegistry gives for the instance's subtype. The result becomes both the
 * single-select SealedClassData and the updatedSealedClass being edited; if encoding fails, the
 * error is logged and the registry values are used unchanged.
 */
package app.debugmenu2

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.framework.config.AccountSettingsItemUiStyle
import com.caltano.platform.framework.config.AnonymousDialogButtonOptions
import com.caltano.platform.framework.config.AnonymousScreenButtonOptions
import com.caltano.platform.framework.config.AuthenticationMode
import com.caltano.platform.framework.config.BottomSegmentStaticImage
import com.caltano.platform.framework.config.CardConfig
import com.caltano.platform.framework.config.CartRedirectButton
import com.caltano.platform.framework.config.MessagingBackend
import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.framework.config.PhoneAuthType
import com.caltano.platform.framework.config.StoreAutoCompleteBackend
import com.caltano.platform.framework.config.UseAsDefaultSso
import com.caltano.platform.framework.config.WalletBottomNavigationEntry
import com.caltano.platform.util.logger
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * viewModel supplies sealedClassRegistry, and propertyName chooses which mutableConfigs entry is
 * loaded.
 */
internal class SealedClassValueUpdater(
    private val viewModel: DefaultMutableConfigurationViewModel,
    private val propertyName: String
) : (DefaultMutableConfigurationViewModel.MutableConfigurationState) -> DefaultMutableConfigurationViewModel.MutableConfigurationState {

    override fun invoke(state: DefaultMutableConfigurationViewModel.MutableConfigurationState): DefaultMutableConfigurationViewModel.MutableConfigurationState {

        // Each mutableConfigs entry is a triple of name, class and current instance; a missing
        // name or a null instance throws IllegalArgumentException.
        requireNotNull(state.mutableConfigs.firstOrNull { it.first == propertyName }).let { prop ->
            val instance = requireNotNull(prop.third)
            val kClass = prop.second
            // The subtype name is the toString text up to the first parenthesis, so an instance
            // printing as Foo(x=1) gives Foo. Output with no parenthesis is used whole. The result
            // must match the keys of the registry map.
            val selectedValueName = instance.toString().substringBefore("(")
            val instanceJsonString =
                try {
                    // The branch is chosen by the fully qualified name of the config's declared
                    // class, and each branch then casts the instance. If the instance does not fit
                    // that class, the cast throws ClassCastException, which the catch below turns
                    // into null, as it does for an unsupported class.
                    when (kClass.qualifiedName) {
                        "com.caltano.platform.framework.config.AccountSettingsItemUiStyle" -> Json.encodeToString(
                            AccountSettingsItemUiStyle.serializer(),
                            instance as AccountSettingsItemUiStyle
                        )

                        "com.caltano.platform.framework.config.AnonymousDialogButtonOptions" -> Json.encodeToString(
                            AnonymousDialogButtonOptions.serializer(),
                            instance as AnonymousDialogButtonOptions
                        )

                        "com.caltano.platform.framework.config.AnonymousScreenButtonOptions" -> Json.encodeToString(
                            AnonymousScreenButtonOptions.serializer(),
                            instance as AnonymousScreenButtonOptions
                        )

                        "com.caltano.platform.framework.config.AuthenticationMode" -> Json.encodeToString(
                            AuthenticationMode.serializer(),
                            instance as AuthenticationMode
                        )

                        "com.caltano.platform.framework.config.BottomSegmentStaticImage" -> Json.encodeToString(
                            BottomSegmentStaticImage.serializer(),
                            instance as BottomSegmentStaticImage
                        )

                        "com.caltano.platform.framework.config.CardConfig.Background" -> Json.encodeToString(
                            CardConfig.Background.serializer(),
                            instance as CardConfig.Background
                        )

                        "com.caltano.platform.framework.config.CardConfig.Bottom" -> Json.encodeToString(
                            CardConfig.Bottom.serializer(),
                            instance as CardConfig.Bottom
                        )

                        "com.caltano.platform.framework.config.CardConfig.Middle" -> Json.encodeToString(
                            CardConfig.Middle.serializer(),
                            instance as CardConfig.Middle
                        )

                        "com.caltano.platform.framework.config.CardConfig.Top" -> Json.encodeToString(
                            CardConfig.Top.serializer(),
                            instance as CardConfig.Top
                        )

                        "com.caltano.platform.framework.config.CartRedirectButton" -> Json.encodeToString(
                            CartRedirectButton.serializer(),
                            instance as CartRedirectButton
                        )

                        "com.caltano.platform.framework.config.MessagingBackend" -> Json.encodeToString(
                            MessagingBackend.serializer(),
                            instance as MessagingBackend
                        )

                        "com.caltano.platform.framework.config.SelroLinType" -> Json.encodeToString(
                            SelroLinType.serializer(),
                            instance as SelroLinType
                        )

                        "com.caltano.platform.framework.config.PhoneAuthType" -> Json.encodeToString(
                            PhoneAuthType.serializer(),
                            instance as PhoneAuthType
                        )

                        // Resolved through the contextual serializer of the module
                        "com.caltano.platform.framework.config.StoreAutoCompleteBackend" -> Json.encodeToString(
                            instance as StoreAutoCompleteBackend
                        )

                        "com.caltano.platform.framework.config.UseAsDefaultSso" -> Json.encodeToString(
                            UseAsDefaultSso.serializer(),
                            instance as UseAsDefaultSso
                        )

                        "com.caltano.platform.framework.config.WalletBottomNavigationEntry" -> Json.encodeToString(
                            WalletBottomNavigationEntry.serializer(),
                            instance as WalletBottomNavigationEntry
                        )

                        else -> throw IllegalArgumentException("Unsupported class: ${kClass.qualifiedName}")
                    }
                } catch (e: Exception) {
                    // Any exception, including the one for an unsupported class, is only logged
                    // and gives null; the property lookup below then falls back to the registry
                    // values.
                    logger.e { "Error encoding instance to Json $instance" }
                    null
                }

            // For each property of the selected subtype, the regex looks for "name": followed by
            // null, a quoted string with no inner quote, true, false or an unsigned number. A
            // property with no match gets null as its value. For JSON {"limit":5,"label":"a"},
            // limit becomes 5 and label becomes a. A subtype with no registry entry yields an
            // empty list.
            val updatedProperties = viewModel.sealedClassRegistry.getProperties(kClass).let { prop ->
                instanceJsonString?.let { jsonString ->
                    prop[selectedValueName]?.map { p ->
                        p.copy(
                            third =
                                Regex("\"${p.first}\"\\s*:\\s*(null|\"[^\"]*\"|true|false|\\d+(?:\\.\\d+)?)")
                                    .find(jsonString)
                                    ?.groupValues
                                    ?.get(1)
                                    ?.trim()
                                    ?.let {
                                        // The matched literal becomes a Kotlin value: a quoted
                                        // text loses its quotes, a number with a dot such as 2.5
                                        // becomes a Double, and any other number such as 7 becomes
                                        // an Int.
                                        when {
                                            it == "null" -> null
                                            it.startsWith("\"") && it.endsWith("\"") -> it.substring(1, it.length - 1) // String
                                            it == "true" -> true // Boolean true
                                            it == "false" -> false // Boolean false
                                            it.contains(".") -> it.toDouble() // Double
                                            else -> it.toInt() // Int
                                        }
                                    }
                        )
                    }
                } ?: prop[selectedValueName]
            } ?: emptyList()

            // The registry map is copied, so the overlaid list replaces only the selected
            // subtype's entry; every other subtype keeps its registry properties.
            val updatedMap =
                viewModel.sealedClassRegistry.getProperties(kClass)
                    .toMutableMap()
                    .apply { put(selectedValueName, updatedProperties) }


            // selectedValues holds the full toString text, such as Foo(x=1), while
            // updatedSealedClass.type holds the bare name Foo; multiselect is always off in this
            // state.
            return state.copy(
                selectedSealedClassValues = listOf(instance),
                selectedSealedClass = DefaultMutableConfigurationViewModel.SealedClassData(
                    configName = propertyName,
                    sealedClassClass = kClass,
                    selectedValues = listOf(instance.toString()),
                    sealedClassValues = updatedMap,
                    isMultiselect = false
                ),
                updatedSealedClass = DefaultMutableConfigurationViewModel.UpdatedSealedClassData(
                    type = selectedValueName,
                    properties = updatedMap[selectedValueName] ?: emptyList()
                )
            )
        }
    }
}
