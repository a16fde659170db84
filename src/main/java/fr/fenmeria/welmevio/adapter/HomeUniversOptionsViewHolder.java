/*
 * Holds one option row of a home list and, on a tap anywhere on the row, opens either an activity
 * or a web address. The adapter sets targetClass or url after construction. onClick checks
 * targetClass first, so a set class wins over a url, and a row with neither does nothing. The
 * static openUrl is the url path and can also be called without a holder.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.comm.NumUtilsActivity;

import java.util.logging.Level;
import java.util.logging.Logger;

public class HomeUniversOptionsViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @BindView(R.id.act_home_univers_options)
    TextView mTxtContent;

    private Context context;
    private Class targetClass;
    private String url;

    public HomeUniversOptionsViewHolder(View itemView, Context context) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public static void openUrl(Context context, String _url) {
        try {
            // ACTION_VIEW on the parsed address lets the system choose a handler, for example a
            // browser for an http address.
            Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(_url));
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Logger.getAnonymousLogger().log(Level.WARNING, "dialogExitApp", e);
            return;
        }
    }

    @Override
    public void onClick(View v) {

        if (getTargetClass() != null) {
            Intent intent = new Intent(context, getTargetClass());
            // The useful numbers open on the insurer's tab, as from a link.
            if (getTargetClass() == NumUtilsActivity.class) {
                // putExtras copies only the extras of the intent built by createIntent, so the
                // target class set just above stays in place.
                intent.putExtras(NumUtilsActivity.createIntent(context, NumUtilsActivity.NumType.FENMERIA));
            }
            context.startActivity(intent);
        } else if(getUrl()!=null && !getUrl().isEmpty()){
            openUrl(context, getUrl());
        }
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
