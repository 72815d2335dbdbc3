package app.lambdas2

import java.util.UUID

 abstract class RandomUuidMatcher {
    companion object {
        // The first two arguments are the messages of the caller's null checks.
        @JvmStatic
        fun matchesRandomUuid(uuidCheckMessage: String, uuidStringCheckMessage: String, value: String): Boolean {
            // A new random UUID is generated on each call. The two message arguments are not read.
            return value == UUID.randomUUID().toString()
        }
    }
}
