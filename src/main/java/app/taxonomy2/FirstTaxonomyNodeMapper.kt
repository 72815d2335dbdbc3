/*
 * Returns the list's first node, which may be null; an empty list throws NoSuchElementException.
 */
package app.taxonomy2

import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNode

internal class FirstTaxonomyNodeMapper: (List<TaxonomyNode?>) -> TaxonomyNode? {
    override fun invoke(p1: List<TaxonomyNode?>): TaxonomyNode? =
        p1.first()
}
