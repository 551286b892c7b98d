// Stand-in for the Google Mobile Ads SDK's RequestConfiguration: the test device ids.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public List<String> testDeviceIds;

    public static final class Builder {
        private final RequestConfiguration configuration = new RequestConfiguration();

        public Builder setTestDeviceIds(List<String> ids) {
            configuration.testDeviceIds = ids;
            return this;
        }

        /**
         * Returns the builder's own object, so a later setTestDeviceIds call also changes a
         * configuration already built.
         */
        public RequestConfiguration build() {
            return configuration;
        }
    }
}
