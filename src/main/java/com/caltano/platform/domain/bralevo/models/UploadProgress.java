/*
 * A field-less value type, used through one shared instance, that reports zero bytes uploaded of
 * zero total.
 */
package com.caltano.platform.domain.bralevo.models;

import org.jetbrains.annotations.NotNull;

public final class UploadProgress {

    public static final UploadProgress instance = new UploadProgress();

    public int hashCode() {
        // Long.hashCode(0L) is 0, so the result is always 0.
        return Long.hashCode(0L) + (Long.hashCode(0L) * 31);
    }

    @NotNull
    public String toString() {
        return "UploadProgress(bytesUploaded=0, totalBytes=0)";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UploadProgress) {
            return true;
        }
        return false;
    }
}
