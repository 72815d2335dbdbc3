package app.scoring

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.urbanairship.android.layout.util.FullScreenAdjustResizeWorkaround

/** Shrinks the content to the visible frame when more than a quarter of the screen is covered, e.g. by the keyboard. */
class FullScreenResizeListener(private val workaround: FullScreenAdjustResizeWorkaround) : ViewTreeObserver.OnGlobalLayoutListener {
   override fun onGlobalLayout() {
      val target = workaround
      val r = Rect()
      target.a.getWindowVisibleDisplayFrame(r)
      val heightDifference = r.bottom - r.top
      // Work is skipped while the visible height equals the value stored on the last change.
      if (heightDifference != target.b) {
         val screenHeight = target.a.rootView.height
         val heightDifference1 = screenHeight - heightDifference
         // Example: screen 2000, visible 1400, covered 600 > 500, so height becomes 1400.
         if (heightDifference1 > screenHeight / 4) {
            target.c.height = screenHeight - heightDifference1
         } else {
            target.c.height = screenHeight
         }
         target.a.requestLayout()
         target.b = heightDifference
      }
   }
}
