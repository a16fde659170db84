package fr.fenmeria.welmevio.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The document formats a user may upload: the label shown to him and the MIME type given to the
 * document picker.
 */
public enum SupportedFormats {
    PDF("PDF", "application/pdf"),
    JPG("JPG", "image/jpeg"),
    PNG("PNG", "image/png");

    private final String label;
    private final String mimeType;

    SupportedFormats(String label, String mimeType) {
        this.label = label;
        this.mimeType = mimeType;
    }

    public String getLabel() {
        return label;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (SupportedFormats format : values()) {
            labels.add(format.label);
        }
        return labels;
    }

    public static List<String> mimeTypes() {
        List<String> mimeTypes = new ArrayList<>();
        for (SupportedFormats format : values()) {
            mimeTypes.add(format.mimeType);
        }
        return mimeTypes;
    }
}
