/*
 * Shows the background component in a preview, built from a fake view state.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreview

@Composable
internal fun SwiftlyBackgroundPreview() {
    FakeViewStatePreview(SwiftlyFakeBackgroundViewState())
}
