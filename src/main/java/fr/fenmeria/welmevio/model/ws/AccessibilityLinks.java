/*
 * Read-only holder of seven URL strings. It has no setters or constructor, so its fields stay null
 * unless a reflection-based deserializer fills them.
 */
package fr.fenmeria.welmevio.model.ws;

public class AccessibilityLinks {
    private String urlAst;

    private String urlSopresa;

    private String urlUgsGL;

    private String urlUgsIARD;

    private String urlUgsNO;

    private String urlUgsPJ;

    private String urlWebAppEAF;

    public String getUrlAst() {
        return urlAst;
    }

    public String getUrlSopresa() {
        return urlSopresa;
    }

    public String getUrlUgsGL() {
        return urlUgsGL;
    }

    public String getUrlUgsIARD() {
        return urlUgsIARD;
    }

    public String getUrlUgsNO() {
        return urlUgsNO;
    }

    public String getUrlUgsPJ() {
        return urlUgsPJ;
    }

    public String getUrlWebAppEAF() {
        return urlWebAppEAF;
    }
}
