package javascript;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.util.ContextExtensionsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Object the web pages reach as "Android": forwards the pages' post messages to the given callback
 * (on the main thread) and saves the files a page downloads, then offers them to other apps.
 */
public final class JavascriptBridge {
    public static final Companion Companion = new Companion();

    private final Context context;
    private final Function1 onPostMessage;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JavascriptBridge(Context context, Function1 onPostMessage) {
        this.context = context;
        this.onPostMessage = onPostMessage;
    }

    @JavascriptInterface
    public void onPostMessageFetched(final String message) {
        mainHandler.post(() -> onPostMessage.invoke(message));
    }

    /**
     * Receives a downloaded file as a data URL ("data:<mime>;base64,<data>").
     */
    @JavascriptInterface
    public void onFileFetched(String dataUrl, String fileName) {
        int comma = dataUrl.indexOf(',');
        if (!dataUrl.startsWith("data:") || comma < 0) {
            return;
        }
        String header = dataUrl.substring(5, comma);
        String mimeType = header.contains(";") ? header.substring(0, header.indexOf(';')) : header;
        byte[] bytes = Base64.decode(dataUrl.substring(comma + 1), Base64.DEFAULT);
        File dir = new File(context.getFilesDir(), "downloads");
        dir.mkdirs();
        final File file = new File(dir, fileName == null || fileName.isEmpty() ? "document" : new File(fileName).getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            Log.w("JavascriptBridge", "download could not be saved", e);
            return;
        }
        final String type = mimeType.isEmpty() ? "application/octet-stream" : mimeType;
        mainHandler.post(() -> ContextExtensionsKt.shareFile(context, file, type));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A javascript: URL that fetches the given URL in the page (so blob: URLs and the page's
         * cookies work) and hands the file to onFileFetched.
         */
        public final String toDownloadUrl(String url) {
            String quoted = url.replace("\\", "\\\\").replace("'", "\\'").replace("%", "%25");
            return "javascript:(function() {"
                    + "var xhr = new XMLHttpRequest();"
                    + "xhr.open('GET', '" + quoted + "', true);"
                    + "xhr.responseType = 'blob';"
                    + "xhr.onload = function() {"
                    + " if (this.status != 200) return;"
                    + " var name = '" + quoted + "'.split('/').pop().split('?')[0];"
                    + " var reader = new FileReader();"
                    + " reader.onloadend = function() { Android.onFileFetched(reader.result, name); };"
                    + " reader.readAsDataURL(this.response);"
                    + "};"
                    + "xhr.send();"
                    + "})()";
        }
    }
}
