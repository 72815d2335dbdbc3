package app.data.search;

import app.cash.sqldelight.TransactionWithReturn;

import com.caltano.platform.data.search.impl.DefaultSearchHistoryLocalDataSource$fetchAllItems$2$invokeSuspend$lambda$3$$inlined$sortedByDescending$1;
import com.caltano.platform.data.search.impl.FetchAll;
import com.caltano.platform.data.search.impl.SwiftlySearchHistoryDB;
import com.caltano.platform.framework.outcome.Outcome$Success;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Runs inside a SQLDelight transaction and returns the query's history entries as (query string,
 * last used) pairs.
 */
public final class SearchHistoryFetchTransaction implements Function1 {
    public final SwiftlySearchHistoryDB database;
    public final String query;

    public SearchHistoryFetchTransaction(SwiftlySearchHistoryDB database, String query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object invoke(Object p1) {
        TransactionWithReturn transaction = (TransactionWithReturn) p1;
        Iterable rows = (Iterable) database.getSearchHistoryQueries().fetchAll(query).executeAsList();
        // The rows come back as a list, so capacity equals the row count: 3 rows give capacity 3.
        // The 10 applies only to non-collection iterables.
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (FetchAll row : (Iterable<FetchAll>) rows) {
            entries.add(new Pair(row.queryString, Integer.valueOf(row.lastUsed)));
        }
        // An empty result still yields an empty list wrapped in Success. This method never returns
        // a failure outcome; exceptions from the query propagate uncaught.
        List sorted = CollectionsKt.h0(new DefaultSearchHistoryLocalDataSource$fetchAllItems$2$invokeSuspend$lambda$3$$inlined$sortedByDescending$1(), entries);
        return new Outcome$Success(sorted);
    }
}
