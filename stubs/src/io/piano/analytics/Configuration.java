// Stand-in for the Piano Analytics SDK's configuration (see PianoAnalytics).
package io.piano.analytics;

public final class Configuration {
    private final String collectDomain;
    private final int site;

    private Configuration(String collectDomain, int site) {
        this.collectDomain = collectDomain;
        this.site = site;
    }

    public static final class Builder {
        private String collectDomain;
        private int site;

        public Builder withCollectDomain(String collectDomain) {
            this.collectDomain = collectDomain;
            return this;
        }

        public Builder withSite(int site) {
            this.site = site;
            return this;
        }

        public Configuration build() {
            return new Configuration(collectDomain, site);
        }
    }
}
