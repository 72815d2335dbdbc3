package com.caltano.platform.framework.mvi.errors

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

/**
 * The empty state shown in place of content that failed to load: no-wifi and no-internet text for
 * a network error, a warning with the generic error texts for any other.
 */
fun Error.asEmptyStateDisplayError(stringProvider: SwiftlyStringProvider): CommonDisplayError.EmptyState =
    CommonDisplayError.EmptyState(
        if (this is Error.Network) {
            SwiftlyEmptyStateViewState(
                icon = SemanticIcon.NoWifi,
                iconColor = SemanticColor.AdditionalFail,
                text = stringProvider.string(Strings.common_error_no_internet),
            )
        } else {
            SwiftlyEmptyStateViewState(
                icon = SemanticIcon.Warning,
                iconColor = SemanticColor.AdditionalFail,
                title = stringProvider.string(Strings.common_error),
                text = stringProvider.string(Strings.common_error_refresh),
            )
        },
    )
