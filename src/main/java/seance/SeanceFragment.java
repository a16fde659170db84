/*
 * Shows one coach seance and records that it was shown. setSeance stores the seance, and
 * onViewCreated fills the title, description, image and HTML body from it. Only after that does it
 * set selectedSeance, which hasSelectedSeance and getSelectedSeance report to the caller.
 */
package seance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.seance.Seance;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one seance of a coach programme full screen: image, title, description and its HTML
 * content. Once the content is shown the seance counts as selected, so that leaving the screen
 * marks it finished in the programme underneath. setSeance must run before the view is created.
 */
public final class SeanceFragment extends Fragment {
    /**
     * The view reads this field once, when it is created, so a later setSeance call does not
     * change what is shown.
     */
    private Seance seance;
    private Seance selectedSeance;

    public final void setSeance(Seance seance) {
        Intrinsics.checkNotNullParameter(seance, "seance");
        this.seance = seance;
    }

    public final boolean hasSelectedSeance() {
        return this.selectedSeance != null;
    }

    public final Seance getSelectedSeance() {
        return this.selectedSeance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.coach_seance_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Seance seance = this.seance;
        // Without a seance, the views stay as inflated and nothing is recorded as selected.
        if (seance == null) {
            return;
        }
        ((RobotoTextView) view.findViewById(R.id.seance_title)).setText(seance.getTitle());
        ((RobotoTextView) view.findViewById(R.id.seance_description)).setText(seance.getDescription());
        String imagePath = seance.getImagePath();
        ImageView imageView = view.findViewById(R.id.seance_iv);
        // A null or empty path hides the image view instead of loading anything into it.
        if (imagePath != null && imagePath.length() > 0) {
            Glide.with(requireContext()).load(imagePath).centerCrop().into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        String content = seance.getContent();
        // A null body leaves the web view blank, but the seance still counts as selected.
        if (content != null) {
            WebView webView = view.findViewById(R.id.seance_webview);
            // The HTML is loaded as a string with an empty base URL and read as UTF-8 text/html.
            webView.loadDataWithBaseURL("", content, "text/html; charset=utf-8", "UTF-8", "");
        }
        this.selectedSeance = seance;
    }
}
