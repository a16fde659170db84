/*
 * Shows refund-estimate details in an alert dialog that back presses and outside taps cannot
 * close. Callers fill the fields through the setters before the dialog is built. onCreateDialog
 * then inflates the layout, binds the view fields and calls updateViews to copy the stored values
 * into them. onSaveInstanceState flattens the title, subtitle, bottom text and each item into
 * Bundles, and onCreate reads the same keys back into the fields. The binding made in
 * onCreateDialog is released in onDestroyView.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.details;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.model.refund.EstimateRefundDetail;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with a title, an optional subtitle, a list of refund details and an optional bottom text.
 * All content comes through the setters and is read only when the dialog is built. What it shows
 * is saved with its state, so a dialog the system recreates shows it again, without the bottom
 * text's link.
 */
public class DialogDetailsResultsFragment extends DialogFragment {

    @BindView(R.id.details_rv)
    protected RecyclerView detailsRv;

    @BindView(R.id.details_main_title)
    protected RobotoTextView detailsMainTitle;

    @BindView(R.id.details_main_sub_title)
    protected RobotoTextView detailsMainSubTitle;

    @BindView(R.id.details_bottom)
    protected RobotoTextView detailsBottom;

    private Unbinder unbinder;
    private String headerText;
    private String titleText;
    private String subTitleText;
    private SpannableString bottomText;
    private List<EstimateRefundDetail> items;

    public DialogDetailsResultsFragment() {
    }

    /**
     * Must run only after ButterKnife.bind has filled the view fields, or they are null here. A
     * null or empty title hides the title view; this method never sets the title back to VISIBLE.
     */
    private void updateViews() {
        if (!TextUtils.isEmpty(titleText)) {
            detailsMainTitle.setText(titleText);
        } else {
            detailsMainTitle.setVisibility(View.GONE);
        }
        // The list gets an adapter only when items were set and the fragment is attached to an
        // activity. Otherwise the RecyclerView has no adapter and shows no rows.
        if (items != null && getActivity() != null) {
            final EstimateRefundDetailsItemAdapter adapter = new EstimateRefundDetailsItemAdapter(items, getActivity());
            detailsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            detailsRv.setAdapter(adapter);
        }
        if (!TextUtils.isEmpty(subTitleText)) {
            detailsMainSubTitle.setText(subTitleText);
            detailsMainSubTitle.setVisibility(View.VISIBLE);
        } else {
            detailsMainSubTitle.setVisibility(View.GONE);
        }
        // LinkMovementMethod makes any ClickableSpan in the text respond to taps. The transparent
        // highlight color keeps a tapped span from being shaded.
        if (!TextUtils.isEmpty(bottomText)) {
            detailsBottom.setText(bottomText);
            detailsBottom.setMovementMethod(LinkMovementMethod.getInstance());
            detailsBottom.setHighlightColor(Color.TRANSPARENT);
            detailsBottom.setVisibility(View.VISIBLE);
        } else {
            detailsBottom.setVisibility(View.GONE);
        }
    }

    public static DialogDetailsResultsFragment newInstance() {
        return new DialogDetailsResultsFragment();
    }

    public void setBottomText(SpannableString bottomText) {
        this.bottomText = bottomText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setItems(List<EstimateRefundDetail> items) {
        this.items = items;
    }

    public void setSubTitleText(String subTitleText) {
        this.subTitleText = subTitleText;
    }

    /**
     * The view binding connects this to the close icon. The dialog is not cancelable, so in this
     * class this is the way it closes.
     */
    @OnClick(R.id.close_iv)
    public void handleClose() {
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
        // Runs only on recreation. Every key read here must match a key written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            titleText = savedInstanceState.getString("titleText");
            subTitleText = savedInstanceState.getString("subTitleText");
            CharSequence savedBottomText = savedInstanceState.getCharSequence("bottomText");
            // The null check avoids building a SpannableString from null, so the bottom text stays
            // absent and updateViews hides its view.
            bottomText = savedBottomText != null ? new SpannableString(savedBottomText) : null;
            // Each saved row becomes one EstimateRefundDetail, in saved order. If no list was
            // saved, items stays null and updateViews skips the adapter.
            List<Bundle> rows = savedInstanceState.getParcelableArrayList("items");
            if (rows != null) {
                items = new ArrayList<>();
                for (Bundle row : rows) {
                    items.add(new EstimateRefundDetail(row.getCharSequence("title"), row.getCharSequence("subTitle"),
                            row.getCharSequence("amount"), row.getInt("icon"), row.getInt("color")));
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("titleText", titleText);
        outState.putString("subTitleText", subTitleText);
        outState.putCharSequence("bottomText", bottomText);
        // The list is stored as an ArrayList of Bundles, one Bundle of five keys per item, so
        // every item must be non-null to be read through its getters. A null list writes no
        // "items" key, and onCreate reads it back as null.
        if (items != null) {
            ArrayList<Bundle> rows = new ArrayList<>();
            for (EstimateRefundDetail item : items) {
                Bundle row = new Bundle();
                row.putCharSequence("title", item.getTitle());
                row.putCharSequence("subTitle", item.getSubTitle());
                row.putCharSequence("amount", item.getAmount());
                row.putInt("icon", item.getIcon());
                row.putInt("color", item.getColor());
                rows.add(row);
            }
            outState.putParcelableArrayList("items", rows);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.estimate_refund_result_details_fragment, null);
        // Binding must come before updateViews so the view fields are set. The returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        updateViews();
        builder.setCancelable(false);
        // DialogFragment applies its own cancelable flag to the dialog it shows, so this call
        // decides cancelation. The builder call sets the same flag on the built dialog.
        setCancelable(false);
        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateDialog, so that method must have run before this
        // one.
        unbinder.unbind();
    }
}
