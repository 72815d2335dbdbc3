/*
 * Enumerates the row preview samples, each entry holding the view state with the same
 * lower-camel-case name from FakeRowViewState. Here Skeleton comes first, so it has ordinal 0 and
 * leads entries. The 22 entries run to CashbackHistoryDivider at ordinal 21.
 */
package com.caltano.platform.ui.componentCore

/**
 * The row previews' samples: one entry per sample view state of [FakeRowViewState].
 */
enum class FakeSwiftlyRowViewState(override val viewState: SwiftlyRowViewState) : ViewStateFake<SwiftlyRowViewState> {
    Skeleton(FakeRowViewState.skeleton),
    Simple(FakeRowViewState.simple),
    Destructive(FakeRowViewState.destructive),
    WithExtraText(FakeRowViewState.withExtraText),
    /**
     * The three chevron samples sit together, followed by the checked and unchecked toggle
     * samples.
     */
    WithChevron(FakeRowViewState.withChevron),
    WithChevronUp(FakeRowViewState.withChevronUp),
    WithChevronDown(FakeRowViewState.withChevronDown),
    WithToggleChecked(FakeRowViewState.withToggleChecked),
    WithToggleUnchecked(FakeRowViewState.withToggleUnchecked),
    WithSubtitle(FakeRowViewState.withSubtitle),
    WithArrowTextAndSubtitle(FakeRowViewState.withArrowTextAndSubtitle),
    MultiLineSmallLabel(FakeRowViewState.multiLineSmallLabel),
    MultiLineLargeLabel(FakeRowViewState.multiLineLargeLabel),
    PointsHistory(FakeRowViewState.pointsHistory),
    ShareSheet(FakeRowViewState.shareSheet),
    /**
     * The five Tinted samples go from one tinted text to several, then to the Fail, FailNeutral
     * and Success variants.
     */
    TintedText(FakeRowViewState.tintedText),
    TintedTexts(FakeRowViewState.tintedTexts),
    TintedTextsFail(FakeRowViewState.tintedTextsFail),
    TintedTextsFailNeutral(FakeRowViewState.tintedTextsFailNeutral),
    TintedTextsSuccess(FakeRowViewState.tintedTextsSuccess),
    CashbackHistory(FakeRowViewState.cashbackHistory),
    CashbackHistoryDivider(FakeRowViewState.cashbackHistoryDivider),
}
