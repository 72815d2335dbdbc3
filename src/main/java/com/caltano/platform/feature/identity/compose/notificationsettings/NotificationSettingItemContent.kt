package com.caltano.platform.feature.identity.compose.notificationsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySection
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSetting
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState

/**
 * Lazy list item content that shows the setting at the given index of [settings]
 * as a section with a single toggle row.
 */
internal class NotificationSettingItemContent(val settings: List<NotificationSetting>) {
    /**
     * Lets the instance be called like a function from a lazy list's item block, with the item
     * scope and the row index.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {

            // Throws if index is outside settings, so the item count must come from this same
            // list.
            val setting = settings[index]

            // Each setting gets its own section, so its description shows as the section header
            // above its one toggle row.
            SwiftlySection(
                SwiftlySectionViewState(
                    headerSemanticText = SemanticText.Raw(setting.description),
                    rows = listOf(
                        SwiftlyRowViewState.WithToggle(
                            labelText = setting.title,
                            toggleState = SwiftlyToggleViewState.Loaded(
                                id = setting.id,
                                isChecked = setting.isEnabled,
                                toggleAction = setting.onToggle,
                            ),
                            showDivider = false,
                        )
                    )
                )
            )
        }
    }
}
