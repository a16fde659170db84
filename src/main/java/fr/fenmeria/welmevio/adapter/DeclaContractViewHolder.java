/*
 * Row holder for one contract in a claim declaration list, showing universe and contract labels
 * and an expandable details area. That area is two alternative panels, pictos and no-glass, and
 * updateGarageVisibility chooses between them from the vehicle risk's getInGarBdg value.
 * bindDetails applies an open or closed state passed in, and toggleDetails flips the current
 * state, returning true when it opens. The text in mMoreInfosTv switches between "more" and "less"
 * along with that state.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class DeclaContractViewHolder extends RecyclerView.ViewHolder {

    protected Context context;
    protected ClaimEventType listener;

    /**
     * code is set only by setCode. number is set by the two label methods from their own code
     * argument, so the last label call decides its value.
     */
    protected String code;
    protected String number;
    protected String rawTitle;

    @BindView(R.id.item_decla_contract_tv_univers)
    protected TextView tvUnivers;

    @BindView(R.id.item_decla_contract_tv_contract)
    protected TextView tvContract;

    @BindView(R.id.item_decla_contract_tv_infos1)
    protected TextView tvInfos1;

    @BindView(R.id.item_decla_contract_tv_infos2)
    protected TextView tvInfos2;

    @BindView(R.id.item_decla_contract_iv_univers)
    protected ImageView ivUnivers;

    @BindView(R.id.item_decla_contract_tv_form)
    protected TextView tvForm;

    @BindView(R.id.contract)
    protected RelativeLayout mContractRL;

    @BindView(R.id.more_details_with_pictos)
    protected LinearLayout mMoreDetailsWithPictosLL;

    @BindView(R.id.no_glass_contract)
    protected LinearLayout mNoGlassContractLL;

    @BindView(R.id.more_infos)
    protected TextView mMoreInfosTv;

    @BindView(R.id.item_contract_details)
    protected RobotoTextView detailsTV;

    public DeclaContractViewHolder(View itemView, Context context, ClaimEventType listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
    }

    public void setDetailsAlpha(float alpha) {
        this.detailsTV.setAlpha(alpha);
    }

    /**
     * true shows the "less" text and the panel chosen by updateGarageVisibility. false hides both
     * panels and shows the "more" text, which also resets a recycled row.
     */
    public void bindDetails(Contract contract, boolean detailsOpen) {
        if (detailsOpen) {
            this.mMoreInfosTv.setText(context.getString(R.string.act_glaciers_less_details_text));
            updateGarageVisibility(contract);
        } else {
            this.mMoreInfosTv.setText(context.getString(R.string.act_glaciers_more_details_text));
            mMoreDetailsWithPictosLL.setVisibility(View.GONE);
            mNoGlassContractLL.setVisibility(View.GONE);
        }
    }

    public void updateGarageVisibility(Contract contract) {
        // Exactly one panel ends up visible: "O" shows the pictos panel and hides the no-glass
        // one, and any other value does the reverse. getRisqueVehicule and getInGarBdg must return
        // non-null here, since both results are dereferenced.
        mMoreDetailsWithPictosLL.setVisibility(contract.getRisqueVehicule()
                .getInGarBdg().equals("O")?View.VISIBLE:View.GONE);
        mNoGlassContractLL.setVisibility(contract.getRisqueVehicule()
                .getInGarBdg().equals("O")?View.GONE:View.VISIBLE);
    }

    public void setDetailsVisible(boolean visible) {
        if (visible) {
            // The underline flag is only ever added here, so it stays set on a recycled row even
            // after a later call with false hides the view.
            this.detailsTV.setPaintFlags(this.detailsTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        this.detailsTV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean toggleDetails(Contract contract) {
        // Details count as closed only when neither panel is visible. With the pictos panel shown,
        // for example, this call hides both panels, restores the "more" text and returns false.
        if (mMoreDetailsWithPictosLL.getVisibility() != View.VISIBLE && mNoGlassContractLL.getVisibility() != View.VISIBLE) {
            mMoreInfosTv.setText(context.getString(R.string.act_glaciers_less_details_text));
            updateGarageVisibility(contract);
            return true;
        } else {
            mMoreInfosTv.setText(context.getString(R.string.act_glaciers_more_details_text));
            mMoreDetailsWithPictosLL.setVisibility(View.GONE);
            mNoGlassContractLL.setVisibility(View.GONE);
            return false;
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void showContractLabel(String code, String label) {
        tvContract.setVisibility(View.VISIBLE);
        tvContract.setText(context.getString(R.string.contrat_label) + " " + label);
        // number takes the code argument, not the code field set by setCode.
        number = code;
    }

    /**
     * Hides tvContract. A later call to showContractLabel on a reused row makes it visible again.
     */
    public void showUniverseLabel(String code, String label) {
        tvContract.setVisibility(View.GONE);
        // This writes to tvUnivers, using the same contract prefix as showContractLabel.
        tvUnivers.setText(context.getString(R.string.contrat_label) + " " + label);
        number = code;
    }

    public void setRawTitle(String title) {
        this.rawTitle = title;
    }
}
