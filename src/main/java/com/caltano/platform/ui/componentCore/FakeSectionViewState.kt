/*
 * Builds SwiftlySectionViewState fakes that share one list of three rows and differ only in
 * whether header and footer text are set. allDeprecated passes plain strings to the deprecated
 * constructor.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText

/**
 * Fake configurations for [SwiftlySectionViewState]
 */
object FakeSectionViewState {

    /**
     * Each chevron row gets its own id and label from the factory, while the toggle row keeps the
     * default id.
     */
    val items = listOf(
        FakeRowViewState.withToggleChecked(labelText = "Label"),
        FakeRowViewState.withChevron(id = "App Permissions", labelText = "App Permissions"),
        FakeRowViewState.withChevron(id = "Notifications", labelText = "Notifications"),
    )

    /**
     * The casts select the SemanticText constructor, because a bare null could match both it and
     * the String one.
     */
    val simple = SwiftlySectionViewState("Simple", null as SemanticText?, null as SemanticText?, items,)

    val header = SwiftlySectionViewState("Header", SemanticText.Raw("Settings"), null, items,)

    val footer = SwiftlySectionViewState("Footer", null,
        SemanticText.Raw("Enable location and camera access to find near by stores."), items,)
    val all = SwiftlySectionViewState("All", SemanticText.Raw("Settings"),
        SemanticText.Raw("Enable location and camera access to find near by stores."), items,)

    // Built with plain String header and footer
        @Suppress("DEPRECATION")
    val allDeprecated = SwiftlySectionViewState("All Deprecated", "Settings",
            "Enable location and camera access to find near by stores.",
            items,)
}
