// Stand-in for FreeWheel's AdRequestConfiguration (not served by any registry here): what one ad
// request asks for: server, profile, site section, video asset, slots and key-values.
package tv.freewheel.ad.request.config;

import java.util.ArrayList;
import java.util.List;

public class AdRequestConfiguration {

    private final String serverUrl;
    private final String profile;
    private SiteSectionConfiguration siteSectionConfiguration;
    private VideoAssetConfiguration videoAssetConfiguration;
    private final List<NonTemporalSlotConfiguration> slotConfigurations = new ArrayList<>();
    private final List<KeyValueConfiguration> keyValueConfigurations = new ArrayList<>();

    public AdRequestConfiguration(String serverUrl, String profile) {
        this.serverUrl = serverUrl;
        this.profile = profile;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration siteSectionConfiguration) {
        this.siteSectionConfiguration = siteSectionConfiguration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration videoAssetConfiguration) {
        this.videoAssetConfiguration = videoAssetConfiguration;
    }

    public void addSlotConfiguration(NonTemporalSlotConfiguration slotConfiguration) {
        slotConfigurations.add(slotConfiguration);
    }

    public void addKeyValueConfiguration(KeyValueConfiguration keyValueConfiguration) {
        keyValueConfigurations.add(keyValueConfiguration);
    }
}
