// Stand-in for the "brimelio" analytics client (com.brimelio.android), which no registry serves.
// It sends nothing anywhere: events and identities are dropped.
package com.brimelio.android;

import android.content.Context;

public class BrimeLio {
    private BrimeLio() {
    }

    public void capture(String event, Properties properties) {
    }

    public void identify(String distinctId, Properties userProperties) {
    }

    public static class Builder {
        public Builder(Context context, String apiKey, String host) {
        }

        public Builder captureApplicationLifecycleEvents() {
            return this;
        }

        public Builder captureDeepLinks() {
            return this;
        }

        public BrimeLio build() {
            return new BrimeLio();
        }
    }
}
