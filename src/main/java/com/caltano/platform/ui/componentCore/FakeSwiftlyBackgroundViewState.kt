package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor

/**
 * The background previews' samples: border widths, corner radii and one entry per rounded [Corners] set.
 */
enum class FakeSwiftlyBackgroundViewState(override val viewState: SwiftlyBackgroundViewState) : ViewStateFake<SwiftlyBackgroundViewState> {
    Optional(background("Optional", corners = Corners.None, cornerRadius = CornerRadiusStyle.None)),
    BorderOnly(background("Border Only", backgroundColor = SemanticColor.Clear, corners = Corners.None, cornerRadius = CornerRadiusStyle.None)),
    NoBorder(SwiftlyBackgroundViewState(id = "No Border", backgroundColor = SemanticColor.AccentsPrimarySurface)),
    ThinBorder(background("Thin Border", borderWidth = BorderWidthStyle.ThinBorder, corners = Corners.None)),
    StandardBorder(background("Standard Border", corners = Corners.None, cornerRadius = CornerRadiusStyle.None)),
    ThickBorder(background("Thick Border", borderWidth = BorderWidthStyle.ThickBorder, corners = Corners.None)),
    MiniRadius(background("Mini Radius", cornerRadius = CornerRadiusStyle.MiniRadius)),
    StandardRadius(background("Standard Radius")),
    EditorialRadius(background("Editorial Radius", cornerRadius = CornerRadiusStyle.EditorialRadius)),
    TopLeft(background("TopLeft", corners = Corners.TopLeft)),
    TopRight(background("TopRight", corners = Corners.TopRight)),
    BottomLeft(background("BottomLeft", corners = Corners.BottomLeft)),
    BottomRight(background("BottomRight", corners = Corners.BottomRight)),
    Top(background("Top", corners = Corners.Top)),
    TopRightBottomRight(background("TopRightBottomRight", corners = Corners.TopRightBottomRight)),
    Bottom(background("Bottom", corners = Corners.Bottom)),
    TopLeftTopRight(background("TopLeftTopRight", corners = Corners.TopLeftTopRight)),
    TopLeftBottomRight(background("TopLeftBottomRight", corners = Corners.TopLeftBottomRight)),
    TopRightBottomLeft(background("TopRightBottomLeft", corners = Corners.TopRightBottomLeft)),
    TopRightBottomLeftBottomRight(background("TopRightBottomLeftBottomRight", corners = Corners.TopRightBottomLeftBottomRight)),
    TopLeftBottomLeftBottomRight(background("TopLeftBottomLeftBottomRight", corners = Corners.TopLeftBottomLeftBottomRight)),
    TopLeftTopRightBottomRight(background("TopLeftTopRightBottomRight", corners = Corners.TopLeftTopRightBottomRight)),
    TopLeftTopRightBottomLeft(background("TopLeftTopRightBottomLeft", corners = Corners.TopLeftTopRightBottomLeft)),
}

private fun background(
    id: String,
    backgroundColor: SemanticColor = SemanticColor.AccentsPrimarySurface,
    borderWidth: BorderWidthStyle = BorderWidthStyle.StandardBorder,
    corners: Corners = Corners.All,
    cornerRadius: CornerRadiusStyle = CornerRadiusStyle.StandardRadius,
) = SwiftlyBackgroundViewState(id, backgroundColor, SemanticColor.AccentsAccent, borderWidth, corners, cornerRadius)
