/*
 * Builds fixed SwiftlyRewardCardViewState values, one for each content variant plus a skeleton,
 * and holds them as companion vals on an abstract class that has no members of its own. Code in
 * the same module reads them as FakeRewardCardViewState.name. Every value is created once, when
 * the companion object is first accessed.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import java.util.UUID

internal abstract class FakeRewardCardViewState {
    companion object {
        /**
         * Each UUID.randomUUID() here runs once, at companion initialization. The id therefore
         * stays the same for every read within one process but changes between runs. The empty
         * lambdas make every callback passed to the card a no-op.
         */
        val activatingContent = SwiftlyRewardCardViewState.Content.Activating(
            "Activating",
            UUID.randomUUID().toString(),
            SwiftlyImageSource.Remote(
                "https://picsum.photos/160/160",
                SwiftlyImageSource.ImageType.Generic
            ),
            "",
            "Brand Text",
            "Value Text",
            {},
            "Descrioption Text",
            null
        )
        /**
         * Added takes more trailing arguments than Activating: after the description it passes
         * null, null, "Button" and null, and no trailing lambda.
         */
        val addedContent = SwiftlyRewardCardViewState.Content.Added(
            "Added",
            UUID.randomUUID().toString(),
            SwiftlyImageSource.Remote(
                "https://picsum.photos/160/160",
                SwiftlyImageSource.ImageType.Generic
            ),
            "",
            "Brand Text",
            "Value Text",
            {},
            "Description Text",
            null,
            null,
            "Button",
            null
        )
        /**
         * Available and Error use the same argument shape, ending in "Button" and an empty lambda,
         * so triggering that handler does nothing.
         */
        val availableContent = SwiftlyRewardCardViewState.Content.Available(
            "Available",
            UUID.randomUUID().toString(),
            SwiftlyImageSource.Remote(
                "https://picsum.photos/160/160",
                SwiftlyImageSource.ImageType.Generic
            ),
            "",
            "Brand Text",
            "Value Text",
            {},
            "Description Text",
            null,
            "Button",
            {}
        )
        val errorContent = SwiftlyRewardCardViewState.Content.Error(
            "Error",
            UUID.randomUUID().toString(),
            SwiftlyImageSource.Remote(
                "https://picsum.photos/160/160",
                SwiftlyImageSource.ImageType.Generic
            ),
            "",
            "Brand Text",
            "Value Text",
            {},
            "Description Text",
            null,
            "Button",
            {}
        )
        /**
         * Locked passes a literal string as its second argument instead of a random UUID, so that
         * value is identical across runs. It ends at "Button" with no trailing lambda.
         */
        val lockedContent = SwiftlyRewardCardViewState.Content.Locked(
            "Locked",
            "ViewState.UNIQUE_ID",
            SwiftlyImageSource.Remote(
                "https://picsum.photos/160/160",
                SwiftlyImageSource.ImageType.Generic
            ),
            "",
            "Brand Text",
            "Value Text",
            {},
            "Description Text",
            null,
            "Button"
        )
        /**
         * Skeleton is built from a single string and carries no image, text or callbacks.
         */
        val skeleton = SwiftlyRewardCardViewState.Skeleton("Skeleton")
        /**
         * Unlike availableContent, this uses a semantic image instead of a remote one. Both of its
         * first two arguments are random UUIDs, so no readable label appears in either position.
         */
        val semanticAvailableContent = SwiftlyRewardCardViewState.Content.Available(
            UUID.randomUUID().toString(),
            UUID.randomUUID().toString(),
            SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
            "",
            "Brand Text",
            "Value Text",
            {},
            "Description Text",
            null,
            "Button",
            {}
        )
    }
}
