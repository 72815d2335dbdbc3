/*
 * Handles a prize click by passing the challenge id and the prize type to a selection callback;
 * the clicked string itself is not used.
 */
package challengedetails

import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrize
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType
import kotlin.jvm.internal.Ref

class ChallengePrizeClickHandler(
    private val onPrizeSelected: (String, ChallengePrizeType) -> Unit,
    private val challengeId: Ref.ObjectRef<String>,
    private val prize: ChallengePrize
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The id comes from a shared reference read at click time, so it must be set before any
        // click, or this throws.
        val id: String = challengeId.element
            ?: throw UninitializedPropertyAccessException("lateinit property id has not been initialized")
        onPrizeSelected(id, prize.type)
    }
}
