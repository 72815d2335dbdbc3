/*
 * Builds one sample cashback history row for each listed style through the private row helper. The
 * helper fills every field except id, delta text and style with the same raw text and the
 * cash-back icon.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon

/**
 * The cashback history row previews' samples: one entry per [SwiftlyCashbackHistoryRowStyle].
 */
enum class FakeSwiftlyCashbackHistoryRowViewState(override val viewState: SwiftlyCashbackHistoryRowViewState) : ViewStateFake<SwiftlyCashbackHistoryRowViewState> {
    /**
     * The sign of each delta matches its style, so a preview shows a gain, a loss and a zero
     * amount side by side.
     */
    Positive(row("Positive", "+$5.00", SwiftlyCashbackHistoryRowStyle.Positive)),
    Negative(row("Negative", "-$5.00", SwiftlyCashbackHistoryRowStyle.Negative)),
    Neutral(row("Neutral", "$0.00", SwiftlyCashbackHistoryRowStyle.Neutral)),
}

/**
 * File-private, so only these three samples use it.
 */
private fun row(id: String, delta: String, style: SwiftlyCashbackHistoryRowStyle) = SwiftlyCashbackHistoryRowViewState(
    id = id,
    icon = SemanticIcon.CashBack,
    titleText = SemanticText.Raw("Title"),
    subtitleText = SemanticText.Raw("Subtitle"),
    dateText = SemanticText.Raw("10/24"),
    deltaText = SemanticText.Raw(delta),
    style = style,
    balanceText = SemanticText.Raw("Balance $10.00"),
)
