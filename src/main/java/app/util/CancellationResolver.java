/*
 * Future resolver that stores the completer in the shared reference so whoever holds that
 * reference can complete the future later. It labels the future with the tag plus a cancellation
 * suffix.
 */
package app.util;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellationResolver implements CallbackToFutureAdapter.Resolver {
        public final String tag;
        public final AtomicReference completerRef;

        public CancellationResolver(AtomicReference completerRef, String tag) {
            this.completerRef = completerRef;
            this.tag = tag;
        }

        @Override
        public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
            this.completerRef.set(completer);
            return StringConcatUtil.appendStrings(new StringBuilder(), this.tag, "-cancellation");
        }
    }
