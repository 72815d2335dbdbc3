/*
 * Replaces the preview's total product count with the count captured at construction.
 */
package app.products.lambdas

import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewModelState

class CategoryPreviewSizeLambda(
    val productsTotalCount: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return (p1 as CategoryPreviewModelState).copy(productsTotalCount = productsTotalCount)
    }
}
