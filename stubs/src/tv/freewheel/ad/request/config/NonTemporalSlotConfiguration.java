// Stand-in for FreeWheel's NonTemporalSlotConfiguration (not served by any registry here): a slot
// outside the video timeline (such as a banner) that an ad request asks for.
package tv.freewheel.ad.request.config;

public class NonTemporalSlotConfiguration {

    private final String customId;
    private final String adUnit;
    private final int width;
    private final int height;
    private String compatibleDimensions;
    private String acceptPrimaryContentType;
    private String acceptContentType;

    public NonTemporalSlotConfiguration(String customId, String adUnit, int width, int height) {
        this.customId = customId;
        this.adUnit = adUnit;
        this.width = width;
        this.height = height;
    }

    public void setCompatibleDimensions(String compatibleDimensions) {
        this.compatibleDimensions = compatibleDimensions;
    }

    public void setAcceptPrimaryContentType(String acceptPrimaryContentType) {
        this.acceptPrimaryContentType = acceptPrimaryContentType;
    }

    public void setAcceptContentType(String acceptContentType) {
        this.acceptContentType = acceptContentType;
    }
}
