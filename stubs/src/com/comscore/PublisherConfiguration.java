// Stand-in for comScore 5's PublisherConfiguration (comScore 5 is not served by any registry
// here): the publisher client settings; it keeps what its builder is given.
package com.comscore;

public class PublisherConfiguration {
    private final String mPublisherId;
    private final String mPublisherSecret;
    private final String mApplicationName;

    private PublisherConfiguration(Builder builder) {
        mPublisherId = builder.mPublisherId;
        mPublisherSecret = builder.mPublisherSecret;
        mApplicationName = builder.mApplicationName;
    }

    public static class Builder {
        private String mPublisherId;
        private String mPublisherSecret;
        private String mApplicationName;

        public Builder publisherId(String publisherId) {
            mPublisherId = publisherId;
            return this;
        }

        public Builder publisherSecret(String publisherSecret) {
            mPublisherSecret = publisherSecret;
            return this;
        }

        public Builder applicationName(String applicationName) {
            mApplicationName = applicationName;
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(this);
        }
    }
}
