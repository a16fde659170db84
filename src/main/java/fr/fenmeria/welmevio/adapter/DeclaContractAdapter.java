/*
 * Lists the user's contracts for a claim flow, one row per contract, styled by its universe name
 * (Auto, Habitation, GS, RC, GAV) and wired to a click action. Binding sets the raw title, product
 * code and contract number on the holder, then a universe-specific method sets the label, colour,
 * icon and info lines and calls bindContractActions. That method picks the click behaviour: in
 * selection mode, a dialog or the e-Sesame SSO contract details screen; for BdG auto contracts,
 * garage info or an expandable details block; for breakdown claims on auto contracts, the
 * breakdown event screen; otherwise the claim form. The session's home model supplies
 * accreditation, Sesame hours and the person's details.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ContractUtils;
import dialogs.AlertDialogs;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.auto2roues.EvenementAutoActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.esesame.SsoEsesameActivity;
import fr.fenmeria.welmevio.esesame.SsoEsesameContext;
import fr.fenmeria.welmevio.model.Dallalio;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.HoraireSesame;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class DeclaContractAdapter extends RecyclerView.Adapter<DeclaContractViewHolder> {

    /**
     * Must be non-null: the constructor reads its size, and every bind and click indexes into it
     * by position.
     */
    private ArrayList<Contract> contracts;
    private Context context;

    private ClaimEventType universe;
    /**
     * isBdg and contractCount hold the values read when this adapter was constructed.
     */
    private boolean isBdg;
    /**
     * Decides in bindContractActions whether BdG auto rows show garage info directly (two or fewer
     * contracts) or behind a more-info toggle; later changes to the list do not update it.
     */
    private int contractCount = 0;

    private boolean selectionMode;
    /**
     * Holds the grouped-number form of each contract id whose details block is open. Because view
     * holders are recycled, a re-bound row restores its expanded state from this set rather than
     * from the view.
     */
    private Set<String> selectedContractIds;

    public DeclaContractAdapter(Context context, ArrayList<Contract> contracts, ClaimEventType universe, boolean selectionMode) {
        super();
        this.context = context;
        // True only when the universe's GA name equals "BdG" exactly; universe must be non-null.
        this.isBdg = universe.getGaName(context).equals("BdG");
        this.contracts = contracts;
        this.universe = universe;
        this.contractCount = contracts.size();
        this.selectedContractIds = new HashSet<>();
        this.selectionMode = selectionMode;
    }

    /**
     * Check if we should be able to claim with sesame
     * @return true is not ask sesame
     */
    private boolean isSesameUnavailable() {
        // Returns true at once when ContractUtils reports no accreditation. Otherwise it is true
        // only when the Sesame hours are present and the current time falls outside them (split on
        // ':'), and false when any link of the referentials chain is null. bindContractActions
        // allows the details path only on true.
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        boolean  isNoContract = ContractUtils.hasNoAccreditation(homeModel);
        if (isNoContract) return true;
        if (homeModel.getReferentiels() != null && homeModel.getReferentiels().getIndisponibilites() != null && homeModel.getReferentiels().getIndisponibilites().getHorairesSesame() != null) {
            final HoraireSesame hours = homeModel.getReferentiels().getIndisponibilites().getHorairesSesame();
            return HoursUtils.isOutsideHours(hours.getHhDebIds(), hours.getHhFinIds(), ":");
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return this.contracts.size();
    }

    @Override
    public void onBindViewHolder(DeclaContractViewHolder holder, int position) {
        Contract contract = contracts.get(position);

        // These holder fields are read back by openDeclaForm on click, so they are set before any
        // listener is attached.
        holder.setRawTitle(contract.getLnNomUnv());
        holder.setCode(contract.getCdPdt());
        holder.showContractLabel(contract.getIdElCnt(), AppHelpers.formatGroupedNumber(contract.getIdElCnt()));
        // A switch on a null String throws NullPointerException. A value matching no case leaves
        // the row without universe styling, and bindContractActions is not called for it.
        switch (contract.getLnNomUnv()) {
            case "Auto":
                bindAutoUniverse(holder, contract);
                break;
            case "Habitation":
                bindHabitationUniverse(holder, contract);
                break;
            case "GS":
                bindScolaireUniverse(holder, contract);
                break;
            case "RC":
                bindResponsabiliteCivileUniverse(holder, contract);
                break;
            case "GAV":
                bindVieUniverse(holder, contract);
                break;
        }
    }

    @Override
    public DeclaContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the layout params come from the
        // RecyclerView; every row uses this one layout whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decla_auto_bris_de_glass_contract, parent, false);
        DeclaContractViewHolder declaContractViewHolder = new DeclaContractViewHolder(view, parent.getContext(), universe);
        return declaContractViewHolder;
    }

    private void bindAutoUniverse(final DeclaContractViewHolder holder, Contract contract) {
        // This default icon is kept when the product code is null; in that case the label text is
        // not set here at all.
        int iconId = R.drawable.ic_a4a2;
        String productUniv = null;
        if(contract != null && contract.getCdPdt() != null)
            productUniv = Dallalio.productConcerned(contract.getCdPdt(), context);

        // Dallalio.productConcerned maps the product code to a key. Keys not listed fall into the
        // generic auto label and icon.
        if(null != productUniv){
            switch(productUniv){
                case "isAutomobile":
                    holder.tvUnivers.setText(context.getResources().getString(R.string.universe_automobile));
                    iconId = R.drawable.ic_auto;
                    break;
                case "isCaravane":
                    holder.tvUnivers.setText(context.getResources().getString(R.string.product_caravane));
                    iconId = R.drawable.ic_ca;
                    break;
                case "isMotobike":
                    holder.tvUnivers.setText(context.getResources().getString(R.string.universe_motobike));
                    iconId = R.drawable.ic_a2;
                    break;
                case "isRemorque":
                    holder.tvUnivers.setText(context.getResources().getString(R.string.product_pro_remorque));
                    iconId = R.drawable.ic_re;
                    break;
                case "isCamion":
                    holder.tvUnivers.setText(context.getResources().getString(R.string.product_pro_camion));
                    iconId = R.drawable.ic_cm;
                    break;
                case "isAutoMoteur":
                    holder.tvUnivers.setText(context.getResources().getString(R.string.product_pro_motor));
                    iconId = R.drawable.ic_aa;
                    break;
                case "isVehiculeProfessionnel":
                    holder.tvUnivers.setText(context.getResources().getString(R.string.product_pro_vehicule));
                    iconId = R.drawable.ic_vu;
                    break;
                case "isTracteurOrOther":
                    holder.tvUnivers.setText(context.getResources().getString(R.string.product_small_motor));
                    iconId = R.drawable.ic_ar;
                    break;
                default:
                    holder.tvUnivers.setText(context.getResources().getString(R.string.universe_auto));
                    iconId = R.drawable.ic_a4a2;
                    break;
            }
        }
        // Applied after the switch, so every auto row gets the auto tint and title colour whatever
        // its product.
        holder.ivUnivers.setImageDrawable(DrawableUtils.tintDrawable(context.getResources().getDrawable(iconId), context.getResources().getColor(R.color.univers_auto_dark)));
        holder.tvUnivers.setTextColor(context.getResources().getColor(R.color.univers_auto_title));
        holder.detailsTV.setTextColor(context.getResources().getColor(R.color.univers_auto_title));

        // Hidden first so a recycled holder never shows a previous row's vehicle text; each line
        // is shown again below only when it has content.
        holder.tvInfos1.setVisibility(View.GONE);
        holder.tvInfos2.setVisibility(View.GONE);
        holder.tvForm.setVisibility(View.GONE);

        // Runs before the info lines are filled, but openDeclaForm reads their visibility and text
        // only at click time, so the form still receives them.
        bindContractActions(holder);

        String infos1 = null;
        String infos2 = null;

        // infos1 is "make model": make "Peugeot" and model "208" give "Peugeot 208", while an
        // empty make and model "208" give " 208", which the trim below turns into "208". infos2 is
        // the registration number, or "" when absent.
        if (contract != null && contract.getRisqueVehicule() != null) {
            infos2 = "";
            infos1 = (!TextUtils.isEmpty(contract.getRisqueVehicule().getLnMrqVeh()) ? contract.getRisqueVehicule().getLnMrqVeh() : "");
            infos1 += (!TextUtils.isEmpty(contract.getRisqueVehicule().getLnMdlVeh()) ? ( " " + contract.getRisqueVehicule().getLnMdlVeh()) : "");

            if(!TextUtils.isEmpty(contract.getRisqueVehicule().getIdImaVeh())){
                infos2 = contract.getRisqueVehicule().getIdImaVeh();
            }
        }
        // infos1 stays null without a vehicle risk, and a blank value also keeps the line hidden.
        if(infos1 != null && !TextUtils.isEmpty(infos1.trim())){
            holder.tvInfos1.setVisibility(View.VISIBLE);
            holder.tvInfos1.setText(infos1.trim());
        }

        if(!TextUtils.isEmpty(infos2)){
            holder.tvInfos2.setVisibility(View.VISIBLE);
            holder.tvInfos2.setText(infos2);
        }
    }

    private void bindHabitationUniverse(final DeclaContractViewHolder holder, Contract contract) {

        holder.tvUnivers.setText(context.getResources().getString(R.string.universe_hab));
        holder.tvUnivers.setTextColor(context.getResources().getColor(R.color.univers_habitation_title));
        holder.ivUnivers.setImageDrawable(DrawableUtils.tintDrawable(context.getResources().getDrawable(R.drawable.ic_hab), context.getResources().getColor(R.color.univers_habitation_dark)));
        bindContractActions(holder);

        // Only the presence of the home risk is checked; the displayed text comes from
        // contract.getInfos1().
        if (contract.getRisqueHabitation() != null) {
            holder.tvInfos1.setVisibility(View.VISIBLE);
            holder.tvInfos1.setText(contract.getInfos1());
        } else {
            holder.tvInfos1.setVisibility(View.GONE);
        }

        holder.tvInfos2.setVisibility(View.GONE);
        holder.tvForm.setVisibility(View.GONE);
    }

    private void bindScolaireUniverse(final DeclaContractViewHolder holder, Contract contract) {
        holder.tvUnivers.setText(context.getResources().getString(R.string.universe_garantie_scolaire));
        holder.tvUnivers.setTextColor(context.getResources().getColor(R.color.univers_scolaire_title));
        holder.ivUnivers.setImageDrawable(DrawableUtils.tintDrawable(context.getResources().getDrawable(R.drawable.ic_garantie_scolaire), context.getResources().getColor(R.color.univers_scolaire_dark)));
        bindContractActions(holder);

        // The GS, RC and GAV binders share the same formula line: "Formule : " plus the formula
        // label, hidden when the label is null.
        if (contract.getLiForCml() != null) {
            holder.tvForm.setText("Formule : " + contract.getLiForCml());
            holder.tvForm.setVisibility(View.VISIBLE);
        } else {
            holder.tvForm.setVisibility(View.GONE);
        }

        holder.tvInfos1.setVisibility(View.GONE);
        holder.tvInfos2.setVisibility(View.GONE);
    }

    private void bindResponsabiliteCivileUniverse(final DeclaContractViewHolder holder, Contract contract) {
        holder.tvUnivers.setText(context.getResources().getString(R.string.universe_resp_civile));
        holder.tvUnivers.setTextColor(context.getResources().getColor(R.color.univers_civile_title));
        holder.ivUnivers.setImageDrawable(DrawableUtils.tintDrawable(context.getResources().getDrawable(R.drawable.ic_responsabilite), context.getResources().getColor(R.color.univers_civile_dark)));
        bindContractActions(holder);

        if (contract.getLiForCml() != null) {
            holder.tvForm.setText("Formule : " + contract.getLiForCml());
            holder.tvForm.setVisibility(View.VISIBLE);
        } else {
            holder.tvForm.setVisibility(View.GONE);
        }

        holder.tvInfos1.setVisibility(View.GONE);
        holder.tvInfos2.setVisibility(View.GONE);
    }

    private void bindVieUniverse(final DeclaContractViewHolder holder, Contract contract) {

        // In selection mode the label text comes from showUniverseLabel, which is given the raw
        // and grouped contract number, and title and details use the dark accident colour. Outside
        // selection mode the fixed accident-and-life label is set.
        if(this.selectionMode){
            holder.tvUnivers.setTextColor(context.getResources().getColor(R.color.univers_accidents_dark));
            holder.detailsTV.setTextColor(context.getResources().getColor(R.color.univers_accidents_dark));

            holder.showUniverseLabel(contract.getIdElCnt(), AppHelpers.formatGroupedNumber(contract.getIdElCnt()));
        } else {
            holder.tvUnivers.setText(context.getResources().getString(R.string.universe_acc_vie));
            holder.tvUnivers.setTextColor(context.getResources().getColor(R.color.univers_accidents_title));
        }
        holder.ivUnivers.setImageDrawable(DrawableUtils.tintDrawable(context.getResources().getDrawable(R.drawable.ic_accident_vie), context.getResources().getColor(R.color.univers_accidents_dark)));

        bindContractActions(holder);

        if (contract.getLiForCml() != null) {
            holder.tvForm.setText("Formule : " + contract.getLiForCml());
            holder.tvForm.setVisibility(View.VISIBLE);
        } else {
            holder.tvForm.setVisibility(View.GONE);
        }
        holder.tvInfos1.setVisibility(View.GONE);
        holder.tvInfos2.setVisibility(View.GONE);
    }

    private void bindContractActions(final DeclaContractViewHolder holder) {
        // The contract is re-read through the holder's adapter position, which must be a valid
        // index into contracts.
        final Contract contract = contracts.get(holder.getAdapterPosition());

        // The more-info link is hidden by default, so on a recycled holder only the BdG branch
        // below can show it.
        holder.setDetailsVisible(this.selectionMode);
        holder.mMoreInfosTv.setVisibility(View.GONE);

        if(this.selectionMode){
            String msg = "";
            // When isSesameUnavailable returns true, rows whose contract has detail access are
            // fully opaque with an empty message. Otherwise the row is dimmed to 0.5 and carries a
            // message for the dialog, and the same happens when detail access is missing.
            if (isSesameUnavailable()) {

                if (!contract.hasAccessToDetail()) {
                    holder.setDetailsAlpha(0.5f);
                    msg = "Cette fonctionnalité n'est pas encore disponible pour ce contrat";
                }else {
                    holder.setDetailsAlpha(1);
                    msg = "";
                }
            } else {
                holder.setDetailsAlpha(0.5f);
                msg = ContractUtils.getUnavailabilityMessage(SessionManager.getInstance().getHomeModel(), context);
            }

            // The message is fixed at bind time and captured by the listener, so changes in
            // accreditation or hours show only after the row is re-bound.
            final String finalMsg = msg;
            holder.mContractRL.setOnClickListener(view -> {
                onContractClickWithMessage(finalMsg, holder, view);
            });
        } else if (isBdg && contract.getLnNomUnv().equals("Auto")) {

            // Example: with 2 contracts the garage block is updated directly. With 3, the
            // more-info link is shown, and bindDetails opens the block only if this contract's key
            // is in selectedContractIds.
            if (contractCount <= 2) {
                holder.updateGarageVisibility(contract);
            } else {
                holder.mMoreInfosTv.setVisibility(View.VISIBLE);
                holder.mMoreInfosTv.setOnClickListener(view ->{
                    onMoreInfoClick(holder, contract, view);
                });

                holder.bindDetails(contract, selectedContractIds.contains(AppHelpers.formatGroupedNumber(contract.getIdElCnt())));
            }

        } else if (universe == ClaimEventType.EVENT_AUTO_PANNE && contract.getLnNomUnv().equals("Auto")) {
            // Breakdown claims on auto contracts go to the event screen instead of the claim form.
            holder.mContractRL.setOnClickListener(view -> onPanneClick(contract, view));
        } else {
            holder.mContractRL.setOnClickListener(view -> openDeclaForm(holder, view));
        }
    }

    private void onContractClickWithMessage(final String finalMsg, DeclaContractViewHolder holder, View view) {
        // A non-empty message means the row is unavailable, so only an OK dialog is shown. An
        // empty one opens the e-Sesame SSO details screen for the holder's contract number.
        if(!finalMsg.isEmpty()){
            AlertDialogs.showMessageDialog(context, finalMsg, "OK");
        }else {
            SsoEsesameActivity.Companion.start(context, new SsoEsesameContext.ContractDetails(holder.number));
        }
    }

    private void onMoreInfoClick(DeclaContractViewHolder holder, Contract contract, View view) {

        // toggleDetails returns whether the block is now shown, and the key set is updated to
        // match so the state survives recycling.
        boolean showBlock = holder.toggleDetails(contracts.get(holder.getAdapterPosition())) ;
        if(showBlock)
            selectedContractIds.add(AppHelpers.formatGroupedNumber(contract.getIdElCnt()));
        else if(selectedContractIds.contains(AppHelpers.formatGroupedNumber(contract.getIdElCnt())))
            selectedContractIds.remove(AppHelpers.formatGroupedNumber(contract.getIdElCnt()));

    }

    private void onPanneClick(Contract contract, View v) {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        // The click does nothing when the home model, the person or the vehicle risk is null.
        if (homeModel != null) {
            Personne personne = homeModel.getPersonne();
            if (contract.getRisqueVehicule() != null && personne != null) {
                Intent intent = new Intent(context, EvenementAutoActivity.class);
                String lastName = personne.getNomPersonne();
                String firstName = personne.getPrenomPersonne();
                String phone = personne.getNumeroTel();
                String plateCode = contract.getRisqueVehicule().getIdImaVeh();
                // Name, phone and plate are passed as string extras, and the event type as the
                // ClaimEventType value itself.
                intent.putExtra("ARG_PANNE_LAST_NAME", lastName);
                intent.putExtra("ARG_PANNE_FIRST_NAME", firstName);
                intent.putExtra("ARG_PANNE_PHONE", phone);
                intent.putExtra("ARG_PANNE_PLATE", plateCode);
                intent.putExtra("argTypeEvenement", ClaimEventType.EVENT_AUTO_PANNE);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Static, because everything comes from the holder, so the form receives what the row
     * displayed when it was clicked.
     */
    private static void openDeclaForm(DeclaContractViewHolder holder, View v) {
        Intent intent = new Intent(holder.context, DeclaFormActivity.class);
        intent.putExtra("argUniverse", holder.rawTitle);
        intent.putExtra("argContractId", holder.code);
        intent.putExtra("argContractNumber", holder.number);
        intent.putExtra("argTypeEvenement", holder.listener);
        // Optional extras are added only for lines visible at click time, so hidden lines reach
        // the form as missing extras, not as empty strings.
        if (holder.tvInfos1.getVisibility() == View.VISIBLE) {
            intent.putExtra("argContractInfos1", holder.tvInfos1.getText().toString());
        }
        if (holder.tvInfos2.getVisibility() == View.VISIBLE) {
            intent.putExtra("argContractInfos2", holder.tvInfos2.getText().toString());
        }
        if (holder.tvForm.getVisibility() == View.VISIBLE) {
            intent.putExtra("argContractInfos3", holder.tvForm.getText().toString());
        }
        holder.context.startActivity(intent);
    }
}
