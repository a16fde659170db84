/*
 * Feeds a RecyclerView with one flat, mixed list of ItemContractAttestation rows, each reporting a
 * type code from 1 to 5: section, contract title, contract number, attestation or divider.
 * getItemViewType returns that code, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder casts both the row and the holder by the same code and hands them to
 * one private bind method. The context resolves strings and color resources while binding, and the
 * activity is only passed on to attestation holders.
 */
package welmevio.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.adapter.AttestationContractNumberViewHolder;
import fr.fenmeria.welmevio.adapter.AttestationContractTitleViewHolder;
import fr.fenmeria.welmevio.adapter.AttestationDividerViewHolder;
import fr.fenmeria.welmevio.adapter.AttestationItemViewHolder;
import fr.fenmeria.welmevio.adapter.AttestationSectionViewHolder;
import fr.fenmeria.welmevio.model.ItemAttestation;
import fr.fenmeria.welmevio.model.ItemAttestationContractNumber;
import fr.fenmeria.welmevio.model.ItemAttestationContractTitle;
import fr.fenmeria.welmevio.model.ItemAttestationDivider;
import fr.fenmeria.welmevio.model.ItemAttestationSection;
import fr.fenmeria.welmevio.model.ItemContractAttestation;
import fr.fenmeria.welmevio.utils.AppHelpers;

import java.util.List;

/**
 * Adapter de la liste des attestations
 */
public class AttestationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Attestations
     */
    private List<ItemContractAttestation> attestations;
    /**
     * Contexte
     */
    private Context context;
    /**
     * Activité
     */
    private Activity activity;

    /**
     * @param layoutContext Contexte de l'activité
     * @param list          Liste des attestations
     * @param activite      Activité
     */
    public AttestationAdapter(Context layoutContext, List<ItemContractAttestation> list, Activity activite) {
        this.context = layoutContext;
        // The list is stored as given, not copied, so later changes by the caller show up here and
        // need the usual RecyclerView notify call.
        this.attestations = list;
        // Kept only to be passed to AttestationItemViewHolder when a type 4 row is created.
        this.activity = activite;
    }

    /**
     * Bind d'une attestation
     *
     * @param attestationItem Attestation
     * @param holderItem      Helper
     */
    private void bindAttestationItem(ItemAttestation attestationItem, AttestationItemViewHolder holderItem) {
        // The content becomes the visible name and the CdDocAts value the reference, then the
        // whole item is handed to the holder for its own use.
        holderItem.setName(attestationItem.getContent());
        holderItem.setReference(attestationItem.getCdDocAts());
        holderItem.setAttestation(attestationItem);
    }

    /**
     * Bind d'un numero de contrat
     *
     * @param attestationContractNumber Numéro de contrat
     * @param holderContractNumber      Helper
     */
    private void bindContractNumber(ItemAttestationContractNumber
                                            attestationContractNumber, AttestationContractNumberViewHolder
                                            holderContractNumber) {
        // The label is the localized contract label followed directly by the content as formatted
        // by AppHelpers.formatGroupedNumber; no separator is added here.
        holderContractNumber.setContractNumber
                (context.getString(R.string.contrat_label) + AppHelpers.formatGroupedNumber(attestationContractNumber.getContent()));
    }

    /**
     * Bind d'un titre de contrat
     *
     * @param attestationContractTitle Titre de contrat
     * @param viewHolder               Helper
     */
    private void bindContractTitle(ItemAttestationContractTitle attestationContractTitle,
                                   AttestationContractTitleViewHolder viewHolder) {
        viewHolder.setTitle(attestationContractTitle.getTitle());
        // The item's getColor gives a color resource id that is resolved here; the same id tints
        // the icon below, so title and icon share one color.
        viewHolder.setTitleColor(context.getResources().getColor(attestationContractTitle.getColor()));
        viewHolder.setIconResource(attestationContractTitle.getIcon());
        viewHolder.setIconTint(context.getResources().getColor(attestationContractTitle.getColor()));
    }

    /**
     * Bind d'un séparateur
     *
     * @param attestationDivider Séparateur
     * @param holderDevider      Helper
     */
    private void bindDivider(ItemAttestationDivider attestationDivider, AttestationDividerViewHolder holderDevider) {
        // Only the stroke color is bound for a divider, taken from the item's color resource id.
        holderDevider.setStrokeColor(context.getResources().getColor(attestationDivider.getColor()));
    }

    /**
     * Bind d'une section
     *
     * @param attestationSection Section
     * @param sectionViewHolder  Helper
     */
    private void bindSection(ItemAttestationSection attestationSection, AttestationSectionViewHolder
            sectionViewHolder) {
        // A section header gets its title text and a color resolved from the item's color resource
        // id.
        sectionViewHolder.setHeaderText(attestationSection.getTitle());
        sectionViewHolder.setHeaderColor(context.getResources().getColor(attestationSection.getColor()));
    }

    /**
     * Retourne le nombre d'attestations
     *
     * @return le nombre d'attestations
     */
    @Override
    public int getItemCount() {
        // Counts every row of the mixed list, not just attestations: sections, titles, numbers and
        // dividers count too.
        return attestations.size();
    }

    /**
     * Retourne le type d'attestation
     * 1 : section
     * 2 : titre de contrat
     * 3 : numéro de contrat
     * 4 : attestation
     * 5 : séparateur
     *
     * @param position Position de l'élément
     * @return le type d'attestation
     */
    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item, so each item class must report the code that
        // matches it; for example an ItemAttestationDivider has to report 5, or the casts in
        // onBindViewHolder fail.
        return attestations.get(position).getItemType();
    }

    /**
     * @param holder   Helper
     * @param position Position de l'élément
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only binds a holder created for the same view type, so the holder cast
        // matches what onCreateViewHolder built; the item cast depends on the item's class
        // agreeing with its code.
        ItemContractAttestation item = attestations.get(position);
        // A code other than 1 to 5 matches no case and nothing is bound.
        switch (item.getItemType()) {
            case 1:
                bindSection((ItemAttestationSection) item, (AttestationSectionViewHolder) holder);
                break;
            case 2:
                bindContractTitle((ItemAttestationContractTitle) item, (AttestationContractTitleViewHolder) holder);
                break;
            case 3:
                bindContractNumber((ItemAttestationContractNumber) item, (AttestationContractNumberViewHolder) holder);
                break;
            case 4:
                bindAttestationItem((ItemAttestation) item, (AttestationItemViewHolder) holder);
                break;
            case 5:
                bindDivider((ItemAttestationDivider) item, (AttestationDividerViewHolder) holder);
                break;
        }
    }

    /**
     * @param parent   La vue parente pour configurer le layout pour
     * @param viewType Se référer à la méthode getItemViewType().
     * @return Helper
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Each case here must stay aligned with the same code in onBindViewHolder: it inflates
        // that type's layout and builds the holder the bind step casts to.
        switch (viewType) {
            case 1: {
                // Inflated against the parent without attaching it, so the layout root's layout
                // attributes are turned into LayoutParams for the parent while RecyclerView does
                // the attaching.
                View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attestation_section, parent, false);
                return new AttestationSectionViewHolder(itemLayoutView);
            }
            case 2: {
                // Inflated with no parent, so the layout root's own layout attributes are not
                // applied to the view.
                View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_attestation_contract_title, null);
                return new AttestationContractTitleViewHolder(itemLayoutView);
            }
            case 3: {
                View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_attestation_contract_number, null);
                return new AttestationContractNumberViewHolder(itemLayoutView);
            }
            case 4: {
                View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attestation,
                        parent, false);
                // Attestation holders are the only ones that also receive the activity, along with
                // the adapter's context.
                return new AttestationItemViewHolder(context, itemLayoutView, activity);
            }
            case 5: {
                View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_attestation_divider, null);
                // Divider holders receive the adapter's context as well as the view.
                return new AttestationDividerViewHolder(context, itemLayoutView);
            }
            default: {
                // Codes other than 1 to 5 get no holder.
                return null;
            }
        }
    }
}
