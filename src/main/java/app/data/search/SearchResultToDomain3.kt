package app.data.search

import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.swiftlyservice.search.model.SearchResult

public class SearchResultToDomain3(
    private val dataSource: DefaultSearchRemoteDataSource,
) : Function1<SearchResult, Any?> {
    /**
     * Same mapping again; each instance holds its own dataSource reference.
     */
    public override fun invoke(it: SearchResult): Any? = with(dataSource) { it.toDomain() }
}
