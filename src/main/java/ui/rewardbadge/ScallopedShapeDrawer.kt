/*
 * Fills a circle with a wavy, scalloped rim in the given color when invoked on a Compose
 * DrawScope. Each call sizes the shape to the current canvas and builds one path of 20 scallops
 * around the center, each made of two quadratic Bézier segments that bulge outward and then dip
 * inward.
 */
package ui.rewardbadge

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

internal class ScallopedShapeDrawer(private val color: Color) : (DrawScope) -> Unit {

    /**
     * Number of scalloped edges
     */
    private val scallops = 20

    /**
     * Outward and inward offset of the scallop control points, in pixels
     */
    private val scallopDepth = 3f

    /**
     * Fraction of a scallop's angle between successive path points
     */
    private val arcDeviationPercentage = 0.25f

    override fun invoke(drawScope: DrawScope) = drawScope.run {
        val contentSize = size
        val center = Offset(x = contentSize.width / 2, y = contentSize.height / 2)
        // Taking the smaller side keeps the circle inside non-square canvases; for example, a 100
        // by 60 canvas gives radius 30.
        val radius = minOf(size.width, size.height) / 2
        val sites = (360f / scallops)
        val arcDeviationRadianRatio = PI.div(180f)
        // With 20 scallops each spans 18 degrees, so one step is 18 × 0.25 = 4.5 degrees, about
        // 0.0785 radians; four steps cover one scallop exactly.
        val arcDeviationRadian = sites.times(arcDeviationPercentage).times(arcDeviationRadianRatio)

        val path = Path().apply {
            moveTo(x = center.x + radius, y = center.y)
            repeat(scallops) {
                val angleRadian: Double = (sites * it).times(PI).div(180f)
                val rx1 = center.x + (radius + scallopDepth) * cos(angleRadian + arcDeviationRadian).toFloat()
                val ry1 = center.y + (radius + scallopDepth) * sin(angleRadian + arcDeviationRadian).toFloat()
                val rx2 = center.x + radius * cos(angleRadian + 2 * arcDeviationRadian).toFloat()
                val ry2 = center.y + radius * sin(angleRadian + 2 * arcDeviationRadian).toFloat()
                val rx3 = center.x + (radius - scallopDepth) * cos(angleRadian + 3 * arcDeviationRadian).toFloat()
                val ry3 = center.y + (radius - scallopDepth) * sin(angleRadian + 3 * arcDeviationRadian).toFloat()
                val rx4 = center.x + radius * cos(angleRadian + 4 * arcDeviationRadian).toFloat()
                val ry4 = center.y + radius * sin(angleRadian + 4 * arcDeviationRadian).toFloat()
                // The outward control point sits at +4.5° and the curve ends on the radius at +9°;
                // the inward control point sits at +13.5° and the curve ends at +18°. The final
                // scallop therefore ends back at the moveTo point.
                quadraticBezierTo(rx1, ry1, rx2, ry2)
                quadraticBezierTo(rx3, ry3, rx4, ry4)
            }
        }
        drawPath(path = path, color = this@ScallopedShapeDrawer.color)
    }
}
