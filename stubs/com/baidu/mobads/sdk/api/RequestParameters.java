// Stand-in for the Baidu ad SDK's RequestParameters: holds the request's size and extras.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Carries width, height and extras set by the chained Builder; build copies extras, keeping
 * insertion order.
 */
public class RequestParameters {
    final int width;
    final int height;
    final Map<String, String> extras;

    private RequestParameters(Builder builder) {
        width = builder.width;
        height = builder.height;
        extras = new LinkedHashMap<>(builder.extras);
    }

    public static class Builder {
        private int width;
        private int height;
        private final Map<String, String> extras = new LinkedHashMap<>();

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
