package app.componentlibrary.demo

import androidx.compose.foundation.lazy.LazyListIntervalContent
import com.caltano.platform.compose.componentlib.ui.discountItemLambda
import com.caltano.platform.compose.componentlib.ui.previewLambda1
import com.caltano.platform.compose.componentlib.ui.previewLambda10
import com.caltano.platform.compose.componentlib.ui.previewLambda11
import com.caltano.platform.compose.componentlib.ui.previewLambda12
import com.caltano.platform.compose.componentlib.ui.previewLambda13
import com.caltano.platform.compose.componentlib.ui.previewLambda14
import com.caltano.platform.compose.componentlib.ui.previewLambda15
import com.caltano.platform.compose.componentlib.ui.previewLambda16
import com.caltano.platform.compose.componentlib.ui.previewLambda2
import com.caltano.platform.compose.componentlib.ui.previewLambda3
import com.caltano.platform.compose.componentlib.ui.previewLambda4
import com.caltano.platform.compose.componentlib.ui.previewLambda5
import com.caltano.platform.compose.componentlib.ui.previewLambda6
import com.caltano.platform.compose.componentlib.ui.previewLambda7
import com.caltano.platform.compose.componentlib.ui.previewLambda8

/**
 * Each item call appends one entry, so the list shows sixteen items in exactly this call order.
 */
internal class LazyColumnSampleContent : (LazyListIntervalContent) -> Unit {
    // Adds one list item per sample shopping list entry.
    override fun invoke(scope: LazyListIntervalContent) {
        scope.item(content = previewLambda1)
        scope.item(content = previewLambda2)
        scope.item(content = previewLambda3)
        scope.item(content = previewLambda4)
        scope.item(content = previewLambda5)
        scope.item(content = previewLambda6)
        scope.item(content = previewLambda7)
        scope.item(content = previewLambda8)
        // The ninth entry uses discountItemLambda instead of a numbered preview lambda, so moving
        // this call moves that item.
        scope.item(content = discountItemLambda)
        scope.item(content = previewLambda10)
        scope.item(content = previewLambda11)
        scope.item(content = previewLambda12)
        scope.item(content = previewLambda13)
        scope.item(content = previewLambda14)
        scope.item(content = previewLambda15)
        scope.item(content = previewLambda16)
    }
}
