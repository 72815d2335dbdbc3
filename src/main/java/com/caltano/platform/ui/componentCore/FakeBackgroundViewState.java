/*
 * Builds a fixed catalogue of background view states once, at class initialization, and exposes
 * them as constants. Each is built from a label, a surface color, a border color, a border width,
 * a Corners value and a corner radius style, always passed in that order. Most samples share the
 * primary surface color, the accent border and the standard border width, and vary one setting:
 * the border width, the radius style with all corners, or the Corners value with the standard
 * radius.
 */
package com.caltano.platform.ui.componentCore;

import com.caltano.platform.resources.color.SemanticColor;

/**
 * Helpful fake view states to easily demonstrate the variety of SwiftlyBackground variations.
 * */
public abstract class FakeBackgroundViewState {
    /**
     * Every field is final and assigned once in the static block; the first read of any field runs
     * the whole block.
     */
    public static final SwiftlyBackgroundViewState optionalBackground;
    public static final SwiftlyBackgroundViewState borderOnlyBackground;
    public static final SwiftlyBackgroundViewState noBorderBackground;
    public static final SwiftlyBackgroundViewState thinBorderBackground;
    public static final SwiftlyBackgroundViewState standardBorderBackground;
    public static final SwiftlyBackgroundViewState thickBorderBackground;
    public static final SwiftlyBackgroundViewState miniRadiusBackground;
    public static final SwiftlyBackgroundViewState standardRadiusBackground;
    public static final SwiftlyBackgroundViewState editorialRadiusBackground;
    public static final SwiftlyBackgroundViewState topLeftBackground;
    public static final SwiftlyBackgroundViewState topRightBackground;
    public static final SwiftlyBackgroundViewState bottomLeftBackground;
    public static final SwiftlyBackgroundViewState bottomRightBackground;
    public static final SwiftlyBackgroundViewState topBackground;
    public static final SwiftlyBackgroundViewState rightBackground;
    public static final SwiftlyBackgroundViewState bottomBackground;
    public static final SwiftlyBackgroundViewState leftBackground;
    public static final SwiftlyBackgroundViewState topLeftBottomRightBackground;
    public static final SwiftlyBackgroundViewState topRightBottomLeftBackground;
    public static final SwiftlyBackgroundViewState notTopLeftBackground;
    public static final SwiftlyBackgroundViewState notTopRightBackground;
    public static final SwiftlyBackgroundViewState notBottomLeftBackground;
    public static final SwiftlyBackgroundViewState notBottomRightBackground;

    static {
        // Shared locals keep the common settings in one place; changing surfaceColor, for example,
        // alters every sample that uses it.
        SemanticColor surfaceColor = SemanticColor.AccentsPrimarySurface;
        SemanticColor accentColor = SemanticColor.AccentsAccent;
        BorderWidthStyle standardBorder = BorderWidthStyle.StandardBorder;
        CornerRadiusStyle standardRadius = CornerRadiusStyle.StandardRadius;
        Corners noCorners = Corners.None;
        // Has the same arguments as standardBorderBackground; only the label differs.
        optionalBackground = new SwiftlyBackgroundViewState("Optional", surfaceColor, accentColor, standardBorder,
                noCorners, CornerRadiusStyle.None);
        // The default clear surface color with an accent border shows a background made only of its
        // border.
        borderOnlyBackground = new SwiftlyBackgroundViewState("Border Only", SemanticColor.Clear, accentColor,
                standardBorder, noCorners, CornerRadiusStyle.None);
        // Border color, border width, corners and radius all take their defaults. Only the surface
        // color is set.
        noBorderBackground = new SwiftlyBackgroundViewState("No Border", surfaceColor, SemanticColor.Clear,
                BorderWidthStyle.None, Corners.All, CornerRadiusStyle.None);
        // Thin and Thick Border pair noCorners with standardRadius, while Standard Border pairs
        // noCorners with radius None.
        thinBorderBackground = new SwiftlyBackgroundViewState("Thin Border", surfaceColor, accentColor,
                BorderWidthStyle.ThinBorder, noCorners, standardRadius);
        standardBorderBackground = new SwiftlyBackgroundViewState("Standard Border", surfaceColor, accentColor,
                standardBorder, noCorners, CornerRadiusStyle.None);
        thickBorderBackground = new SwiftlyBackgroundViewState("Thick Border", surfaceColor, accentColor,
                BorderWidthStyle.ThickBorder, noCorners, standardRadius);
        // The next three samples keep all corners and change only the radius style.
        Corners allCorners = Corners.All;
        // Mini, Standard and Editorial Radius differ only in their CornerRadiusStyle.
        miniRadiusBackground = new SwiftlyBackgroundViewState("Mini Radius", surfaceColor, accentColor, standardBorder,
                allCorners, CornerRadiusStyle.MiniRadius);
        standardRadiusBackground = new SwiftlyBackgroundViewState("Standard Radius", surfaceColor, accentColor,
                standardBorder, allCorners, standardRadius);
        editorialRadiusBackground = new SwiftlyBackgroundViewState("Editorial Radius", surfaceColor, accentColor,
                standardBorder, allCorners, CornerRadiusStyle.EditorialRadius);
        // The single-corner samples keep standardRadius and change only the Corners value.
        topLeftBackground = new SwiftlyBackgroundViewState("Top Left", surfaceColor, accentColor, standardBorder,
                Corners.TopLeft, standardRadius);
        topRightBackground = new SwiftlyBackgroundViewState("Top Right", surfaceColor, accentColor, standardBorder,
                Corners.TopRight, standardRadius);
        bottomLeftBackground = new SwiftlyBackgroundViewState("Bottom Left", surfaceColor, accentColor, standardBorder,
                Corners.BottomLeft, standardRadius);
        bottomRightBackground = new SwiftlyBackgroundViewState("Bottom Right", surfaceColor, accentColor,
                standardBorder, Corners.BottomRight, standardRadius);
        // Top and Bottom pass their own Corners values, while Right passes TopRightBottomRight.
        topBackground = new SwiftlyBackgroundViewState("Top", surfaceColor, accentColor, standardBorder, Corners.Top,
                standardRadius);
        rightBackground = new SwiftlyBackgroundViewState("Right", surfaceColor, accentColor, standardBorder,
                Corners.TopRightBottomRight, standardRadius);
        bottomBackground = new SwiftlyBackgroundViewState("Bottom", surfaceColor, accentColor, standardBorder,
                Corners.Bottom, standardRadius);
        // TopLeftTopRight holds Left's place in Corners; the background and the decorator round it as the left side.
        leftBackground = new SwiftlyBackgroundViewState("Left", surfaceColor, accentColor, standardBorder,
                Corners.TopLeftTopRight, standardRadius);
        // The two diagonal samples pass the Corners values that name a pair of opposite corners.
        topLeftBottomRightBackground = new SwiftlyBackgroundViewState("Top Left Bottom Right", surfaceColor,
                accentColor, standardBorder, Corners.TopLeftBottomRight, standardRadius);
        topRightBottomLeftBackground = new SwiftlyBackgroundViewState("Top Right Bottom Left", surfaceColor,
                accentColor, standardBorder, Corners.TopRightBottomLeft, standardRadius);
        // Each Not sample passes the three-corner value that leaves out the corner in its label;
        // for example, Not Top Left passes TopRightBottomLeftBottomRight.
        notTopLeftBackground = new SwiftlyBackgroundViewState("Not Top Left", surfaceColor, accentColor,
                standardBorder, Corners.TopRightBottomLeftBottomRight, standardRadius);
        notTopRightBackground = new SwiftlyBackgroundViewState("Not Top Right", surfaceColor, accentColor,
                standardBorder, Corners.TopLeftBottomLeftBottomRight, standardRadius);
        notBottomLeftBackground = new SwiftlyBackgroundViewState("Not Bottom Left", surfaceColor, accentColor,
                standardBorder, Corners.TopLeftTopRightBottomRight, standardRadius);
        // Last of the 23 constants; after this line every field holds a value.
        notBottomRightBackground = new SwiftlyBackgroundViewState("Not Bottom Right", surfaceColor, accentColor,
                standardBorder, Corners.TopLeftTopRightBottomLeft, standardRadius);
    }
}
