package app.data.search;

import app.cash.sqldelight.TransactionWithReturn;

import com.caltano.platform.data.search.impl.FetchAll;
import com.caltano.platform.data.search.impl.SwiftlySearchHistoryDB;
import com.caltano.platform.framework.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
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
        ArrayList<Pair<String, Integer>> entries = new ArrayList<>();
        for (FetchAll row : (Iterable<FetchAll>) rows) {
            entries.add(new Pair<>(row.getQuery(), Integer.valueOf(row.getEntryId())));
        }
        // An empty result still yields an empty list wrapped in Success. This method never returns
        // a failure outcome; exceptions from the query propagate uncaught.
        // Newest entry (highest id) first.
        entries.sort((a, b) -> b.getSecond().compareTo(a.getSecond()));
        return new Outcome.Success<>(entries);
    }
}
