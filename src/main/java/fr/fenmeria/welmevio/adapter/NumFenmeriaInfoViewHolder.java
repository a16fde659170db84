/*
 * Row holder with two tappable sections that both open HelpActivity and tell it which section was
 * tapped. ButterKnife binds the two layouts and sends taps on either one to onClick. onClick sets
 * the FROM extra, logs a tracking event for that section, then starts the activity.
 */
package fr.fenmeria.welmevio.adapter;

import app.util.ContextExtensionsKt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.comm.HelpActivity;

public class NumFenmeriaInfoViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.layout_decla_sin)
    LinearLayout layout_decla_sin;

    @BindView(R.id.layout_gest_contract)
    LinearLayout layout_gest_contract;
    private Activity activity;



    public NumFenmeriaInfoViewHolder(View itemView, Activity context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = context;

    }

    /**
     * Both ids share this handler; the switch on the clicked view's id picks the FROM value and
     * the tracking label.
     */
    @OnClick({R.id.layout_decla_sin, R.id.layout_gest_contract})
    public void onClick(LinearLayout linearLayout) {
        Intent i = new Intent(activity, HelpActivity.class);
        switch (linearLayout.getId()){
            case R.id.layout_decla_sin :
                i.putExtra("FROM", "DECLA_DALLALIO");
                //Tag commander
                ContextExtensionsKt.trackEvent(activity, activity.getResources().getString(R.string.zentatix_event_key_clic),
                        activity.getResources().getString(R.string.zentatix_label_key_click_assistance),
                        activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                        activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                        activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                break;

            case R.id.layout_gest_contract:
                i.putExtra("FROM", "GEST_CONTRACT");
                //Tag commander
                ContextExtensionsKt.trackEvent(activity, activity.getResources().getString(R.string.zentatix_event_key_clic),
                        activity.getResources().getString(R.string.zentatix_label_key_click_manage_contract),
                        activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                        activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                        activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                break;
            // Any other id still starts HelpActivity, but with no FROM extra and no tracking
            // event.
            default:
                break;
        }
        // The launch comes after the switch, so both sections share one start path.
        activity.startActivity(i);
    }
}
