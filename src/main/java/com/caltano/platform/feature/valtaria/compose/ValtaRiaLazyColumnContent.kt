/*
 * Describes the full content of a lazy list as an object invoked with a LazyListScope, so it can
 * be used where a content lambda is expected. It holds the shared mutable states, clipboard, URI
 * handler and view model, and passes them to each item composable it adds. Items appear in a fixed
 * order: settings, name, link-type fields, one row per path argument, then error, copy, generate
 * and dialog items.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.ClipboardManager

import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class ValtaRiaLazyColumnContent(
    private val settingsState: MutableState<TordaTecSettingsState>,
    private val inputState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val nameState: MutableState<String?>,
    private val clipboardManager: ClipboardManager,
    private val uriHandler: AndroidUriHandler,
    private val viewModel: AndroidValtaRiaViewModel,
    private val dialogState: MutableState<DialogState>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { ValtaRiaSettingsItem(settingsState, inputState, errorState) }
            item { ValtaRiaNameItem(settingsState, nameState, errorState) }
            // The current link type picks the extra fields: one item for DeepLink or AppLink,
            // three for OneLink.
            when (val linkType = settingsState.value.linkType) {
                is LinkType.DeepLink -> item { TordaTecDeepLinkItem(linkType, settingsState) }
                is LinkType.AppLink -> item { TordaTecAppLinkItem(settingsState, linkType) }
                is LinkType.OneLink -> {
                    item { TordaTecOneLinkItem(settingsState, linkType) }
                    item { TordaTecOneLinkTemplateItem(settingsState, linkType) }
                    item { TordaTecOneLinkEnvironmentItem(settingsState, linkType) }
                }
            }

            // Read from the state value when the content is built, so the rows match the path
            // arguments at that moment.
            val pathArguments = settingsState.value.pathArguments.toList()
            items(pathArguments) { pathArgument ->
                TordaTecPathArgumentItem(pathArgument, settingsState)
            }

            item { TordaTecErrorItem(errorState) }
            item { TordaTecCopyItem(clipboardManager, uriHandler, errorState, settingsState) }
            item { TordaTecGenerateItem(viewModel, settingsState) }
            item { TordaTecDialogItem(settingsState, clipboardManager, viewModel, dialogState) }
            item { TordaTecDialogHostItem(dialogState) }
        }
    }
}
