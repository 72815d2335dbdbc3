/*
 * Fixed dp spacing values under many aliases; the distinct sizes are 1, 2, 4, 8, 12, 16, 20, 24,
 * 32, 40, 48, 56, 64 and 80 dp, and changing one alias leaves the others that share its value
 * untouched.
 */
package com.caltano.platform.componentlibrary.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The design system's spacing scale, in dp. The letters a to m are the scale's steps from the
 * smallest up; the named tokens are the same steps under the names the components use.
 */
object SwiftlySpacing {
    /**
     * The letter steps rise without repeats, and the gap between neighbours grows from 2 dp (a to
     * b) to 16 dp (l to m).
     */
    val a: Dp = 2.dp
    val b: Dp = 4.dp
    val c: Dp = 8.dp
    val d: Dp = 12.dp
    val e: Dp = 16.dp
    val f: Dp = 20.dp
    val g: Dp = 24.dp
    val h: Dp = 32.dp
    val i: Dp = 40.dp
    val j: Dp = 48.dp
    val k: Dp = 56.dp
    val l: Dp = 64.dp
    val m: Dp = 80.dp
    /**
     * s is 8 dp, the same as c and small.
     */
    val s: Dp = 8.dp
    /**
     * xxxs and xxxSmall are 1 dp, below the smallest letter step a.
     */
    val xxxs: Dp = 1.dp
    val xxxSmall: Dp = 1.dp
    val xxs: Dp = 2.dp
    val xxSmall: Dp = 2.dp
    @get:JvmName("getXxSmallToken")
    val XxSmall: Dp = 2.dp
    @get:JvmName("getXXSmallToken")
    val XXSmall: Dp = 2.dp
    val extraExtraSmall: Dp = 2.dp
    val xs: Dp = 4.dp
    val xSmall: Dp = 4.dp
    @get:JvmName("getXSmallToken")
    val XSmall: Dp = 4.dp
    val extraSmall: Dp = 4.dp
    @get:JvmName("getExtraSmallToken")
    val ExtraSmall: Dp = 4.dp
    val small: Dp = 8.dp
    @get:JvmName("getSmallToken")
    val Small: Dp = 8.dp
    /**
     * regular and standard are 12 dp here, while SwiftlyRadius uses the same names for 8 dp.
     */
    val regular: Dp = 12.dp
    val standard: Dp = 12.dp
    val medium: Dp = 16.dp
    @get:JvmName("getMediumToken")
    val Medium: Dp = 16.dp
    val mediumLarge: Dp = 20.dp
    val large: Dp = 24.dp
    @get:JvmName("getLargeToken")
    val Large: Dp = 24.dp
    val xLarge: Dp = 32.dp
    val xl: Dp = 32.dp
    /**
     * ExtraLarge keeps its default getter, since no lowercase property here has a getter of that
     * name.
     */
    val ExtraLarge: Dp = 32.dp
    val xxLarge: Dp = 40.dp
    @get:JvmName("getXxLargeToken")
    val XxLarge: Dp = 40.dp
    @get:JvmName("getXXLargeToken")
    val XXLarge: Dp = 40.dp
    val extraExtraLarge: Dp = 40.dp
    val xxxLarge: Dp = 48.dp
    @get:JvmName("getXxxLargeToken")
    val XxxLarge: Dp = 48.dp
    val itemSpacing: Dp = 8.dp
    @get:JvmName("getItemSpacingToken")
    val ItemSpacing: Dp = 8.dp
    val itemGap: Dp = 8.dp
    val listItemGap: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    /**
     * contentPadding is 16 dp while contentSpacing is 8 dp; the two are separate values.
     */
    val contentPadding: Dp = 16.dp
    val content: Dp = 16.dp
    val padding: Dp = 16.dp
    val spacing: Dp = 8.dp
    val gap: Dp = 8.dp
    val horizontal: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val horizontalSpacing: Dp = 8.dp
    val horizontalInset: Dp = 16.dp
    val vertical: Dp = 8.dp
    /**
     * verticalPadding is 12 dp, but vertical and verticalSpacing are 8 dp.
     */
    val verticalPadding: Dp = 12.dp
    val verticalSpacing: Dp = 8.dp
    val sectionSpacing: Dp = 24.dp
    @get:JvmName("getSectionSpacingToken")
    val SectionSpacing: Dp = 24.dp
    val sectionVertical: Dp = 24.dp
    val sectionPadding: Dp = 16.dp
    val sectionStart: Dp = 16.dp
    val sectionEnd: Dp = 16.dp
    val componentSpacing: Dp = 16.dp
    val edgeSpacing: Dp = 16.dp
    val edgePadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val screenVerticalPadding: Dp = 16.dp
    val startPadding: Dp = 16.dp
    val bottomPadding: Dp = 16.dp
    val headerPadding: Dp = 16.dp
    val headerBottomPadding: Dp = 8.dp
    val footerTop: Dp = 16.dp
    val fieldSpacing: Dp = 16.dp
    val sheetPadding: Dp = 16.dp
    val sheetBottomSpacing: Dp = 24.dp
    val listPadding: Dp = 16.dp
    val listSpacing: Dp = 8.dp
    val tileSpacing: Dp = 8.dp
    val tilePadding: Dp = 12.dp
    val buttonSpacing: Dp = 8.dp
    val iconPadding: Dp = 8.dp
    val iconTextSpacing: Dp = 8.dp
    val textStartPadding: Dp = 8.dp
    val textVerticalPadding: Dp = 4.dp
    val textSpacing: Dp = 4.dp
    val textPadding: Dp = 8.dp
    val titlePadding: Dp = 8.dp
    val titleBottomPadding: Dp = 8.dp
    val labelBottomPadding: Dp = 4.dp
    val inputTopPadding: Dp = 8.dp
    val menuItemPadding: Dp = 12.dp
    val menuInset: Dp = 8.dp
    val inset: Dp = 8.dp
    val tabIndicatorInset: Dp = 8.dp
    val tagHorizontalPadding: Dp = 8.dp
    val badgeHorizontalPadding: Dp = 4.dp
    val toggleEndPadding: Dp = 8.dp
    val pinPadding: Dp = 4.dp
    val pipsSpacing: Dp = 8.dp
    val pagerSpacing: Dp = 8.dp
    val pageSpacing: Dp = 8.dp
    /**
     * cornerRadius is 8 dp, equal to SwiftlyRadius.standard but a separate value.
     */
    val cornerRadius: Dp = 8.dp
    val circleRadius: Dp = 4.dp
    val statusIdentifierSize: Dp = 8.dp
    /**
     * closeButtonSize is 24 dp, the same as large.
     */
    val closeButtonSize: Dp = 24.dp
    val closeButtonPadding: Dp = 8.dp
}
