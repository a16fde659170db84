package fr.fenmeria.welmevio.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * WebView base of the web screens: set up with the hosting fragment, it opens the system file
 * picker when a page asks for a file and hands the picked files back to the page through
 * handleActivityResult.
 */
public class AdvancedWebView extends WebView {

    /**
     * Told when the page asked for a file and the picker could not be opened.
     */
    public interface Listener {
        void onFileChooserUnavailable();
    }

    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    private Fragment fragment;
    private Listener listener;
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Fragment fragment, Listener listener) {
        this.fragment = fragment;
        this.listener = listener;
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                return startFileChooser(filePathCallback, fileChooserParams);
            }
        });
    }

    private boolean startFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        if (fragment == null) {
            return false;
        }
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(null);
        }
        fileUploadCallback = callback;
        try {
            fragment.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_PICKER);
            return true;
        } catch (ActivityNotFoundException e) {
            fileUploadCallback = null;
            if (listener != null) {
                listener.onFileChooserUnavailable();
            }
            return false;
        }
    }

    /**
     * Hands the files picked for the page back to it; other requests are left alone.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileUploadCallback == null) {
            return;
        }
        Uri[] result = resultCode == Activity.RESULT_OK
                ? WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
                : null;
        fileUploadCallback.onReceiveValue(result);
        fileUploadCallback = null;
    }
}
