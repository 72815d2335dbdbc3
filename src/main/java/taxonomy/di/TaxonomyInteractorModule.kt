/*
 * Koin module registering one shared DefaultTaxonomyInteractor, with its repository resolved from
 * the graph.
 */
package taxonomy.di

import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor
import org.koin.dsl.module

val taxonomyInteractorModule = module {
    single {
        DefaultTaxonomyInteractor(
            repository = get(),
        )
    }
}
