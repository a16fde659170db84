// Stand-in for the consent SDK's configuration entry (privacy config or a registered list).
package core;

public class PrivacyConfig {
    public int version;
    private String content;

    public PrivacyConfig(int version, String content) {
        this.version = version;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
