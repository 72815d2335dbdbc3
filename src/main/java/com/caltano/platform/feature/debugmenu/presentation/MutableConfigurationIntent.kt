package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.config.DisplayType
import com.caltano.platform.framework.mvi.Intent

/**
 * What the mutable configuration list asks its view model to do: edit a toggle, input, enum,
 * external URL, list or sealed-class override, confirm it, and show or hide the list.
 */
sealed class MutableConfigurationIntent : Intent {
    /**
     * Data class, so two taps on the same key compare equal as intents.
     */
    public data class OnEnumConfigTapped(
      val key: String,
    ) : MutableConfigurationIntent()

    /**
     * A tap on an external URL row, identified only by its config key.
     */
    public data class OnExternalUrlConfigTapped(
      val key: String,
    ) : MutableConfigurationIntent()

    /**
     * Carries the typed text for the external URL config named by key.
     */
    public data class OnExternalUrlInputChanged(
      val key: String,
      val value: String,
    ) : MutableConfigurationIntent()

    /**
     * The value is typed Any, so handlers must check its runtime type before use.
     */
    public data class OnInputChange(
      val key: String,
      val value: Any,
    ) : MutableConfigurationIntent()

    /**
     * Carries only the typed text; unlike the other list intents, it has no key.
     */
    public data class OnListConfigInputChanged(
      public val value: String,
    ) : MutableConfigurationIntent()

    /**
     * A tap on a list config row, identified by its config key.
     */
    public data class OnListConfigTapped(public val key: String) : MutableConfigurationIntent()

    /**
     * Kept apart from OnListConfigTapped; this key names a list-of-enums config.
     */
    public data class OnListOfEnumsConfigTapped(public val key: String) : MutableConfigurationIntent()

    /**
     * Kept apart from OnValueSelected so a multiselect pick stays distinguishable.
     */
    public data class OnMultiselectValueSelected(public val value: Any) : MutableConfigurationIntent()

    /**
     * A tap on a sealed-class config row, identified by its config key.
     */
    public data class OnSealedClassConfigTapped(
      val key: String,
    ) : MutableConfigurationIntent()

    /**
     * The instance is passed as a String, not as the sealed-class object.
     */
    public data class OnSealedClassInstanceSelected(
      public val instance: String,
    ) : MutableConfigurationIntent()

    /**
     * Same shape as OnInputChange, but a separate type for sealed-class properties.
     */
    public data class OnSealedClassPropertyInputChange(
      val key: String,
      val value: Any,
    ) : MutableConfigurationIntent()

    /**
     * Carries the new checked state, so handlers set the value rather than flip it.
     */
    public data class OnToggleChange(public val key: String, public val isChecked: Boolean) : MutableConfigurationIntent()

    /**
     * The value is typed Any and has no key naming a target config.
     */
    public data class OnValueSelected(public val value: Any) : MutableConfigurationIntent()

    /** The display type picked for the external URL being edited. */
    data class OnExternalUrlDisplayTypeChanged(val displayType: DisplayType) : MutableConfigurationIntent()

    /** Writes the edited external URL as the override. */
    data object OnExternalUrlSelectionConfirmed : MutableConfigurationIntent()

    /** Writes the picked enum values as the override. */
    data object OnMultiselectConfirm : MutableConfigurationIntent()

    /** Writes the typed list value as the override. */
    data object OnListConfigConfirmed : MutableConfigurationIntent()

    /** Writes the chosen sealed-class instance, with its edited properties, as the override. */
    data object OnSealedClassSelectionConfirmed : MutableConfigurationIntent()

    /** The tab holding this list was selected. */
    data object OnShow : MutableConfigurationIntent()

    /** Another tab was selected. */
    data object OnHide : MutableConfigurationIntent()
}
