// Stand-in for the Yodo1 MAS ad SDK's build settings.
package com.yodo1.mas.helper.model;

public class Yodo1MasAdBuildConfig {

    public boolean userPrivacyDialog;

    /**
     * Holds only the privacy flag, unlike the SDK's.
     */
    public static class Builder {
        private final Yodo1MasAdBuildConfig config = new Yodo1MasAdBuildConfig();

        public Builder enableUserPrivacyDialog(boolean enable) {
            config.userPrivacyDialog = enable;
            return this;
        }

        public Yodo1MasAdBuildConfig build() {
            return config;
        }
    }
}
