/*
 * Collects the background samples as enum entries for previews. Each entry is backed by the
 * FakeBackgroundViewState property with the matching name.
 */
package com.caltano.platform.ui.componentCore

/**
 * The Background previews' samples: one entry per sample view state of [FakeBackgroundViewState].
 */
enum class FakeSwiftlyBackgroundViewState(override val viewState: SwiftlyBackgroundViewState) : ViewStateFake<SwiftlyBackgroundViewState> {
    /**
     * The first three entries are named for whether there is a border. The next three follow the
     * ThinBorder, StandardBorder and ThickBorder names of BorderWidthStyle.
     */
    Optional(FakeBackgroundViewState.optionalBackground),
    BorderOnly(FakeBackgroundViewState.borderOnlyBackground),
    NoBorder(FakeBackgroundViewState.noBorderBackground),
    ThinBorder(FakeBackgroundViewState.thinBorderBackground),
    StandardBorder(FakeBackgroundViewState.standardBorderBackground),
    ThickBorder(FakeBackgroundViewState.thickBorderBackground),
    /**
     * These three match the non-zero CornerRadiusStyle names, which carry 4.0, 8.0 and 16.0.
     */
    MiniRadius(FakeBackgroundViewState.miniRadiusBackground),
    StandardRadius(FakeBackgroundViewState.standardRadiusBackground),
    EditorialRadius(FakeBackgroundViewState.editorialRadiusBackground),
    /**
     * From here on the entries name corner choices. Right, Left and the four Not entries have no
     * Corners constant of the same name.
     */
    TopLeft(FakeBackgroundViewState.topLeftBackground),
    TopRight(FakeBackgroundViewState.topRightBackground),
    BottomLeft(FakeBackgroundViewState.bottomLeftBackground),
    BottomRight(FakeBackgroundViewState.bottomRightBackground),
    Top(FakeBackgroundViewState.topBackground),
    Right(FakeBackgroundViewState.rightBackground),
    Bottom(FakeBackgroundViewState.bottomBackground),
    Left(FakeBackgroundViewState.leftBackground),
    TopLeftBottomRight(FakeBackgroundViewState.topLeftBottomRightBackground),
    TopRightBottomLeft(FakeBackgroundViewState.topRightBottomLeftBackground),
    NotTopLeft(FakeBackgroundViewState.notTopLeftBackground),
    NotTopRight(FakeBackgroundViewState.notTopRightBackground),
    NotBottomLeft(FakeBackgroundViewState.notBottomLeftBackground),
    NotBottomRight(FakeBackgroundViewState.notBottomRightBackground),
}
