/*
 * Maps one value according to kind, casting the untyped first and second fields to what that kind
 * needs. Kind 0 turns a search history cursor row into a FetchAll through the FetchAllFactory in
 * first. Other kinds copy a ChallengeListModelState, applying the status in second to the
 * challenge matched on the id string in first.
 */
package app.data.search

import app.challenges.ChallengeIdMatcher
import app.cash.sqldelight.db.SqlCursor
import app.mvi.DialogAndChallengeReducer
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListModelState
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus
import com.caltano.platform.ui.loyalty.challenges.model.StatefulChallenge
import com.caltano.platform.util.replaceItemMatching

public class CursorOrChallengeMapper(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function1<Any?, Any?> {
    // kind 0 maps a search history row, any other kind updates one challenge's progress status
    public override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // Columns 0, 1 and 2 are id, query and timestamp; the id is narrowed to Int, and a
            // null column throws.
            val cursor = it as SqlCursor
            (first as FetchAllFactory).invoke(cursor.getLong(0)!!.toInt(), cursor.getString(1)!!, cursor.getLong(2)!!)
        }
        else -> {
            val state = it as ChallengeListModelState
            state.copy(
                challengeList = state.challengeList?.replaceItemMatching(
                    ChallengeIdMatcher(first as String),
                    DialogAndChallengeReducer(1, second as ChallengeProgressStatus) as (StatefulChallenge) -> StatefulChallenge,
                ),
            )
        }
    }
}
