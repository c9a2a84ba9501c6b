// Stand-in for FreeWheel's KeyValueConfiguration (not served by any registry here): one key-value
// pair sent with an ad request.
package tv.freewheel.ad.request.config;

public class KeyValueConfiguration {

    private final String key;
    private final String value;

    public KeyValueConfiguration(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
