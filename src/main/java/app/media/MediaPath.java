package app.media;

import fr.fenmeria.welmevio.utils.AppPreferences;

/**
 * Where the coach programmes' media files are served, under the backend base URL: tool icons
 * (SVG) and tool videos.
 */
public enum MediaPath {
    SVG("api/st/optisantis/parcours/media/svg/"),
    VIDEO("api/st/optisantis/parcours/media/video/");

    private final String folder;

    MediaPath(String folder) {
        this.folder = folder;
    }

    public String getPath() {
        return AppPreferences.getInstance().getPckUrl() + folder;
    }
}
