/*
 * Lists the headline preview samples as enum entries, each holding one view state read from
 * FakeHeadlineViewState and exposed through the viewState property that ViewStateFake requires.
 * Each entry's argument is evaluated once, when the enum class is first initialized. Declaration
 * order sets each entry's ordinal and its place in entries and values().
 */
package com.caltano.platform.ui.componentCore

/**
 * The headline previews' samples: one entry per sample view state of [FakeHeadlineViewState].
 */
enum class FakeSwiftlyHeadlineViewState(override val viewState: SwiftlyHeadlineViewState) : ViewStateFake<SwiftlyHeadlineViewState> {
    Simple(FakeHeadlineViewState.simple),
    SimpleSubHeadline(FakeHeadlineViewState.simpleSubHeadline),
    SimpleLeadingIcon(FakeHeadlineViewState.simpleLeadingIcon),
    SimpleLeadingIconSubHeadline(FakeHeadlineViewState.simpleLeadingIconSubHeadline),
    TrailingText(FakeHeadlineViewState.trailingText),
    TrailingTextSubHeadline(FakeHeadlineViewState.trailingTextSubHeadline),
    TrailingTextLeadingIcon(FakeHeadlineViewState.trailingTextLeadingIcon),
    TrailingTextLeadingIconSubHeadline(FakeHeadlineViewState.trailingTextLeadingIconSubHeadline),
    /**
     * Unlike the groups around it, ViewAll has no SubHeadline or LeadingIcon variant.
     */
    ViewAll(FakeHeadlineViewState.viewAll),
    ArrowDropDownTrailingIcon(FakeHeadlineViewState.arrowDropDownTrailingIcon),
    ArrowDropDownTrailingIconSubHeadline(FakeHeadlineViewState.arrowDropDownTrailingIconSubHeadline),
    ArrowDropUpTrailingIcon(FakeHeadlineViewState.arrowDropUpTrailingIcon),
    ArrowDropUpTrailingIconSubHeadline(FakeHeadlineViewState.arrowDropUpTrailingIconSubHeadline),
    TrailingIconLeadingIcon(FakeHeadlineViewState.trailingIconLeadingIcon),
    TrailingIconLeadingIconSubHeadline(FakeHeadlineViewState.trailingIconLeadingIconSubHeadline),
    WithFilterChip(FakeHeadlineViewState.withFilterChip),
    WithFilterChipSubHeadline(FakeHeadlineViewState.withFilterChipSubHeadline),
    WithFilterChipLeadingIcon(FakeHeadlineViewState.withFilterChipLeadingIcon),
    WithFilterChipLeadingIconSubHeadline(FakeHeadlineViewState.withFilterChipLeadingIconSubHeadline),
    /**
     * Skeleton is the twentieth entry, so it has ordinal 19 and follows every content sample in
     * entries.
     */
    Skeleton(FakeHeadlineViewState.skeleton),
}
