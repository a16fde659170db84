/*
 * Shows a rating dialog that the user cannot cancel. Its review button stays disabled until the
 * rating is above zero. When the view is created, it resets the thank-you flag and stores today's
 * date as the review date in AppPreferences. A click on the review button sends the rating with
 * the source from the arguments. It then opens the store page for ratings above 3, or the contact
 * form otherwise, and dismisses. Views are found through findCachedView, which works only between
 * view creation and onDestroyView.
 */
package app.review;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.di.ViewIds;

import app.util.ContextExtensionsKt;
import app.util.DateExtKt;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.contactform.ContactFormActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.views.RobotoButton;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rating dialog. dialogSource is sent with the rating and passed on to the contact form. It is
 * kept in the arguments, so a dialog the system recreates has it too.
 */
public final class ReviewDialog extends DialogFragment {

    /**
     * Views keyed by id, filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache;
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }
    }

    public ReviewDialog() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    public ReviewDialog(String dialogSource) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogSource, "dialogSource");
        Bundle arguments = new Bundle();
        arguments.putString("dialogSource", dialogSource);
        setArguments(arguments);
    }

    /**
     * Called with (false, 0.5) before any rating is chosen and with (true, 1.0) once the rating is
     * non-zero.
     */
    private final void setReviewButtonState(boolean enabled, float alpha) {
        final Button robotoButton = (RobotoButton) this.findCachedView(ViewIds.review_btn);
        robotoButton.setEnabled(enabled);
        robotoButton.setAlpha(alpha);
    }

    private final void bindButtons() {
        ((RobotoButton) this.findCachedView(ViewIds.review_btn)).setOnClickListener(view -> onReviewClick(this, view));
        ((RobotoButton) this.findCachedView(ViewIds.close_btn)).setOnClickListener(view -> onCloseClick(this, view));
    }

    // A rating above 3 opens the store page, otherwise the contact form
    private static final void onReviewClick(ReviewDialog dialog, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        final float rate = ((AppCompatRatingBar) dialog.findCachedView(ViewIds.ratingBar)).getRating();
        final Context context = dialog.getContext();
        if (context != null) {
            // The rating goes out as its float text, e.g. 4.0F becomes "4.0". With no context,
            // nothing is sent, but the routing below still runs.
            ContextExtensionsKt.sendRating(context, dialog.getDialogSource(), String.valueOf(rate));
        }

        // Strictly above 3: a rating of 3.5 opens the store page, while 3.0 goes to the contact
        // form.
        if (rate > 3.0F) {
            // Set only on this branch, after onViewCreated reset it to false, so it is true only
            // after a high rating.
            AppPreferences.getInstance().setReviewThankMessage(true);
            final Context context2 = dialog.getContext();
            if (context2 != null) {
                ContextExtensionsKt.openLink(context2, "https://play.google.com/store/apps/details?id=com.example.app");
            }
        } else {
            FragmentActivity activity = dialog.getActivity();
            if (activity != null) {
                ContactFormActivity.Companion.start(activity, false, true, dialog.getDialogSource());
            }
        }
        dialog.dismiss();
    }

    private static final void onCloseClick(ReviewDialog dialog, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    private final void bindRatingBar() {
        final AppCompatRatingBar ratingBar = (AppCompatRatingBar) this.findCachedView(ViewIds.ratingBar);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> onRatingChanged(this, bar, rating, fromUser));
    }

    private static final void onRatingChanged(ReviewDialog dialog, RatingBar bar, float rating, boolean fromUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        // A rating of 0 (an empty bar) disables and dims the button, and any other value, e.g.
        // 0.5, enables it at full opacity. fromUser is not checked, so changes made from code
        // count too.
        boolean restrictRating = rating == 0.0F;
        dialog.setReviewButtonState(!restrictRating, restrictRating ? 0.5F : 1.0F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With cancelable false, neither the back key nor a tap outside dismisses the dialog. The
        // close and review buttons are the only ways out.
        super.setCancelable(false);
        return inflater.inflate(R.layout.fragment_review_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed so the cache keeps no views of the old layout. A new
        // view fills it again.
        this.clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or finds it under the root view and caches it. If there is no root
     * view yet or no view with that id, it returns null without caching, so a later call tries
     * again.
     */
    public View findCachedView(int id) {
        final Map<Integer, View> cache = this.viewCache;
        Integer key = id;
        View view = cache.get(key);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(key, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height of the content.
            // The dialog and its window exist by onStart.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setReviewButtonState(false, 0.5F);
        this.bindButtons();
        this.bindRatingBar();
        // Records today as the last review date, which maybeShowReview compares with to wait a
        // week before the next automatic display.
        AppPreferences.getInstance().setReviewThankMessage(false);
        AppPreferences.getInstance().setDateReview(DateExtKt.formatDate(new Date(), "dd/MM/yyyy"));
    }

    /**
     * Reads the source stored by the String constructor. requireArguments throws
     * IllegalStateException when the fragment has no arguments.
     */
    public final String getDialogSource() {
        return requireArguments().getString("dialogSource");
    }
}
