package app.data.search

import com.caltano.platform.data.search.impl.FetchAll

public class FetchAllFactory : Function3<Int, String, Long, FetchAll> {
    /**
     * Argument order differs from FetchAll's constructor: entryId comes first here, last there.
     */
    override fun invoke(entryId: Int, query: String, timeStamp: Long): FetchAll {
        return FetchAll(query, timeStamp, entryId)
    }
}
