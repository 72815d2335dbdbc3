package app.koin.modules2

import com.caltano.platform.data.search.impl.koin.SearchSqlDriverCreatorDefinition
import org.koin.core.module.Module

// caseId selects which of the shared functions this instance performs
class SearchModuleFunction(val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (caseId) {
            // Registers the search database driver creator as a single in the module passed in.
            0 -> {
                val module = o as Module
                module.single<Function3<*, *, *, *>>(definition = SearchSqlDriverCreatorDefinition())
                return Unit
            }
            // Case 1 and any unlisted case do nothing and return Unit.
            1 -> return Unit
            // Case 2 expects a String and does nothing with it.
            2 -> {
                o as String
                return Unit
            }
            else -> return Unit
        }
    }
}
