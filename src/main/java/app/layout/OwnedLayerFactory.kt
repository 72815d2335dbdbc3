/*
 * Picks the layer an AndroidComposeView draws a node with, trying options in a fixed order. Unless
 * hardware acceleration is forced, it reuses the newest live layer from the view's weak cache, or
 * else on SDK 23 and above builds a GraphicsLayer-backed layer. Next comes a RenderNodeLayer,
 * guarded by a view flag that is cleared if construction throws. Last is a ViewLayer placed in a
 * container view that is created once per owner.
 */
package app.layout

import android.os.Build
import android.view.View
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.OwnedLayer
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.DrawChildContainer
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer
import androidx.compose.ui.platform.RenderNodeLayer
import androidx.compose.ui.platform.ViewLayer
import androidx.compose.ui.platform.ViewLayerContainer
import androidx.compose.ui.platform.WeakCache

object OwnedLayerFactory {
    @JvmStatic
    fun createLayer(
        owner: Owner,
        drawBlock: (Canvas, GraphicsLayer?) -> Unit,
        invalidateParentLayer: () -> Unit,
        forceUseHardwareAcceleration: Boolean = false
    ): OwnedLayer {
        // The cast throws ClassCastException for any owner that is not an AndroidComposeView.
        val androidComposeView = owner as AndroidComposeView
        val weakCache: WeakCache<OwnedLayer> = androidComposeView.y0
        if (!forceUseHardwareAcceleration) {
            // Drop references to collected layers, then reuse the most recent live one.
            do {
            } while (weakCache.b.poll()?.let { weakCache.a.remove(it) } != null)
            val weakList = weakCache.a
            var recycledLayer: OwnedLayer? = null
            // Entries are taken from the end and removed whether live or cleared, stopping at the
            // first live one; for [A, cleared] the cleared entry is dropped and A is returned,
            // leaving the list empty.
            while (weakList.isNotEmpty()) {
                val weakRef = weakList.removeAt(weakList.size - 1)
                val element = weakRef.get()
                if (element != null) {
                    recycledLayer = element
                    break
                }
            }
            recycledLayer?.let {
                it.reuseLayer(drawBlock, invalidateParentLayer)
                return it
            }

            if (Build.VERSION.SDK_INT >= 23) {
                // Android M and above use GraphicsLayer-backed layers
                val graphicsLayer = androidComposeView.graphicsContext.createGraphicsLayer()
                return GraphicsLayerOwnerLayer(
                    graphicsLayer,
                    androidComposeView.graphicsContext,
                    androidComposeView,
                    drawBlock,
                    invalidateParentLayer
                )
            }
        }

        // Below SDK 23 this check fails, so a RenderNodeLayer is tried only when
        // forceUseHardwareAcceleration is true.
        if (
            androidComposeView.isHardwareAccelerated &&
            Build.VERSION.SDK_INT >= 23 &&
            androidComposeView.d0
        ) {
            // runCatching is inline, so the return leaves createLayer directly; only a throwing
            // constructor reaches onFailure.
            kotlin.runCatching {
                return RenderNodeLayer(
                    androidComposeView,
                    drawBlock,
                    invalidateParentLayer
                )
            }.onFailure {
                androidComposeView.d0 = false
            }
        }

        // Fall back to a View-based layer hosted in a shared container.
        if (androidComposeView.O == null) {
            if (!ViewLayer.y) {
                ViewLayer.Companion.updateDisplayList(View(androidComposeView.context))
            }
            val container = if (ViewLayer.z) {
                DrawChildContainer(androidComposeView.context)
            } else {
                ViewLayerContainer(androidComposeView.context)
            }
            // The container is assigned once and appended as the last child, so the O!! below has
            // a value and every ViewLayer shares this container.
            androidComposeView.O = container
            androidComposeView.addView(container, -1)
        }
        ViewLayer.u
        return ViewLayer(
            androidComposeView,
            androidComposeView.O!!,
            drawBlock,
            invalidateParentLayer
        )
    }
}
