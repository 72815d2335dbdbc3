/*
 * Translates each SemanticTypography case into the matching SwiftlyTypography case through a
 * read-only extension property, so code holding a semantic style can reach the Compose-side style.
 * The property keeps no state and runs the when again on every read.
 */
package com.caltano.platform.componentlibrary.compose

import com.caltano.platform.ui.componentCore.SemanticTypography

/**
 * The when is an expression with no else branch, so it compiles only while it names every
 * SemanticTypography case, and a new case needs a branch here. Cases are paired by meaning, not
 * spelling: the target side writes Strikethrough as StrikeThrough and Semibold as SemiBold, so a
 * text search for one spelling misses the other.
 */
val SemanticTypography.swiftlyTypography: SwiftlyTypography get() = when (this) {
  SemanticTypography.BodyRegular -> SwiftlyTypography.BodyRegular
  // Example: BodyRegularStrikethrough maps to BodyRegularStrikeThrough, which differs by one
  // capital letter.
  SemanticTypography.BodyRegularStrikethrough -> SwiftlyTypography.BodyRegularStrikeThrough
  SemanticTypography.BodyMedium -> SwiftlyTypography.BodyMedium
  SemanticTypography.BodySemibold -> SwiftlyTypography.BodySemiBold
  SemanticTypography.BodyBold -> SwiftlyTypography.BodyBold
  // Subscript becomes SubScript on the target side, the only mapping of that suffix.
  SemanticTypography.BodyBoldSubscript -> SwiftlyTypography.BodyBoldSubScript
  SemanticTypography.CaptionRegular -> SwiftlyTypography.CaptionRegular
  SemanticTypography.CaptionRegularStrikethrough -> SwiftlyTypography.CaptionRegularStrikeThrough
  SemanticTypography.CaptionRegularCapitalized -> SwiftlyTypography.CaptionRegularCapitalized
  SemanticTypography.CaptionMedium -> SwiftlyTypography.CaptionMedium
  SemanticTypography.CaptionBold -> SwiftlyTypography.CaptionBold
  SemanticTypography.CaptionHeavy -> SwiftlyTypography.CaptionHeavy
  SemanticTypography.FootnoteRegular -> SwiftlyTypography.FootnoteRegular
  SemanticTypography.FootnoteMedium -> SwiftlyTypography.FootnoteMedium
  SemanticTypography.FootnoteBold -> SwiftlyTypography.FootnoteBold
  SemanticTypography.SubtitleRegular -> SwiftlyTypography.SubtitleRegular
  SemanticTypography.SubtitleRegularStrikethrough -> SwiftlyTypography.SubtitleRegularStrikeThrough
  SemanticTypography.SubtitleMedium -> SwiftlyTypography.SubtitleMedium
  SemanticTypography.SubtitleBold -> SwiftlyTypography.SubtitleBold
  SemanticTypography.TitleMedium -> SwiftlyTypography.TitleMedium
  SemanticTypography.TitleSemibold -> SwiftlyTypography.TitleSemiBold
  SemanticTypography.TitleBold -> SwiftlyTypography.TitleBold
  SemanticTypography.TitleHeavy -> SwiftlyTypography.TitleHeavy
  SemanticTypography.TitleLargeRegular -> SwiftlyTypography.TitleLargeRegular
  SemanticTypography.TitleLargeMedium -> SwiftlyTypography.TitleLargeMedium
  SemanticTypography.TitleLargeSemibold -> SwiftlyTypography.TitleLargeSemiBold
  SemanticTypography.TitleLargeHeavy -> SwiftlyTypography.TitleLargeHeavy
  SemanticTypography.DisplayRegular -> SwiftlyTypography.DisplayRegular
  SemanticTypography.DisplayRegularStrikethrough -> SwiftlyTypography.DisplayRegularStrikeThrough
  SemanticTypography.DisplaySemibold -> SwiftlyTypography.DisplaySemiBold
  SemanticTypography.DisplayBold -> SwiftlyTypography.DisplayBold
  SemanticTypography.DisplayLargeRegular -> SwiftlyTypography.DisplayLargeRegular
  SemanticTypography.DisplayLargeSemibold -> SwiftlyTypography.DisplayLargeSemiBold
}
