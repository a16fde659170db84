// Stand-in for the Earl feed parser library (com.einmalfel:earl), which no registry serves:
// a media file linked from an entry (Atom <link rel="enclosure" href=".." type="..">).
package com.einmalfel.earl;

public final class Enclosure {
    private final String url;
    private final String type;

    public Enclosure(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
