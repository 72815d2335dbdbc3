package app.data.search

import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.swiftlyservice.search.model.SearchResult

public class SearchResultToDomain2(
    private val dataSource: DefaultSearchRemoteDataSource,
) : Function1<SearchResult, Any?> {
    public override fun invoke(it: SearchResult): Any? = with(dataSource) { it.toDomain() }
}
