package fr.fenmeria.welmevio.utils;

import java.util.List;

/**
 * MIME types accepted for an imported document: those of SupportedFormats.
 */
public class AllowedMimeTypes {

    public static final List<String> allowed = SupportedFormats.mimeTypes();
}
