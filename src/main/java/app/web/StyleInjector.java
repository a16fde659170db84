package app.web;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the JavaScript that adds a CSS text as a style element to the head of the page shown in
 * a WebView (run with evaluateJavascript).
 */
public final class StyleInjector {
    private final String css;
    private String script;

    public StyleInjector(String css) {
        Intrinsics.checkNotNullParameter(css, "css");
        this.css = css;
    }

    public final StyleInjector build() {
        this.script = "var style = document.createElement('style'); "
                + "style.type = 'text/css'; "
                + "style.appendChild(document.createTextNode(" + quote(this.css) + ")); "
                + "document.getElementsByTagName('head')[0].appendChild(style);";
        return this;
    }

    public final String getScript() {
        return this.script;
    }

    /** The text as a JavaScript string literal. */
    private static String quote(String text) {
        StringBuilder sb = new StringBuilder("'");
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\'':
                case '\\':
                    sb.append('\\').append(c);
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.append('\'').toString();
    }
}
