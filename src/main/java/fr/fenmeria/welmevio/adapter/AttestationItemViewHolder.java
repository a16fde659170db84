/*
 * Row holder for one attestation, showing its name with a PDF icon and a share icon.
 * setAttestation stores the item and caches its product code from getCdPdt, and setReference
 * stores a reference string. A click on the name or the PDF icon, or on the share icon, passes the
 * stored attestation to the hosting AttestationsActivity to view or share it. Under any other
 * activity a click does nothing.
 */
package fr.fenmeria.welmevio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.attestations.AttestationsActivity;
import fr.fenmeria.welmevio.model.ItemAttestation;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class AttestationItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private and filled only by setAttestation, so it stays null until that call.
     */
    String productCode;
    private ItemAttestation attestation;
    private String reference;
    private Context context;
    private Activity activity;

    @BindView(R.id.attestationName)
    protected RobotoTextView attestationName;

    @BindView(R.id.iconPdf)
    protected ImageView pdfIV;

    @BindView(R.id.iconShare)
    protected ImageView shareIV;

    public AttestationItemViewHolder(Context context, View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.activity = activity;
    }

    public void setName(String name) {
        attestationName.setText(name);
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setAttestation(ItemAttestation attestation) {
        this.attestation = attestation;
        // attestation must not be null, because getCdPdt is called on it directly.
        this.productCode = this.attestation.getCdPdt();
    }

    @OnClick({R.id.iconPdf, R.id.attestationName})
    public void onClickPdf() {
        // The instanceof check lets this holder sit under other activities, where the click is
        // simply ignored.
        if (activity instanceof AttestationsActivity) {
            ((AttestationsActivity) activity).viewAttestation(attestation);
            String label = context.getString(R.string.ge_attestation_synthese_download_pdf)
                    .concat(productCode + "_" + reference);
        }
    }

    @OnClick(R.id.iconShare)
    public void onClickShare() {
        if (activity instanceof AttestationsActivity) {
            ((AttestationsActivity) activity).shareAttestation(attestation);
            String label = context.getString(R.string.ga_attestation_synthese_share_pdf).concat(
                    productCode + "_" + reference);
        }
    }
}
