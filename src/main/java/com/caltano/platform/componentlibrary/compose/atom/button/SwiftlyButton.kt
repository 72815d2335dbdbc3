/*
 * Draws the design system's button from one view state by turning its style and state into a
 * colour, size and content config, then handing that config to a Material3 Button. The
 * style-by-state table reads the palette from a composition local and builds one
 * SwiftlyButtonStateConfig, which the body and the two private row helpers read. Inside the button
 * the content is chosen in a fixed order: skeleton placeholder text first, then the loading
 * spinner, then one of five content kinds. Material's minimum sizes are switched off, so the
 * vertical padding from setMargin on the content sets the height. Clicks pass through a remembered
 * wrapper that checks isEnabled again.
 */
package com.caltano.platform.componentlibrary.compose.atom.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.atom.animatedicon.SwiftlyAnimatedIcon
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.foregroundShimmer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.util.testTag.TestTag

/**
 * Swiftly button.
 *
 * @param viewState View state of the button, see [SwiftlyButtonViewState]. It holds the style, state, content and width
 * of the button.
 * @param modifier Modifier to be applied to the button.
 * @param onClick Callback to be invoked when the button is clicked; by default the view state's.
 */
@Composable
public fun SwiftlyButton(
    viewState: SwiftlyButtonViewState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = viewState.onClick,
) {
    // The palette is read from a composition local, so a different provider higher in the tree
    // recolours every branch below without changing this table.
    val colors = LocalComposeSwiftlyColor.current
    // The colours come from style and state together. Failed, Success and Inactive look the same in
    // every style except Tertiary, which keeps a transparent background in all of its states.
    val config = when (viewState.style) {
        // Because this when and the one around it are used as values and have no else branch,
        // Kotlin makes them cover every style and state. Adding a new style or state stops this
        // compiling until a branch is added here.
        SwiftlyButtonStyle.Primary -> when (viewState.state) {
            // Loading shares the Active colours here. The spinner branch below then uses
            // swiftlyTextStyle.color, which is accentsOnPrimary.
            SwiftlyButtonState.Active, SwiftlyButtonState.Loading -> {
                // Primary Active draws accentsOnPrimary text and icon on an accentsPrimary
                // background. Since Loading shares this branch, a loading Primary button keeps the
                // Active background.
                SwiftlyButtonStateConfig(
                    content = viewState.content,
                    swiftlyTextStyle = SwiftlyTextStyle(
                        typography = SwiftlyTypography.SubtitleMedium,
                        color = colors.accentsOnPrimary,
                    ),
                    iconColor = colors.accentsOnPrimary,
                    backgroundColor = colors.accentsPrimary,
                    width = viewState.width,
                    height = viewState.height,
                )
            }

            // Failed pairs additionalOnFailSurface with additionalFailSurface. Secondary and Clip
            // repeat this exact triple, so a change to the failure look has to be made in each
            // style.
            SwiftlyButtonState.Failed -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.additionalOnFailSurface,
                ),
                iconColor = colors.additionalOnFailSurface,
                backgroundColor = colors.additionalFailSurface,
                width = viewState.width,
                height = viewState.height,
            )

            // Success follows the Failed pattern with the success surface colours. Primary,
            // Secondary and Clip each repeat it.
            SwiftlyButtonState.Success -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.additionalOnSuccessSurface,
                ),
                iconColor = colors.additionalOnSuccessSurface,
                backgroundColor = colors.additionalSuccessSurface,
                width = viewState.width,
                height = viewState.height,
            )

            // Inactive uses accentsInactive on accentsInactiveSurface. Together with the matching
            // disabled container colour set below, this is what a disabled button shows.
            SwiftlyButtonState.Inactive -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.accentsInactive,
                ),
                iconColor = colors.accentsInactive,
                backgroundColor = colors.accentsInactiveSurface,
                width = viewState.width,
                height = viewState.height,
            )
        }

        // Every Secondary state except Failed, Success and Inactive draws on
        // accentsPrimarySurface. Active and Loading differ only in their icon tint.
        SwiftlyButtonStyle.Secondary -> when (viewState.state) {
            // In the Active state of this style the icon is tinted accentsPrimary, while the text
            // is accentsOnPrimarySurface.
            SwiftlyButtonState.Active -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.accentsOnPrimarySurface,
                ),
                iconColor = colors.accentsPrimary,
                backgroundColor = colors.accentsPrimarySurface,
                width = viewState.width,
                height = viewState.height,
            )

            // Loading has its own entry because the spinner should use accentsOnPrimarySurface,
            // not the accentsPrimary icon tint of Active.
            SwiftlyButtonState.Loading -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.accentsOnPrimarySurface,
                ),
                iconColor = colors.accentsOnPrimarySurface,
                backgroundColor = colors.accentsPrimarySurface,
                width = viewState.width,
                height = viewState.height,
            )

            // This branch is identical to the Primary Failed entry.
            SwiftlyButtonState.Failed -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.additionalOnFailSurface,
                ),
                iconColor = colors.additionalOnFailSurface,
                backgroundColor = colors.additionalFailSurface,
                width = viewState.width,
                height = viewState.height,
            )

            // This branch is identical to the Primary Success entry.
            SwiftlyButtonState.Success -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.additionalOnSuccessSurface,
                ),
                iconColor = colors.additionalOnSuccessSurface,
                backgroundColor = colors.additionalSuccessSurface,
                width = viewState.width,
                height = viewState.height,
            )

            // This branch is identical to the Primary Inactive entry.
            SwiftlyButtonState.Inactive -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.accentsInactive,
                ),
                iconColor = colors.accentsInactive,
                backgroundColor = colors.accentsInactiveSurface,
                width = viewState.width,
                height = viewState.height,
            )
        }

        // All Tertiary states draw on a transparent background, so only the text and icon colours
        // carry the viewState.
        SwiftlyButtonStyle.Tertiary -> when (viewState.state) {
            // Text, icon and spinner are all accentsPrimary here, since the spinner reads the text
            // colour and this branch covers Loading too.
            SwiftlyButtonState.Active, SwiftlyButtonState.Loading -> {
                SwiftlyButtonStateConfig(
                    content = viewState.content,
                    swiftlyTextStyle = SwiftlyTextStyle(
                        typography = SwiftlyTypography.SubtitleMedium,
                        color = colors.accentsPrimary,
                    ),
                    iconColor = colors.accentsPrimary,
                    backgroundColor = Color.Transparent,
                    width = viewState.width,
                    height = viewState.height,
                )
            }

            // This is the same text and icon colour as the other styles' Failed entry, but the
            // background stays transparent.
            SwiftlyButtonState.Failed -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.additionalOnFailSurface,
                ),
                iconColor = colors.additionalOnFailSurface,
                backgroundColor = Color.Transparent,
                width = viewState.width,
                height = viewState.height,
            )

            // Only the foreground carries the success colour, and the background stays
            // transparent.
            SwiftlyButtonState.Success -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.additionalOnSuccessSurface,
                ),
                iconColor = colors.additionalOnSuccessSurface,
                backgroundColor = Color.Transparent,
                width = viewState.width,
                height = viewState.height,
            )

            // Inactive Tertiary differs from Active only by its accentsInactive text and icon.
            // With no fill, the text colour is the only visible sign of the disabled state.
            SwiftlyButtonState.Inactive -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.accentsInactive,
                ),
                iconColor = colors.accentsInactive,
                backgroundColor = Color.Transparent,
                width = viewState.width,
                height = viewState.height,
            )
        }

        // Clip has its own accent pair only for Active and Loading. Its Failed, Success and
        // Inactive entries fall back to the shared colours.
        SwiftlyButtonStyle.Clip -> when (viewState.state) {
            // Loading shares these Clip colours, so the spinner drawn later is accentsOnClip.
            SwiftlyButtonState.Active, SwiftlyButtonState.Loading -> {
                SwiftlyButtonStateConfig(
                    content = viewState.content,
                    swiftlyTextStyle = SwiftlyTextStyle(
                        typography = SwiftlyTypography.SubtitleMedium,
                        color = colors.accentsOnClip,
                    ),
                    iconColor = colors.accentsOnClip,
                    backgroundColor = colors.accentsClip,
                    width = viewState.width,
                    height = viewState.height,
                )
            }

            // This branch is identical to the Primary Failed entry.
            SwiftlyButtonState.Failed -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.additionalOnFailSurface,
                ),
                iconColor = colors.additionalOnFailSurface,
                backgroundColor = colors.additionalFailSurface,
                width = viewState.width,
                height = viewState.height,
            )

            // This branch is identical to the Primary Success entry.
            SwiftlyButtonState.Success -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.additionalOnSuccessSurface,
                ),
                iconColor = colors.additionalOnSuccessSurface,
                backgroundColor = colors.additionalSuccessSurface,
                width = viewState.width,
                height = viewState.height,
            )

            // This branch is identical to the Primary Inactive entry.
            SwiftlyButtonState.Inactive -> SwiftlyButtonStateConfig(
                content = viewState.content,
                swiftlyTextStyle = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = colors.accentsInactive,
                ),
                iconColor = colors.accentsInactive,
                backgroundColor = colors.accentsInactiveSurface,
                width = viewState.width,
                height = viewState.height,
            )
        }

        // Skeleton uses the inactive colours whatever the viewState. skeleton = true is what adds the
        // shimmer modifier further down.
        SwiftlyButtonStyle.Skeleton -> SwiftlyButtonStateConfig(
            content = viewState.content,
            swiftlyTextStyle = SwiftlyTextStyle(
                typography = SwiftlyTypography.SubtitleMedium,
                color = colors.accentsInactive,
            ),
            iconColor = colors.accentsInactive,
            backgroundColor = colors.accentsInactiveSurface,
            width = viewState.width,
            height = viewState.height,
            skeleton = true,
        )
    }

    // Material3 otherwise pads interactive components up to its minimum touch size. Turning that
    // off lets the Short height and the Hug width shrink the button below that size.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
    ) {
        // All styles and states share one corner radius, including Tertiary, whose shape is
        // invisible because its container is transparent.
        val shape = RoundedCornerShape(SwiftlyRadius.small)
        // Only horizontal padding is set on the button itself. Vertical padding is added per
        // content element by setMargin, so each content kind decides its own height.
        val paddingValues = PaddingValues(horizontal = SwiftlySpacing.medium)
        // The disabled container colour is set to the same value as the enabled one. Otherwise
        // Material would swap in its own dimmed colour and ignore the Inactive or Loading colours
        // chosen in config.
        val defaultColors = ButtonDefaults.buttonColors(
            containerColor = config.backgroundColor,
            disabledContainerColor = config.backgroundColor,
        )

        // defaultMinSize only fills in a minimum where the incoming one is zero. Passing 1.dp
        // gives the button non-zero minimums, so its content size and setMargin decide the final
        // size rather than Material's default button minimums.
        val updatedModifier = modifier
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .then(
                when (config.width) {
                    // Hug adds nothing, so the width follows the content plus the horizontal
                    // padding.
                    SwiftlyButtonWidth.Hug -> Modifier
                    // Fill stretches to the width the parent allows. A caller modifier that also
                    // sets a width runs before this and can override it.
                    SwiftlyButtonWidth.Fill -> Modifier.fillMaxWidth()
                },
            ).run {
                // Only the Skeleton style sets config.skeleton, so the shimmer is added for that
                // style alone, after the caller's modifier and the width rule.
                if (config.skeleton) {
                    foregroundShimmer()
                } else {
                    // Non-skeleton buttons keep the modifier chain unchanged.
                    this
                }
            }

        // The click is checked again against isEnabled(), so a disabled button never calls
        // onClick, and a null onClick makes the click do nothing. Keying on state and onClick
        // rebuilds the lambda when either changes, so it never reads a stale viewState.
        val onButtonClick: () -> Unit = remember(viewState, onClick) {
            { if (viewState.isEnabled) onClick?.invoke() }
        }

        // enabled is also passed to Button, so Material itself blocks clicks and ripple while
        // disabled. The isEnabled check in the wrapper above is a second guard.
        Button(
            onClick = onButtonClick,
            modifier = updatedModifier,
            enabled = viewState.isEnabled,
            shape = shape,
            colors = defaultColors,
            contentPadding = paddingValues,
        ) {
            // This modifier holds the height padding plus vertical centring in the Button's row.
            // Only the skeleton text and plain Text content use it. The Icon branch builds its own
            // modifier without the align.
            val innerModifier = setMargin(Modifier, config.height).align(Alignment.CenterVertically)

            // Skeleton is decided by style alone, so viewState.state never changes how a skeleton
            // looks. Only text is drawn here.
            if (viewState.style == SwiftlyButtonStyle.Skeleton) {
                // Icon-only and animated-icon content have no text, so an underscore stands in. A
                // skeleton therefore always renders as text in the inactive style, never as an
                // icon.
                SwiftlyText(
                    text = when (val content = config.content) {
                        is SwiftlyButtonContent.Icon -> "_"
                        is SwiftlyButtonContent.Text -> content.text
                        is SwiftlyButtonContent.IconWithText -> content.text
                        is SwiftlyButtonContent.AnimatedIcon -> "_"
                        is SwiftlyButtonContent.AnimatedIconWithText -> content.text
                    },
                    modifier = innerModifier,
                    style = config.swiftlyTextStyle,
                )
            } else if (viewState.state == SwiftlyButtonState.Loading) {
                // Loading replaces the whole content, text included. The button shrinks to this
                // box, whose size comes from the larger of its two children, both centred.
                Box(contentAlignment = Alignment.Center) {
                    // Because alpha is 0, this icon only takes up space: 18.dp plus
                    // SwiftlySpacing.small to its right and the height padding above and below. It
                    // makes the loading box a bit wider than the spinner alone.
                    Icon(
                        painter = painter(SemanticIcon.Close), // Invisible placeholder icon
                        contentDescription = null,
                        modifier = setMargin(Modifier.padding(end = SwiftlySpacing.small), config.height)
                            .size(18.dp)
                            .alpha(0f),
                        tint = config.iconColor,
                    )
                    // The spinner takes the text colour, not iconColor. For Secondary Loading the
                    // two are the same value, and for Secondary Active they differ.
                    CircularProgressIndicator(
                        modifier = setMargin(Modifier, config.height)
                            .size(18.dp)
                            .testTag(TestTag.CircularProgressIndicator),
                        color = config.swiftlyTextStyle.color,
                        strokeWidth = 2.dp,
                    )
                }
            } else {
                // This runs only when the style is not Skeleton and the state is not Loading, so
                // Active, Failed, Success and Inactive all show the real content in the colours
                // from config.
                when (val content = config.content) {
                    is SwiftlyButtonContent.Icon -> {
                        // The icon gets the height padding but no alignment modifier. With a Short
                        // height it measures 18.dp plus twice SwiftlySpacing.small vertically.
                        Icon(
                            painter = painter(content.icon.icon),
                            contentDescription = null,
                            modifier = setMargin(Modifier, config.height)
                                .size(18.dp)
                                .testTag(TestTag.SwiftlyButtonIcon),
                            tint = config.iconColor,
                        )
                    }

                    is SwiftlyButtonContent.Text -> {
                        // This test tag lets tests find the label. The skeleton branch draws its
                        // text without it.
                        SwiftlyText(
                            text = content.text,
                            modifier = innerModifier.testTag(TestTag.SwiftlyButtonSwiftlyText),
                            style = config.swiftlyTextStyle,
                        )
                    }

                    is SwiftlyButtonContent.IconWithText -> {
                        // The icon's orientation decides the layout inside the helper below. An
                        // unsupported orientation throws there during composition.
                        SwiftlyButtonTextIconContent(config, content.icon, content.text)
                    }

                    is SwiftlyButtonContent.AnimatedIcon -> {
                        // The animated icon gets only extraSmall padding on all sides and no
                        // setMargin, so its height ignores config.height, unlike every other
                        // content kind.
                        SwiftlyAnimatedIcon(
                            state = content.iconState,
                            modifier = Modifier.padding(SwiftlySpacing.extraSmall),
                        )
                    }

                    is SwiftlyButtonContent.AnimatedIconWithText -> {
                        // Only the config, not the whole view state, is passed on, so the helper
                        // sees the text style and height chosen by the table above.
                        SwiftlyButtonTextAnimatedIconContent(
                            config = config,
                            content.iconState,
                            content.iconOrientation,
                            content.text,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out an animated icon and a label in one centred row, with the icon before or after the text
 * by orientation. The height padding goes on the text only, so the row's height is the larger of
 * the text plus twice the height padding and the icon plus twice extraSmall.
 */
@Composable
private fun SwiftlyButtonTextAnimatedIconContent(
    config: SwiftlyButtonStateConfig,
    animatedIcon: SwiftlyAnimatedIconViewState,
    orientation: SwiftlyIconOrientation,
    text: String,
) {
    // The icon is padded on every side, which also spaces it from the text. No extra start or end
    // gap is added here, unlike the static icon helper.
    val iconModifier = Modifier.padding(SwiftlySpacing.extraSmall)
    // Built without an alignment so it can be aligned inside each Row scope below.
    val innerModifier = setMargin(Modifier, config.height)

    // The when is returned only to make it an expression. The function still returns Unit, and
    // each branch emits a Row.
    return when (orientation) {
        // Leading puts the animated icon before the text.
        SwiftlyIconOrientation.Leading -> {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The animated icon keeps its own colours from its state, so config.iconColor does
                // not tint it.
                SwiftlyAnimatedIcon(
                    state = animatedIcon,
                    modifier = iconModifier,
                )
                // The label keeps the config's typography and colour, so a Failed or Inactive
                // button recolours the text but not the animated icon.
                SwiftlyText(
                    text = text,
                    modifier = innerModifier.align(Alignment.CenterVertically)
                        .testTag(TestTag.SwiftlyButtonSwiftlyText),
                    style = config.swiftlyTextStyle,
                )
            }
        }

        // Trailing mirrors the Leading row with the children swapped. The modifiers are the same.
        SwiftlyIconOrientation.Trailing -> {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SwiftlyText(
                    text = text,
                    modifier = innerModifier.align(Alignment.CenterVertically)
                        .testTag(TestTag.SwiftlyButtonSwiftlyText),
                    style = config.swiftlyTextStyle,
                )
                // The icon comes last, with the same padding on all sides as in the Leading row.
                SwiftlyAnimatedIcon(
                    state = animatedIcon,
                    modifier = iconModifier,
                )
            }
        }

        else -> error("SwiftlyButtonIcon orientation must be Leading or Trailing")
    }
}

/**
 * Lays out a static icon and a label in one centred row. The icon is tinted with config.iconColor
 * and sits on the side its orientation names, with SwiftlySpacing.small between the two.
 */
@Composable
private fun SwiftlyButtonTextIconContent(
    config: SwiftlyButtonStateConfig,
    icon: SwiftlyButtonIcon,
    text: String,
) {
    // As in the animated helper, only the text carries the height padding, so the Row is as tall
    // as the padded label when that exceeds the 18.dp icon.
    val innerModifier = setMargin(Modifier, config.height)

    // Any orientation other than Leading or Trailing falls to the else branch, where error()
    // throws an IllegalStateException while composing.
    return when (icon.orientation) {
        // Leading puts the icon first, with its gap on its end side.
        SwiftlyIconOrientation.Leading -> {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The end padding separates the icon from the text. The icon has no vertical
                // padding and is centred by the Row's verticalAlignment.
                Icon(
                    painter = painter(icon.icon),
                    contentDescription = null,
                    modifier = Modifier.padding(end = SwiftlySpacing.small).size(18.dp),
                    tint = config.iconColor,
                )
                // Using iconColor for the icon and the text style colour for the label lets
                // Secondary Active show a primary-tinted icon beside differently coloured text.
                SwiftlyText(
                    text = text,
                    modifier = innerModifier.align(Alignment.CenterVertically)
                        .testTag(TestTag.SwiftlyButtonSwiftlyText),
                    style = config.swiftlyTextStyle,
                )
            }
        }

        // Trailing reverses the order, so the gap moves to the icon's start side.
        SwiftlyIconOrientation.Trailing -> {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // In this orientation the label carries no test tag, so a tag lookup for the
                // button text finds only the Leading layout and the plain Text content.
                SwiftlyText(
                    text = text,
                    modifier = innerModifier.align(Alignment.CenterVertically),
                    style = config.swiftlyTextStyle,
                )
                // The start padding here mirrors the end padding of the Leading icon, so the gap
                // is the same width either way.
                Icon(
                    painter = painter(icon.icon),
                    contentDescription = null,
                    modifier = Modifier.padding(start = SwiftlySpacing.small).size(18.dp),
                    tint = config.iconColor,
                )
            }
        }

        else -> error("SwiftlyButtonIcon orientation must be Leading or Trailing")
    }
}

/**
 * This sets vertical padding from the height setting: Short adds SwiftlySpacing.small above and
 * below, and Tall adds SwiftlySpacing.medium. Since the minimum touch size is not enforced,
 * this padding largely decides the button height.
 */
private fun setMargin(modifier: Modifier, height: SwiftlyButtonHeight) = modifier.then(
    when (height) {
        // Short pads each side by SwiftlySpacing.small. An 18.dp icon then becomes 18.dp plus
        // twice that spacing tall.
        SwiftlyButtonHeight.Short -> Modifier.padding(vertical = SwiftlySpacing.small)
        // Tall pads by SwiftlySpacing.medium instead. The extra height over Short is twice the
        // difference between medium and small.
        SwiftlyButtonHeight.Tall -> Modifier.padding(vertical = SwiftlySpacing.medium)
    },
)
