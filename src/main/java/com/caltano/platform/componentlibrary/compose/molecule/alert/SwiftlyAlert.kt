/*
 * Renders one alert card for every alert view state, both floating toasts and in-content banners.
 * A `when` over the state first reduces each subtype to a private config holding icons, colors, a
 * floating flag, an optional border color and an optional trailing callback. The card layout then
 * reads only that config plus the state's title and subtitle. Card taps go to `onTap`. Trailing
 * icon taps go to `onDismiss` when it is given, and otherwise to the state's own callback.
 */
package com.caltano.platform.componentlibrary.compose.molecule.alert

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.clickableWithRipple
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyAlertViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * The card is always clickable. A null `onTap` only turns the ripple-backed tap into a no-op.
 */
@Composable
fun SwiftlyAlert(
    state: SwiftlyAlertViewState,
    onTap: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
) {
    // This `when` is used as a value with no else branch, so Kotlin requires these branches to
    // cover every subtype of SwiftlyAlertViewState. Adding a subtype means adding a branch here.
    // Only the toast Error and NoInternet branches can supply a trailing icon and callback.
    // NoInternet always shows the NoWifi and Refresh icons, whatever the state holds.
    val config = when (state) {
        is ToastAlertViewState.Success -> SwiftlyAlertConfig(
            leadingIcon = state.icon,
            trailingIcon = null,
            contentColor = LocalComposeSwiftlyColor.current.additionalOnSuccessSurface,
            containerColor = LocalComposeSwiftlyColor.current.additionalSuccessSurface,
            isFloating = true,
        )

        is ToastAlertViewState.Error -> SwiftlyAlertConfig(
            leadingIcon = state.leadingIcon,
            trailingIcon = state.trailingIcon,
            contentColor = LocalComposeSwiftlyColor.current.additionalOnFailSurface,
            containerColor = LocalComposeSwiftlyColor.current.additionalFailSurface,
            isFloating = true,
            onTrailingIconClicked = state.onTrailingIconClicked,
        )
        is ToastAlertViewState.NoInternet -> SwiftlyAlertConfig(
            leadingIcon = SemanticIcon.NoWifi,
            trailingIcon = SemanticIcon.Refresh,
            contentColor = LocalComposeSwiftlyColor.current.additionalOnFailSurface,
            containerColor = LocalComposeSwiftlyColor.current.additionalFailSurface,
            isFloating = true,
            onTrailingIconClicked = state.onRetryClicked,
        )
        is InContentAlertViewState.Success -> SwiftlyAlertConfig(
            leadingIcon = state.icon,
            trailingIcon = null,
            contentColor = LocalComposeSwiftlyColor.current.additionalOnSuccessSurface,
            containerColor = LocalComposeSwiftlyColor.current.additionalSuccessSurface,
            isFloating = false,
        )

        is InContentAlertViewState.Error -> SwiftlyAlertConfig(
            leadingIcon = state.icon,
            trailingIcon = null,
            contentColor = LocalComposeSwiftlyColor.current.additionalOnFailSurface,
            containerColor = LocalComposeSwiftlyColor.current.additionalFailSurface,
            isFloating = false,
        )

        is InContentAlertViewState.Neutral -> SwiftlyAlertConfig(
            leadingIcon = state.icon,
            trailingIcon = null,
            contentColor = LocalComposeSwiftlyColor.current.accentsOnNeutralSurface,
            containerColor = LocalComposeSwiftlyColor.current.accentsNeutralSurface,
            isFloating = false,
        )

        is InContentAlertViewState.NotInteractive -> SwiftlyAlertConfig(
            leadingIcon = state.icon,
            trailingIcon = null,
            contentColor = LocalComposeSwiftlyColor.current.accentsAccent,
            containerColor = Color.Transparent,
            isFloating = false,
            iconBackgroundColor = LocalComposeSwiftlyColor.current.accentsAccentSurface,
        )
    }

    val containerShape = RoundedCornerShape(SwiftlyRadius.card)
    // Elevation is the only visual difference between toast and in-content alerts that share a
    // color pair. For example, toast Success and in-content Success use the same success surface
    // colors but get 2dp and 0dp elevation.
    val elevation = androidx.compose.material3.CardDefaults.cardElevation(
        defaultElevation = if (config.isFloating) {
            2.dp
        } else {
            0.dp
        }
    )
    val colors = androidx.compose.material3.CardDefaults.cardColors(
        containerColor = config.containerColor,
        contentColor = config.contentColor,
    )
    // Only the NotInteractive branch sets `iconBackgroundColor`. That alert therefore gets a
    // transparent container drawn with an accent outline, while every other variant has no border.
    val border = if (config.iconBackgroundColor != null) {
        BorderStroke(SwiftlyStroke.border, config.iconBackgroundColor)
    } else {
        null
    }

    // Padding is applied before the click modifier, so the outer content spacing is also part of
    // the tappable area.
    Card(
        modifier = Modifier.fillMaxWidth()
            .padding(SwiftlySpacing.content)
            .clickableWithRipple(onClick = { onTap?.invoke() })
            .testTag(TestTag.SwiftlyAlert),
        shape = containerShape,
        colors = colors,
        elevation = elevation,
        border = border,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon is decorative, with no content description. Its horizontal padding
            // also supplies the gap before the text column.
            Icon(
                painter = config.leadingIcon.painter(),
                modifier = Modifier.padding(horizontal = SwiftlySpacing.content).testTag(TestTag.SwiftlyAlertLeadingIcon),
                contentDescription = null
            )
            // `weight(1f)` lets the text take all space left over after both icons. This keeps a
            // trailing icon pinned to the end however long the title is. There is no start padding
            // because the leading icon already provides it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = SwiftlySpacing.content, end = SwiftlySpacing.content, bottom = SwiftlySpacing.content)
            ) {
                SwiftlyText(
                    state = state.titleTextViewState,
                    modifier = Modifier.testTag(TestTag.SwiftlyAlertTitle)
                )
                // The subtitle is optional. When it is null, only the title is drawn and the
                // column shrinks to the title height.
                state.subtitleTextViewState
                    ?.let {
                        SwiftlyText(
                            state = it,
                            modifier = Modifier.testTag(TestTag.SwiftlyAlertSubTitle)
                        )
                    }
            }
            // This check also smart-casts `trailingIcon` to non-null for `painter()`. That works
            // because the config is a private data class with a `val` property.
            if (config.trailingIcon != null) {
                // `onDismiss` takes priority over the state's own callback. For example, a
                // NoInternet toast shown with `onDismiss` null runs `onRetryClicked` when Refresh
                // is tapped. If `onDismiss` is given, the retry callback is never called from
                // here.
                val onIconClicked = onDismiss ?: config.onTrailingIconClicked
                // When neither callback exists, the click is disabled rather than left as a silent
                // no-op. The icon is still drawn in that case.
                Icon(
                    painter = config.trailingIcon.painter(),
                    modifier = Modifier.padding(end = SwiftlySpacing.content)
                        .clickableWithRipple(
                            enabled = onIconClicked !=null,
                            false,
                            onClick = { onIconClicked ?.invoke()}
                        )
                        .testTag(TestTag.SwiftlyAlertTrailingIcon),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Holds the per-variant styling produced by the `when` above, so that the layout code never
 * branches on the state type. The two defaulted fields are left null by every branch except the
 * one that needs them.
 */
private data class SwiftlyAlertConfig(
    val leadingIcon: SemanticIcon,
    val trailingIcon: SemanticIcon?,
    val contentColor: Color,
    val containerColor: Color,
    val isFloating: Boolean,
    val iconBackgroundColor: Color? = null,
    val onTrailingIconClicked: (() -> Unit)? = null,
)
