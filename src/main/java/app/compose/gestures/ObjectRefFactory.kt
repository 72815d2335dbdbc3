package app.compose.gestures

import kotlin.jvm.internal.Ref

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal object ObjectRefFactory {
    // Rethrows when the resumed result holds a failure, then hands out an empty holder.
    fun <T> createObjectRef(incoming: Any?): Ref.ObjectRef<T> {
        // Runs before the holder is created, so a failure is rethrown and no holder is returned.
        Result<Any?>(incoming).throwOnFailure()
        return Ref.ObjectRef()
    }
}
