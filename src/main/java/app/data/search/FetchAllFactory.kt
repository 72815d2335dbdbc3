/*
 * Builds a FetchAll from entry id, query and timestamp, passing them through unchanged.
 */
package app.data.search

import com.caltano.platform.data.search.impl.FetchAll

public class FetchAllFactory : Function3<Int, String, Long, FetchAll> {
    override fun invoke(entryId: Int, query: String, timeStamp: Long): FetchAll {
        return FetchAll(entryId, query, timeStamp)
    }
}
