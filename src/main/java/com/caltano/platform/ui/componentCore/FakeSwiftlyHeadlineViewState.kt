package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon

/**
 * The headline previews' samples: each kind of headline, with and without a sub-headline and a
 * leading icon.
 */
enum class FakeSwiftlyHeadlineViewState(override val viewState: SwiftlyHeadlineViewState) : ViewStateFake<SwiftlyHeadlineViewState> {
    Simple(SwiftlyHeadlineViewState.Simple(id = "Simple", title = SemanticText.Raw("Simple"))),
    SimpleSubHeadline(SwiftlyHeadlineViewState.Simple(id = "SimpleSubHeadline", title = SemanticText.Raw("SimpleSubHeadline"), subHeadline = SemanticText.Raw("Sub headline"))),
    SimpleLeadingIcon(SwiftlyHeadlineViewState.Simple(id = "SimpleLeadingIcon", title = SemanticText.Raw("SimpleLeadingIcon"), iconLeading = SemanticIcon.Basket)),
    TrailingText(SwiftlyHeadlineViewState.TrailingText(id = "TrailingText", title = SemanticText.Raw("TrailingText"), trailing = "Trailing", tapAction = {})),
    TrailingTextSubHeadline(SwiftlyHeadlineViewState.TrailingText(id = "TrailingTextSubHeadline", title = SemanticText.Raw("TrailingTextSubHeadline"), subHeadline = SemanticText.Raw("Sub headline"), trailing = "Trailing", tapAction = {})),
    ViewAll(SwiftlyHeadlineViewState.ViewAll(id = "ViewAll", title = SemanticText.Raw("ViewAll"), tapAction = {})),
    ArrowDropDownTrailingIcon(SwiftlyHeadlineViewState.TrailingIcon(id = "ArrowDropDownTrailingIcon", title = SemanticText.Raw("ArrowDropDownTrailingIcon"), iconTrailing = SemanticIcon.ArrowDropDown, tapAction = {})),
    ArrowDropUpTrailingIcon(SwiftlyHeadlineViewState.TrailingIcon(id = "ArrowDropUpTrailingIcon", title = SemanticText.Raw("ArrowDropUpTrailingIcon"), iconTrailing = SemanticIcon.ArrowDropUp, tapAction = {})),
    Skeleton(SwiftlyHeadlineViewState.Skeleton(id = "Skeleton")),
}
