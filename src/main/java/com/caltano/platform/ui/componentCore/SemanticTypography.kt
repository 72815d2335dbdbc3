/*
 * Lists the text style names a view state can carry; kotlinx.serialization writes each one by its
 * entry name, so renaming an entry changes the serialized data.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Text styles, named by role; the component library maps each to a design typography.
 */
@Serializable
enum class SemanticTypography {
    /**
     * Families run Body, Caption, Footnote, Subtitle, Title, TitleLarge, Display and DisplayLarge,
     * and ordinals follow this order, with BodyRegular at 0.
     */
    BodyRegular, BodyRegularStrikethrough, BodyMedium, BodySemibold, BodyBold, BodyBoldSubscript, CaptionRegular, CaptionRegularStrikethrough, CaptionRegularCapitalized, CaptionMedium, CaptionBold, CaptionHeavy, FootnoteRegular, FootnoteMedium, FootnoteBold, SubtitleRegular, SubtitleRegularStrikethrough, SubtitleMedium, SubtitleBold, TitleMedium, TitleSemibold, TitleBold, TitleHeavy, TitleLargeRegular, TitleLargeMedium, TitleLargeSemibold, TitleLargeHeavy, DisplayRegular, DisplayRegularStrikethrough, DisplaySemibold, DisplayBold, DisplayLargeRegular, DisplayLargeSemibold
}
