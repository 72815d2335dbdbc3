/*
 * Checks ChallengeDetailsModelState.toViewState directly. A string provider that returns resource
 * names lets message text be compared with Strings names. map() wraps a challenge in model state
 * with a chosen load state and dev flag, and records prize-button clicks in clicked. The cases are
 * a skeleton while loading, null for a missing challenge or NONE status, Active with progress,
 * flag and decorator, Complete with and without a prize, and NonActivated.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.domain.loyalty.models.OfferStoreAvailability
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrize
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeProgress
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus
import com.caltano.platform.util.FakeMultiplatformDateTimeFormatter
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ChallengeDetailsMapperTest {
    /**
     * Every lookup returns the key's name. formatted appends the argument list and pluralFormatted
     * ignores the count, so results are predictable without resources.
     */
    private val strings = object : SwiftlyStringProvider {
        override fun string(res: Strings) = res.name
        override fun string(semanticText: SemanticText) = semanticText.toString()
        override fun formatted(key: Strings, vararg args: Any) = key.name + args.toList()
        override fun pluralFormatted(key: Strings, count: Int, vararg args: Any) = key.name
    }
    /**
     * The challenge is ACTIVE with progress 1 of 4, a FEATURED flag and AVAILABLE store
     * availability, and has no prize.
     */
    private val challenge = Challenge(
        "c1", LocalDateTime(2030, 1, 1, 0, 0), "Jan 1", "thumb", "details", "Name", "Brand", "Sub",
        ChallengeStatus.ACTIVE, ChallengeProgress(1, 4, "1", " of ", "4"), "terms", null,
        ChallengeFlag.FEATURED, null, OfferStoreAvailability.AVAILABLE,
    )
    /**
     * It stays null until a prize button's callback runs.
     */
    private var clicked: Pair<String, ChallengePrizeType>? = null

    /**
     * The remaining model fields are fixed as "c1", Unknown, null and false; only the challenge,
     * the load state and devOrQa vary.
     */
    private fun map(challenge: Challenge?, devOrQa: Boolean = false, load: LoadState = LoadState.Loaded) =
        ChallengeDetailsModelState(CommonState(dataLoadState = load), "c1", challenge, ChallengeProgressStatus.Unknown, null, false)
            .toViewState(strings, FakeMultiplatformDateTimeFormatter(), devOrQa) { id, type -> clicked = id to type }

    @Test
    fun statusesMapToTheirCoreViews() {
        // Loading yields a skeleton even though a challenge is present.
        assertTrue(map(challenge, load = LoadState.Loading()) is SwiftlyChallengeCoreViewState.Skeleton)
        assertNull(map(null))
        assertNull(map(challenge.copy(status = ChallengeStatus.NONE)))

        val active = map(challenge) as SwiftlyChallengeCoreViewState.Content.Active
        // Progress 1 of 4 gives 1 / 4 = 0.25f.
        assertEquals(0.25f, active.progress.progress)
        assertNotNull(active.flag)
        // the store decorator shows only on dev or QA builds, and only for a known availability
        assertNull(active.decorator)
        assertNotNull((map(challenge, devOrQa = true) as SwiftlyChallengeCoreViewState.Content.Active).decorator)
        assertNull((map(challenge.copy(storeAvailability = OfferStoreAvailability.UNKNOWN), devOrQa = true) as SwiftlyChallengeCoreViewState.Content.Active).decorator)

        val done = challenge.copy(status = ChallengeStatus.COMPLETED)
        val noPrize = map(done) as SwiftlyChallengeCoreViewState.Content.Complete
        // A completed challenge without a prize still shows the progress bar, not a prize message.
        assertTrue(noPrize.challengeStatusStyle is SwiftlyChallengeStatusStyle.ProgressBar)
        // The prize is POINTS with id "p9".
        val withPrize = map(done.copy(challengePrize = ChallengePrize(ChallengePrizeType.POINTS, null, "p9")))
            as SwiftlyChallengeCoreViewState.Content.Complete
        val message = (withPrize.challengeStatusStyle as SwiftlyChallengeStatusStyle.PrizeMessage).prizeMessage
        // Because the provider returns names, the message equals the points-issued title's enum
        // name.
        assertEquals(Strings.challenge_core_completed_points_issued_title.name, message.message)
        // onClick is nullable, so !! fails the test if it is missing. Calling it passes "p9" and
        // POINTS to the callback.
        message.button.onClick!!()
        assertEquals("p9" to ChallengePrizeType.POINTS, clicked)

        assertTrue(map(challenge.copy(status = ChallengeStatus.NOT_ACTIVATED)) is SwiftlyChallengeCoreViewState.Content.NonActivated)
    }
}
