/*
 * Lists the app's mutable configurations from one of three sources and lets a debug screen
 * override them locally. Each entry's class picks how it is shown: a toggle, a text input, a row
 * that opens a bottom sheet, or nothing. handleIntent turns taps into draft fields in the state,
 * such as selectedEnum, selectedSealedClass, selectedListClass and selectedExternalUrl, while a
 * sheet is open. On confirm it writes the value into the provider's override map, reloads the list
 * and dismisses the sheet. onAttached must run first, because setLocalOverride and every reload
 * read the stored type. mapViewState rebuilds the whole screen from the state each time.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnEnumConfigTapped
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnExternalUrlConfigTapped
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnExternalUrlDisplayTypeChanged
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnExternalUrlInputChanged
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnExternalUrlSelectionConfirmed
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnHide
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnInputChange
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnListOfEnumsConfigTapped
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnMultiselectConfirm
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnMultiselectValueSelected
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnShow
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnToggleChange
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent.OnValueSelected
import com.caltano.platform.framework.config.AccountSettingsItemUiStyle
import com.caltano.platform.framework.config.AnonymousDialogButtonOptions
import com.caltano.platform.framework.config.AnonymousScreenButtonOptions
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.AuthenticationMode
import com.caltano.platform.framework.config.BottomSegmentStaticImage
import com.caltano.platform.framework.config.CardConfig
import com.caltano.platform.framework.config.CartRedirectButton
import com.caltano.platform.framework.config.DisplayType
import com.caltano.platform.framework.config.ExternalUrl
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.config.MessagingBackend
import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.framework.config.PhoneAuthType
import com.caltano.platform.framework.config.StoreAutoCompleteBackend
import com.caltano.platform.framework.config.UseAsDefaultSso
import com.caltano.platform.framework.config.WalletBottomNavigationEntry
import com.caltano.platform.framework.config.generated.ConfigurationEnumRegistry
import com.caltano.platform.framework.config.generated.ConfigurationSealedClassRegistry
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectionContentStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import com.caltano.platform.ui.componentCore.TabInfo
import com.caltano.platform.util.Quadruple
import com.caltano.platform.util.logger
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

/**
 * View model of the debug menu screen that lists mutable configurations and lets them be overridden locally.
 */
internal class DefaultMutableConfigurationViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val internalConfigurationProvider: InternalConfigurationProviderImpl,
    private val enumRegistry: ConfigurationEnumRegistry,
    private val sealedClassRegistry: ConfigurationSealedClassRegistry
) : BaseSwiftlyMviModel<DefaultMutableConfigurationViewModel.MutableConfigurationState, MutableConfigurationArguments, MutableConfigurationIntent, MutableConfigurationViewState, ExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = MutableConfigurationStateFactory(),
    dependencies = viewModelDependencies
), MutableConfigurationViewModel {

    /**
     * Screen state. Each mutableConfigs entry holds the config name, the value's class, the
     * current value, and, for list configs, the element class. The selected and updated fields
     * hold the draft of whichever bottom sheet is open and are null otherwise. selectedValues
     * holds the enum values ticked in the enum sheet. When hidden is true, every row list in the
     * view state is empty.
     */
    data class MutableConfigurationState(
        override val commonState: CommonState,
        val mutableConfigs: List<Quadruple<String, KClass<*>, *, KClass<*>?>>,
        val type: MutableConfigurationType,
        val selectedExternalUrl: ExternalUrlData?,
        val selectedEnum: EnumData<*>?,
        val selectedValues: List<Any>,
        val selectedSealedClass: SealedClassData?,
        val updatedSealedClass: UpdatedSealedClassData?,
        val selectedListClass: ListData?,
        val hidden: Boolean,
    ) : StateCommon {
        /**
         * Lets the base model swap in a new common state while keeping all screen fields.
         */
        override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
    }

    /**
     * Draft for the external URL sheet. selectedValue is null when the config's current value is
     * not an ExternalUrl, and then the URL and display type edits leave it null.
     */
    data class ExternalUrlData(
        val configName: String,
        val selectedValue: ExternalUrl?,
    )

    /**
     * Draft for the enum sheet. The checked marks come from the state-level selectedValues, which
     * holds the enum values themselves; this selectedValues holds only their toString text.
     * isMultiselect picks checkboxes and a confirm button over radio buttons that commit on tap.
     */
    data class EnumData<T>(
        val configName: String,
        val enumClass: KClass<*>,
        val selectedValues: List<String>,
        val enumValues: List<T>,
        val isMultiselect: Boolean,
    )

    /**
     * Draft for the sealed class sheet. sealedClassValues maps each subclass name to its (property
     * name, property class, value) triples from the registry. selectedValues holds names, or a
     * current value's toString, and is matched by the text before "(".
     */
    data class SealedClassData(
        val configName: String,
        val sealedClassClass: KClass<*>,
        val selectedValues: List<String>,
        val sealedClassValues: Map<String, List<Triple<String, KClass<*>, Any?>>>,
        val isMultiselect: Boolean,
    )

    /**
     * The subclass being edited and its property triples. Only the value slot changes as the user
     * types; the triples are turned into JSON on confirm.
     */
    data class UpdatedSealedClassData(
        val type: String,
        val properties: List<Triple<String, KClass<*>, Any?>>,
    )

    /**
     * Draft for the list sheet. type is the element class used to pick a decoder, and
     * selectedValue is the raw JSON text the user edits.
     */
    data class ListData(
        val configName: String,
        val type: KClass<*>,
        val selectedValue: String?,
    )


    /**
     * Loads the configs for the source named in the arguments and stores that type and the hidden
     * flag. Until this runs, the state keeps the factory's APP type and empty list.
     */
    override fun onAttached(args: MutableConfigurationArguments) {
        super.onAttached(args)
        updateState { state ->
            state.copy(
                mutableConfigs = mutableConfigs(args.type),
                type = args.type,
                hidden = args.hidden
            )
        }
    }

    /**
     * Every branch does one of two things. It edits a draft field in the state, or it writes an
     * override with setLocalOverride, then reloads mutableConfigs from the provider so the rows
     * show fresh values, and closes the sheet. Branches that look up a key match it against the
     * config name in the first slot.
     */
    override suspend fun handleIntent(state: MutableConfigurationState, intent: MutableConfigurationIntent) {
        when (intent) {
            is OnToggleChange -> {
                // A toggle commits at once, with no sheet and no confirm step.
                setLocalOverride(intent.isChecked, intent.key)
                updateState {
                    it.copy(
                        mutableConfigs = mutableConfigs(modelState.type)
                    )
                }
            }

            is OnInputChange -> {
                // The config's class decides how the typed text is parsed. An unknown key gives a
                // null config, so nothing is written.
                val config =
                    modelState.mutableConfigs.find { it.first == intent.key }
                // Text that does not parse becomes zero. For example, "12a" or "3.5" on an Int
                // config both write 0, and "3.5" on a Double writes 3.5. Any class other than
                // these four gives null, and nothing is written.
                val value = when (config?.second) {
                    Int::class -> intent.value.toString().toIntOrNull() ?: 0
                    Double::class -> intent.value.toString().toDoubleOrNull() ?: 0.0
                    String::class -> intent.value.toString()
                    Long::class -> intent.value.toString().toLongOrNull() ?: 0L
                    else -> null
                }
                if (value != null) {
                    setLocalOverride(value, intent.key)
                    updateState {
                        it.copy(
                            mutableConfigs = mutableConfigs(modelState.type)
                        )
                    }
                }
            }

            is OnValueSelected -> {
                // Comes from a radio button in the single-choice enum sheet. The tapped value is
                // written right away, with no confirm step.
                val propertyValue: Any = intent.value
                val updatedSelectedEnum = modelState.selectedEnum

                // With no enum sheet open there is no config name to write under. The state is
                // still cleared and the sheet is dismissed.
                if (updatedSelectedEnum != null) {
                    setLocalOverride(propertyValue, updatedSelectedEnum.configName)

                }

                // Clears the enum draft and the ticked values so the next sheet starts from its
                // own seed.
                updateState {
                    it.copy(
                        mutableConfigs = mutableConfigs(modelState.type),
                        selectedEnum = null,
                        selectedValues = emptyList()
                    )
                }
                dismissBottomSheet()
            }

            is OnExternalUrlConfigTapped -> {
                updateState {
                    // Seeds the draft from the config's current value. A value that is missing or
                    // is not an ExternalUrl leaves selectedValue null.
                    it.copy(selectedExternalUrl = ExternalUrlData(intent.key, it.mutableConfigs.find { config -> config.first == intent.key }?.third as? ExternalUrl))
                }
                showBottomSheet(
                    SwiftlyBottomSheetViewState(
                        id = "external_url_config_id",
                        onDismissRequest = ::dismissBottomSheet
                    )
                )
            }

            is OnExternalUrlInputChanged -> {
                // Replaces only the url of the draft value. If no sheet is open or the draft value
                // is null, the safe calls keep it null and the text is dropped.
                updateState {
                    it.copy(
                        selectedExternalUrl = it.selectedExternalUrl?.copy(
                            selectedValue = it.selectedExternalUrl.selectedValue?.copy(url = intent.value)
                        )
                    )
                }
            }

            is OnExternalUrlDisplayTypeChanged -> {
                // Same as the URL input: only displayType changes, and nothing happens when there
                // is no draft value.
                updateState {
                    it.copy(
                        selectedExternalUrl = it.selectedExternalUrl?.copy(
                            selectedValue = it.selectedExternalUrl.selectedValue?.copy(displayType = intent.displayType)
                        )
                    )
                }
            }

            is OnExternalUrlSelectionConfirmed -> {
                // Throws if confirm arrives with no URL sheet open. The override is written inside
                // the update lambda, so the reload in the same copy already reads the new value.
                updateState { currentState ->
                    val selectedExternalUrl = requireNotNull(currentState.selectedExternalUrl)
                    val selectedValue = selectedExternalUrl.selectedValue
                    if (selectedValue != null) {
                        // A null draft value writes nothing and leaves the state as it was, but
                        // the sheet below is still dismissed.
                        setLocalOverride(selectedValue, selectedExternalUrl.configName)
                        currentState.copy(
                            mutableConfigs = mutableConfigs(modelState.type)
                        )
                    } else {
                        currentState
                    }
                }
                dismissBottomSheet()
            }

            is OnMultiselectValueSelected -> {
                // Toggles one value in or out of the ticked list. For example, [A] and a tap on A
                // gives [], and [A] and a tap on B gives [A, B].
                updateState { currentState ->
                    currentState.copy(
                        selectedValues = if (currentState.selectedValues.contains(intent.value)) {
                            currentState.selectedValues.filterNot { it == intent.value }
                        } else {
                            currentState.selectedValues.plus(intent.value)
                        }
                    )
                }
            }

            // Writes the ticked values as a list in the order they were tapped.
            OnMultiselectConfirm -> {
                val updatedSelectedEnum = modelState.selectedEnum

                if (updatedSelectedEnum != null) {
                    setLocalOverride(modelState.selectedValues, updatedSelectedEnum.configName)
                }

                // selectedValues is left as it is here. Both branches that open the enum sheet
                // overwrite it before it is shown.
                updateState {
                    it.copy(
                        mutableConfigs = mutableConfigs(modelState.type),
                        selectedEnum = null
                    )
                }
                dismissBottomSheet()
            }

            is OnEnumConfigTapped -> {
                // Throws if the key is not in the list. The current value seeds selectedValues, so
                // its radio button shows as checked. A null current value leaves nothing checked.
                updateState {
                    val config = requireNotNull(it.mutableConfigs.find { config -> config.first == intent.key })
                    it.copy(
                        selectedEnum = EnumData(intent.key, config.second, listOfNotNull(config.third?.toString()), enumRegistry.getEnumValues(config.second), false),
                        selectedValues = listOfNotNull(config.third)
                    )
                }
                // The single-choice and multi-choice enum branches share the same sheet id.
                showEnumBottomSheet()
            }

            is OnListOfEnumsConfigTapped -> {
                updateState {
                    // A key that is not found gives a null config, so the requireNotNull below
                    // throws.
                    val config = it.mutableConfigs.find { config -> config.first == intent.key }
                    // The fourth slot holds the list's enum class; a config without one throws.
                    val enumClass = requireNotNull(config?.fourth)
                    // Each stored element is cast to Enum, so a non-enum element throws
                    // ClassCastException. A null list gives an empty selection.
                    val values = (config?.third as List<*>?)?.map { value -> value as Enum<*> } ?: emptyList()
                    it.copy(
                        selectedEnum = EnumData(intent.key, enumClass, values.map { value -> value.toString() }, enumRegistry.getEnumValues(enumClass), true),
                        selectedValues = values
                    )
                }
                // The same sheet opens for single-choice and multi-choice enums. isMultiselect set
                // above switches the controls.
                showEnumBottomSheet()
            }

            is MutableConfigurationIntent.OnSealedClassConfigTapped -> {
                // Seeds the sheet's selection with the current value's toString. When the config
                // has no value, listOfNotNull leaves it empty.
                updateState {
                    // Throws if the key is not in the list. The registry supplies every subclass
                    // and its property triples.
                    val config = requireNotNull(it.mutableConfigs.find { config -> config.first == intent.key })
                    it.copy(
                        selectedSealedClass = SealedClassData(
                            intent.key,
                            config.second,
                            listOfNotNull(config.third?.toString()),
                            sealedClassRegistry.getProperties(config.second),
                            false
                        )
                    )
                }
                // Opens the sealed class sheet, whose content is built from selectedSealedClass in
                // mapViewState.
                showBottomSheet(
                    SwiftlyBottomSheetViewState(
                        id = "sealed_class_config_id",
                        onDismissRequest = ::dismissBottomSheet
                    )
                )
            }

            is MutableConfigurationIntent.OnSealedClassInstanceSelected -> {
                // Tapping an unselected subclass adds its name and loads its registry properties
                // into updatedSealedClass for editing. Tapping a selected one removes every entry
                // with that prefix and clears the edit. For example, ["Bar(x=1)"] and a tap on
                // "Bar" gives []. ["Bar(x=1)"] and a tap on "Foo" gives ["Bar(x=1)", "Foo"], with
                // Foo's properties in edit.
                updateState { currentState ->
                    val selectedSealedClass = currentState.selectedSealedClass
                    val instanceSerialName = intent.instance
                    val isInstanceSelected =
                        selectedSealedClass?.selectedValues?.any { it.substringBefore("(") == instanceSerialName } == true

                    currentState.copy(
                        selectedSealedClass = selectedSealedClass?.copy(
                            selectedValues = if (isInstanceSelected) {
                                // Deselect the instance if it is currently selected
                                selectedSealedClass.selectedValues.filterNot { it.substringBefore("(") == instanceSerialName }
                            } else {
                                // Adds the bare subclass name. The prefix match above and in
                                // mapViewState also finds it, since it has no "(".
                                selectedSealedClass.selectedValues.plus(instanceSerialName)
                            }
                        ),
                        updatedSealedClass = if (isInstanceSelected) {
                            null
                        } else {
                            // A name missing from the registry map leaves updatedSealedClass null,
                            // so a later confirm throws.
                            selectedSealedClass?.sealedClassValues?.get(instanceSerialName)?.let { properties ->
                                UpdatedSealedClassData(instanceSerialName, properties)
                            }
                        }
                    )
                }
            }

            is MutableConfigurationIntent.OnSealedClassSelectionConfirmed -> {
                // Confirm needs a subclass tapped in this sheet. The current value's subclass
                // shows as selected when the sheet opens, but updatedSealedClass stays null until
                // a tap, so confirming first throws here.
                updateState { currentState ->
                    val updateSealedClass = requireNotNull(currentState.updatedSealedClass)
                    val selectedSealedClass = requireNotNull(currentState.selectedSealedClass)

                    // Helper function to construct a serialized JSON string from the updated sealed class attributes
                    fun createJsonFromSealedClass(updatedSealedClass: UpdatedSealedClassData): String {
                        // Builds a JSON object from the type name and the properties. For example,
                        // type "Bar" with ("x", Int, 1) and ("s", String, "a\"b") gives
                        // {"type":"Bar", "x":1, "s":"a\"b"}. The "type" key is the default class
                        // discriminator that the default Json instance uses to pick the subclass.
                        val jsonProperties = mutableListOf<String>()

                        // Add 'type' property to JSON properties
                        jsonProperties.add("\"type\":\"${updatedSealedClass.type}\"")

                        // Add other properties to JSON properties
                        updatedSealedClass.properties.forEach { (key, _, value) ->
                            val jsonValue = when (value) {
                                is String -> JsonPrimitive(value).toString()
                                is Number, is Boolean -> value.toString()
                                // Writes the JSON literal null, so a property left unset decodes
                                // as null or fails for a non-null field.
                                null -> "null"
                                else -> JsonPrimitive(value.toString()).toString()
                            }
                            jsonProperties.add("\"$key\":$jsonValue")
                        }

                        // The ", " separator is allowed whitespace in JSON.
                        return "{${jsonProperties.joinToString(", ")}}"
                    }

                    // Get the json string of the new class
                    val serializedClass = createJsonFromSealedClass(updateSealedClass)

                    // Decodes by the config class's qualified name, because the decoder needs a
                    // compile-time type. These names must match the sealed class list in
                    // mapViewState, or a row opens a sheet that can never save. An unlisted name
                    // throws, and the catch below turns that into null.
                    val newInstanceValue: Any? = try {
                        when (selectedSealedClass.sealedClassClass.qualifiedName) {
                            "com.caltano.platform.framework.config.PhoneAuthType" -> Json.decodeFromString<PhoneAuthType>(serializedClass)
                            "com.caltano.platform.framework.config.CartRedirectButton" -> Json.decodeFromString<CartRedirectButton>(serializedClass)
                            "com.caltano.platform.framework.config.WalletBottomNavigationEntry" -> Json.decodeFromString<WalletBottomNavigationEntry>(
                                serializedClass
                            )

                            "com.caltano.platform.framework.config.AnonymousDialogButtonOptions" -> Json.decodeFromString<AnonymousDialogButtonOptions>(
                                serializedClass
                            )

                            "com.caltano.platform.framework.config.MessagingBackend" -> Json.decodeFromString<MessagingBackend>(serializedClass)
                            "com.caltano.platform.framework.config.CardConfig.Bottom" -> Json.decodeFromString<CardConfig.Bottom>(serializedClass)
                            "com.caltano.platform.framework.config.AccountSettingsItemUiStyle" -> Json.decodeFromString<AccountSettingsItemUiStyle>(
                                serializedClass
                            )

                            "com.caltano.platform.framework.config.AuthenticationMode" -> Json.decodeFromString<AuthenticationMode>(serializedClass)
                            "com.caltano.platform.framework.config.CardConfig.Middle" -> Json.decodeFromString<CardConfig.Middle>(serializedClass)
                            "com.caltano.platform.framework.config.CardConfig.Background" -> Json.decodeFromString<CardConfig.Background>(
                                serializedClass
                            )

                            "com.caltano.platform.framework.config.AnonymousScreenButtonOptions" -> Json.decodeFromString<AnonymousScreenButtonOptions>(
                                serializedClass
                            )

                            "com.caltano.platform.framework.config.BottomSegmentStaticImage" -> Json.decodeFromString<BottomSegmentStaticImage>(
                                serializedClass
                            )

                            "com.caltano.platform.framework.config.StoreAutoCompleteBackend" -> Json.decodeFromString<StoreAutoCompleteBackend>(
                                serializedClass
                            )

                            "com.caltano.platform.framework.config.SelroLinType" -> Json.decodeFromString<SelroLinType>(serializedClass)
                            "com.caltano.platform.framework.config.UseAsDefaultSso" -> Json.decodeFromString<UseAsDefaultSso>(serializedClass)
                            "com.caltano.platform.framework.config.CardConfig.Top" -> Json.decodeFromString<CardConfig.Top>(serializedClass)
                            else -> throw IllegalArgumentException("Unsupported class: ${selectedSealedClass.sealedClassClass.qualifiedName}")
                        }
                    } catch (e: Exception) {
                        // Handle deserialization errors
                        logger.e { "Error decoding instance from Json $serializedClass" }
                        // Any decode or lookup failure is logged and yields null. No override is
                        // written, but the drafts are still cleared and the sheet closes, so the
                        // edits are lost.
                        null
                    }
                    if (newInstanceValue != null) {
                        // As in the URL branch, the write happens before the reload in the same
                        // copy, so the rows show the new instance.
                        setLocalOverride(newInstanceValue, selectedSealedClass.configName)
                    }
                    // Clears both sealed drafts so the next sheet starts fresh.
                    currentState.copy(
                        mutableConfigs = mutableConfigs(modelState.type),
                        selectedSealedClass = null,
                        updatedSealedClass = null
                    )
                }
                dismissBottomSheet()
            }

            is MutableConfigurationIntent.OnSealedClassPropertyInputChange -> {
                // Finds the property being edited. When no subclass is in edit, this is null and
                // the input is ignored.
                val property = modelState.updatedSealedClass?.properties?.first { it.first == intent.key }

                if (property != null) {
                    // Swaps in the typed value and keeps the name and class. The value is not
                    // converted here; createJsonFromSealedClass turns it into JSON text at
                    // confirm.
                    updateState {
                        it.copy(
                            updatedSealedClass = it.updatedSealedClass?.copy(
                                properties = it.updatedSealedClass.properties.map { propertyUpdate ->
                                    if (propertyUpdate.first == intent.key) Triple(
                                        propertyUpdate.first,
                                        propertyUpdate.second,
                                        intent.value
                                    ) else propertyUpdate
                                }
                            )
                        )
                    }
                }
            }

            is MutableConfigurationIntent.OnListConfigTapped -> {
                // A config with no value seeds the input with "". The fourth slot holds the list's
                // element class; a config without one throws.
                updateState {
                    // Seeds the input from the stored list's toString. For example, listOf(1, 2)
                    // gives "[1, 2]", which is also valid JSON for the numeric decoders.
                    val config = it.mutableConfigs.find { config -> config.first == intent.key }
                    it.copy(
                        selectedListClass = ListData(intent.key, requireNotNull(config?.fourth), config?.third?.toString() ?: "")
                    )
                }
                showBottomSheet(
                    SwiftlyBottomSheetViewState(
                        id = "list_config_id",
                        onDismissRequest = ::dismissBottomSheet
                    )
                )
            }

            is MutableConfigurationIntent.OnListConfigInputChanged -> {
                // Replaces the raw JSON text. Without an open list sheet the safe call keeps the
                // draft null.
                updateState {
                    it.copy(
                        selectedListClass = it.selectedListClass?.copy(
                            selectedValue = intent.value
                        )
                    )
                }
            }

            is MutableConfigurationIntent.OnListConfigConfirmed -> {
                // Throws if confirm arrives with no list sheet open.
                val selectedListClass = requireNotNull(modelState.selectedListClass)
                val jsonString = selectedListClass.selectedValue

                // Function to convert JSON string to appropriate list based on its type
                fun convertJsonToTypedList(jsonString: String, type: KClass<*>): List<*>? {
                    // Decodes a JSON array by the list's element class. For example, "[1, 2]" with
                    // Int::class gives listOf(1, 2). Element classes not listed here give an empty
                    // list, which is still written as the override below. A parse error gives
                    // null, and nothing is written.
                    return try {
                        // The decoder is picked by the element class stored when the sheet was
                        // opened, not by the text.
                        when (type) {
                            String::class -> Json.decodeFromString(
                                ListSerializer(String.serializer()),
                                jsonString
                            )

                            Int::class -> Json.decodeFromString(
                                ListSerializer(Int.serializer()),
                                jsonString
                            )

                            Long::class -> Json.decodeFromString(
                                ListSerializer(Long.serializer()),
                                jsonString
                            )

                            Double::class -> Json.decodeFromString(
                                ListSerializer(Double.serializer()),
                                jsonString
                            )

                            Boolean::class -> Json.decodeFromString(
                                ListSerializer(Boolean.serializer()),
                                jsonString
                            )

                            ExternalUrl::class -> Json.decodeFromString(
                                ListSerializer(ExternalUrl.serializer()),
                                jsonString
                            )

                            SelroLinType::class -> Json.decodeFromString(
                                ListSerializer(SelroLinType.serializer()),
                                jsonString
                            )

                            WalletBottomNavigationEntry::class -> Json.decodeFromString(
                                ListSerializer(
                                    WalletBottomNavigationEntry.serializer()
                                ),
                                jsonString
                            )

                            else -> emptyList<Any>()
                        }
                    } catch (e: Exception) {
                        // Handle parsing errors
                        logger.e { "Failed to convert JSON string to list: ${e.message}" }
                        null
                    }
                }

                // Skips the write when the input text itself is null or the conversion failed.
                val newListValue = jsonString?.let {
                    // The decoded list, or the empty list for an unlisted element class, becomes
                    // the override value as it is.
                    convertJsonToTypedList(
                        it,
                        selectedListClass.type
                    )
                }
                // Null comes only from a null input text or a parse error.
                if (newListValue != null) {
                    setLocalOverride(newListValue, selectedListClass.configName)
                }

                // Reloads the rows and closes the list draft. The draft is cleared even when
                // nothing was written.
                updateState {
                    it.copy(
                        mutableConfigs = mutableConfigs(modelState.type),
                        selectedListClass = null
                    )
                }
                dismissBottomSheet()
            }

            // Only the row lists are blanked in mapViewState; any open sheet's content is still
            // built from its draft.
            OnHide -> {
                updateState {
                    it.copy(
                        hidden = true
                    )
                }
            }

            // Lets mapViewState build the rows again from the list already in state.
            OnShow -> {
                updateState {
                    it.copy(
                        hidden = false
                    )
                }
            }
        }
    }

    /**
     * Picks the source for the screen. APP and FLAGS read the same provider cast to its
     * implementation, which throws ClassCastException for any other implementation.
     */
    private fun mutableConfigs(type: MutableConfigurationType): List<Quadruple<String, KClass<*>, *, KClass<*>?>> {
        return when (type) {
            MutableConfigurationType.APP -> (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).mutableConfigs()
            MutableConfigurationType.FLAGS -> (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).featureFlags()
            MutableConfigurationType.INTERNAL -> internalConfigurationProvider.mutableConfigs()
        }
    }

    /**
     * Writes into the provider's override map under the config name, replacing any earlier value
     * for that name. APP and FLAGS share one map, so a flag and an app config with the same name
     * share one entry.
     */
    private fun setLocalOverride(value: Any, configName: String){
        when (modelState.type) {
            MutableConfigurationType.APP, MutableConfigurationType.FLAGS -> {
                val provider = viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl
                provider.overrides[configName] = value
            }
            // Internal configs keep their overrides in a separate map on the internal provider.
            MutableConfigurationType.INTERNAL -> {
                internalConfigurationProvider.overriddenValues[configName] = value
            }
        }
    }

    /**
     * Shared by the single-choice and multi-choice enum branches so both open the same sheet id.
     */
    private fun showEnumBottomSheet() {
        showBottomSheet(
            SwiftlyBottomSheetViewState(
                id = "enum_config_id",
                onDismissRequest = ::dismissBottomSheet
            )
        )
    }

    /**
     * Sorts each config into one group by its class, in this order: Boolean, the four text-input
     * classes, ExternalUrl, enums by registry, the listed sealed classes, then List. Entries that
     * match none of these get no row. It then builds rows for each group and a sheet content for
     * each open draft.
     */
    override fun mapViewState(currentState: MutableConfigurationState): MutableConfigurationViewState {
        // Split list of mutable configs into category groupings based on its type
        val booleanConfigs = mutableListOf<Triple<String, KClass<*>?, Any?>>()
        // For the list-of-enums and list groups, the class slot holds the element class instead of
        // the config class.
        val textInputConfigs = mutableListOf<Triple<String, KClass<*>?, Any?>>()
        val enumConfigs = mutableListOf<Triple<String, KClass<*>?, Any?>>()
        val listOfEnumConfigs = mutableListOf<Triple<String, KClass<*>?, Any?>>()
        val sealedClassConfigs = mutableListOf<Triple<String, KClass<*>?, Any?>>()
        val listConfigs = mutableListOf<Triple<String, KClass<*>?, Any?>>()
        // ExternalUrl configs are keyed by name and turned back into triples when their rows are
        // built.
        val externalConfigs = mutableMapOf<String, ExternalUrl?>()

        // The fourth slot is the element class for lists. It is named enumClass here because enum
        // lists are its first use.
        currentState.mutableConfigs.forEach { (configName, configType, value, enumClass) ->
            when (configType) {
                // The value is cast to Boolean when the toggle is built, so a null or non-Boolean
                // value throws there.
                Boolean::class -> booleanConfigs.add(Triple(configName, configType, value))
                // The value is stored as text, so a null value shows as "null" in the input.
                Int::class, Double::class, String::class, Long::class -> textInputConfigs.add(
                    Triple(
                        configName,
                        configType,
                        value.toString()
                    )
                )

                ExternalUrl::class -> {
                    // An unset URL (null) shows as "null"; another type throws ClassCastException. The map is
                    // keyed by name, so a repeated name keeps the last entry.
                    externalConfigs[configName] = (value as ExternalUrl?)
                }
                else -> {
                    // A class is either an enum or a single element from a list of enums, in either case, it is part of the enumConfigs group
                    if (enumRegistry.isEnumClass(configType, enumClass)) {
                        // A null element class marks a single enum. Otherwise the row carries the
                        // element enum class, and its tap goes to the multi-choice branch, which
                        // reads the same fourth slot.
                        if (enumClass == null) {
                            enumConfigs.add(Triple(configName, configType, value))
                        } else {
                            listOfEnumConfigs.add(Triple(configName, enumClass, value))
                        }
                    } else if (
                        // Sealed classes that can be decoded from JSON
                        when (configType.qualifiedName) {
                            "com.caltano.platform.framework.config.PhoneAuthType",
                            "com.caltano.platform.framework.config.CartRedirectButton",
                            "com.caltano.platform.framework.config.WalletBottomNavigationEntry",
                            "com.caltano.platform.framework.config.AnonymousDialogButtonOptions",
                            "com.caltano.platform.framework.config.MessagingBackend",
                            "com.caltano.platform.framework.config.CardConfig.Bottom",
                            "com.caltano.platform.framework.config.AccountSettingsItemUiStyle",
                            "com.caltano.platform.framework.config.AuthenticationMode",
                            "com.caltano.platform.framework.config.CardConfig.Middle",
                            "com.caltano.platform.framework.config.CardConfig.Background",
                            "com.caltano.platform.framework.config.AnonymousScreenButtonOptions",
                            "com.caltano.platform.framework.config.BottomSegmentStaticImage",
                            "com.caltano.platform.framework.config.StoreAutoCompleteBackend",
                            "com.caltano.platform.framework.config.SelroLinType",
                            "com.caltano.platform.framework.config.UseAsDefaultSso",
                            "com.caltano.platform.framework.config.CardConfig.Top" -> true
                            else -> false
                        }
                    ) {
                        // These rows open the sealed class sheet. The decoder list in handleIntent
                        // must cover the same names.
                        sealedClassConfigs.add(Triple(configName, configType, value))
                    } else if (configType == List::class) {
                        // A List config without an element class throws here, before any row is
                        // built.
                        requireNotNull(enumClass)
                        // The subtitle is the list's toString, the same text the list sheet seeds
                        // its input with.
                        listConfigs.add(Triple(configName, enumClass, value.toString()))
                    }
                }
            }
        }

        // Maps the shared common part of the state with the string provider.
        val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)

        // Separate selected values from state
        val selectedValues = currentState.selectedValues
        val selectedExternalUrl = currentState.selectedExternalUrl
        val selectedEnum = currentState.selectedEnum
        val selectedSealedClass = currentState.selectedSealedClass
        val selectedListClass = currentState.selectedListClass

        // A row whose tap sends the row's id, the config name, as the key of the given intent.
        fun rows(configs: List<Triple<String, KClass<*>?, Any?>>, onTap: (String) -> MutableConfigurationIntent) =
            configs.map { (configName, _, value) ->
                SwiftlyRowViewState.WithArrowTextAndSubtitle(
                    id = configName,
                    labelText = configName,
                    subtitleText = value.toString(),
                    subtitleColor = SemanticColor.LayoutOnSurfaceSecondary,
                    showDivider = false,
                    tapAction = { onIntent(onTap(it)) }
                )
            }

        // Every sheet's confirm button uses the id "confirm_button" and sends the given intent on
        // click.
        fun confirmButton(intent: MutableConfigurationIntent) = SwiftlyButtonViewState(
            id = "confirm_button",
            content = SwiftlyButtonContent.Text("Confirm"),
            style = SwiftlyButtonStyle.Primary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
            onClick = { onIntent(intent) }
        )

        // Only the row lists below check hidden; every sheet content depends on its draft alone.
        val hidden = currentState.hidden
        return MutableConfigurationViewState(
            commonViewState = commonViewState,
            mutableConfigsToggles = if (hidden) emptyList() else booleanConfigs.map { (configName, _, value) ->
                SwiftlyRowViewState.WithToggle(
                    id = configName,
                    labelText = configName,
                    toggleState = SwiftlyToggleViewState.Loaded(
                        isChecked = value as Boolean,
                        toggleAction = { isChecked -> onIntent(OnToggleChange(configName, isChecked)) }
                    ),
                    showDivider = false
                )
            },
            // The label is the config name: the input's change handler sends it as the key.
            mutableConfigsInputs = if (hidden) emptyList() else textInputConfigs.map { (configName, _, value) ->
                SwiftlyTextInputViewState.Default(id = configName, label = configName, text = value.toString())
            },
            mutableExternalUrls = if (hidden) emptyList() else rows(
                externalConfigs.map { (configName, value) -> Triple(configName, ExternalUrl::class, value) },
                ::OnExternalUrlConfigTapped
            ),
            externalUrlBottomSheetContent = selectedExternalUrl?.let {
                // A null draft value shows an empty URL field and selects tab 0.
                ExternalUrlBottomSheetContent(
                    headline = SwiftlyHeadlineViewState.Simple(title = SemanticText.Raw(it.configName)),
                    urlInput = SwiftlyTextInputViewState.Default(
                        id = it.configName,
                        label = it.configName,
                        text = it.selectedValue?.url ?: ""
                    ),
                    // The indices follow the order of the tabs: 0 for WebView, 1 for
                    // ExternalBrowser; a missing display type selects tab 0.
                    displayType = SwiftlyTabsViewState(
                        availableTabs = listOf(TabInfo(id = 0, title = "WebView"), TabInfo(id = 1, title = "ExternalBrowser")),
                        selectedTabIndex = when (it.selectedValue?.displayType) {
                            // Both spellings select tab 1. Any tap writes back ExternalBrowser or
                            // WebView, so Externalbrowser never comes back from this sheet.
                            DisplayType.ExternalBrowser, DisplayType.Externalbrowser -> 1
                            else -> 0
                        },
                        onTap = { index ->
                            onIntent(OnExternalUrlDisplayTypeChanged(if (index == 1) DisplayType.ExternalBrowser else DisplayType.WebView))
                        }
                    ),
                    confirmButton = confirmButton(OnExternalUrlSelectionConfirmed)
                )
            },
            mutableConfigsEnums = if (hidden) emptyList() else rows(enumConfigs, ::OnEnumConfigTapped),
            mutableConfigsListOfEnums = if (hidden) emptyList() else rows(listOfEnumConfigs, ::OnListOfEnumsConfigTapped),
            enumBottomSheetContent = selectedEnum?.let {
                // The headline uses the enum class's simpleName with !!, which throws for a class
                // without a simple name. A checkbox tap only toggles the ticked list until
                // confirm, while a radio tap commits at once. Both cast the value to Enum.
                EnumBottomSheetContent(
                    headline = SwiftlyHeadlineViewState.Simple(title = SemanticText.Raw(it.enumClass.simpleName!!)),
                    enumValues = ArrayList(
                        it.enumValues.map { enum ->
                            SwiftlySelectViewState(
                                id = enum.toString(),
                                text = enum.toString(),
                                style = if (it.isMultiselect) SwiftlySelectStyle.Checkbox else SwiftlySelectStyle.Radio,
                                checked = selectedValues.contains(enum),
                                onCheckedChange = { _ ->
                                    onIntent(if (it.isMultiselect) OnMultiselectValueSelected(enum as Enum<*>) else OnValueSelected(enum as Enum<*>))
                                }
                            )
                        }
                    ),
                    confirmButton = if (it.isMultiselect) confirmButton(OnMultiselectConfirm) else null
                )
            },
            mutableConfigsSealedClasses = if (hidden) emptyList() else rows(sealedClassConfigs, MutableConfigurationIntent::OnSealedClassConfigTapped),
            sealedClassBottomSheetContent = selectedSealedClass?.let {
                // Builds one section per subclass from the registry map. The editable field text
                // comes from the values in sealedClassValues, while typed edits are kept in
                // updatedSealedClass.
                SealedClassBottomSheetContent(
                    headline = SwiftlyHeadlineViewState.Simple(title = SemanticText.Raw(it.sealedClassClass.simpleName!!)),
                    instances = ArrayList(
                        it.sealedClassValues.map { (subclass, instances) ->
                            // Compares only the part before "(", because selectedValues can hold a
                            // data class's toString, such as "Bar(x=1)" giving "Bar".
                            val isSelected = it.selectedValues.any { value -> value.substringBefore("(") == subclass }
                            // Tapping the subclass row sends its name. The inner row's own tap
                            // does nothing, so only the selection wrapper reacts.
                            SealedClassInstanceSection(
                                name = SwiftlySelectionViewState(
                                    id = subclass,
                                    selected = isSelected,
                                    content = SwiftlySelectionContentStyle.Row(
                                        SwiftlyRowViewState.Simple(id = subclass, labelText = subclass, showDivider = false, tapAction = {})
                                    ),
                                    onTapped = { onIntent(MutableConfigurationIntent.OnSealedClassInstanceSelected(subclass)) }
                                ),
                                // Only the selected subclass gets editable fields; the id is the
                                // property name, which the input's change handler sends as the key.
                                properties = ArrayList(
                                    instances.map { (instanceName, subClass, value) ->
                                        if (isSelected) {
                                            // The label adds the property's class, for example "x
                                            // (Int)", so the user knows what text to type.
                                            SwiftlyTextInputViewState.Default(
                                                id = instanceName,
                                                label = instanceName + " (${subClass.simpleName})",
                                                text = value?.toString() ?: ""
                                            )
                                        } else {
                                            // Subclasses that are not selected show their
                                            // properties read-only, with the plain name as the
                                            // label.
                                            SwiftlyTextInputViewState.Disabled(id = instanceName, label = instanceName, text = value?.toString() ?: "")
                                        }
                                    }
                                )
                            )
                        }
                    ),
                    confirmButton = confirmButton(MutableConfigurationIntent.OnSealedClassSelectionConfirmed)
                )
            },
            mutableConfigsLists = if (hidden) emptyList() else rows(listConfigs, MutableConfigurationIntent::OnListConfigTapped),
            listsBottomSheetContent = selectedListClass?.let {
                // The input shows the raw JSON draft. A null draft text shows as "null".
                ListBottomSheetContent(
                    headline = SwiftlyHeadlineViewState.Simple(title = SemanticText.Raw(it.configName)),
                    valueInput = SwiftlyTextInputViewState.Default(
                        id = it.configName,
                        label = "${it.configName} (JSON)",
                        text = it.selectedValue.toString()
                    ),
                    confirmButton = confirmButton(MutableConfigurationIntent.OnListConfigConfirmed)
                )
            }
        )
    }
}

/**
 * Builds the state used before onAttached: the APP type, an empty list, no drafts, and hidden set
 * to true, so the screen has no rows until arguments arrive or OnShow is sent.
 */
internal class MutableConfigurationStateFactory : ModelStateFactory {
    override fun initialModelState() =
        DefaultMutableConfigurationViewModel.MutableConfigurationState(
            commonState = CommonState(),
            mutableConfigs = emptyList(),
            type = MutableConfigurationType.APP,
            selectedExternalUrl = null,
            selectedEnum = null,
            selectedValues = emptyList(),
            selectedSealedClass = null,
            updatedSealedClass = null,
            selectedListClass = null,
            hidden = true,
        )
}
