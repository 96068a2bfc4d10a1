/* Stand-in for the short-video upload client's HTTP settings (timeouts in ms, retries). */
package com.alibaba.sdk.android.vod.upload.session;

public class VodHttpClientConfig {

    public int maxRetryCount;
    public int connectionTimeout;
    public int socketTimeout;

    public static class Builder {
        private final VodHttpClientConfig config = new VodHttpClientConfig();

        public Builder setMaxRetryCount(int count) {
            config.maxRetryCount = count;
            return this;
        }

        public Builder setConnectionTimeout(int ms) {
            config.connectionTimeout = ms;
            return this;
        }

        public Builder setSocketTimeout(int ms) {
            config.socketTimeout = ms;
            return this;
        }

        public VodHttpClientConfig build() {
            return config;
        }
    }
}
