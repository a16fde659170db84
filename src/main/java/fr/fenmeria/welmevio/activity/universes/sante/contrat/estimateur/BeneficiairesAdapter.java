/*
 * Shows a list of BeneficiairePair rows, each with up to two insured people displayed by first
 * name and by an avatar picked from their sex code and age. The adapter keeps one selection as a
 * pair of values: row position and slot 1 or 2. Clicking a slot records it, passes that person to
 * the BeneficiaireCallback, and calls notifyDataSetChanged. onBindViewHolder then redraws every
 * row, highlighting only the matching slot and clearing all others. ButterKnife.bind fills the
 * holder's six view fields in its constructor, so item_estimate_refund_benef must contain all six
 * ids.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import beneficiaire.BeneficiairePair;
import welmevio.callback.BeneficiaireCallback;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.Beneficiaire;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BeneficiairesAdapter extends RecyclerView.Adapter<BeneficiairesAdapter.ViewHolder> {

    /**
     * Declared as an inner class, not static, so the click handlers can write the adapter's
     * selection fields and read items and listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.estimateur_benef_assure_1)
        protected RobotoTextView estimateurBenefAssure1;

        @BindView(R.id.image_view_assure1)
        protected ImageView imageViewAssure1;

        @BindView(R.id.layout_assure1)
        protected LinearLayout layoutAssure1;

        @BindView(R.id.estimateur_benef_assure_2)
        protected RobotoTextView estimateurBenefAssure2;

        @BindView(R.id.image_view_assure2)
        protected ImageView imageViewAssure2;

        @BindView(R.id.layout_assure2)
        protected LinearLayout layoutAssure2;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }

        // Age in full years at today's date, 0 when the birth date is unknown
        private int computeAge(Date birthDate){
            int age = 0;
            int oldIndicator = 0;

            // With a null birth date the age stays 0, so applyAvatar picks a child drawable.
            if(null != birthDate) {
                Calendar dob = Calendar.getInstance();
                dob.setTime(birthDate);

                Calendar today = Calendar.getInstance();
                Date dateNow = new Date();
                today.setTime(dateNow);

                // Subtracts one year when the birthday has not yet come this year. Example: a year
                // difference of 18, same month, birth day 15 against today's 10 gives oldIndicator
                // 1 and an age of 17.
                age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

                if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
                    oldIndicator = 1;
                } else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                    if (dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))
                        oldIndicator = 1;
                }
                age = age - oldIndicator;
            }
            return age;
        }

        private void applyAvatar(Beneficiaire beneficiaire, ImageView imageView){
            // A null beneficiary leaves the image untouched.
            if( null != beneficiaire ){
                int age = computeAge(beneficiaire.getDateNaissance());
                String sex = beneficiaire.getCodeSexe();
                int avatarRes;

                // A code other than "M" or "F" (null included) returns without calling
                // setImageResource, so the image view keeps what it already shows. 18 is the adult
                // threshold: "F" at age 17 gives ic_fille, at 18 ic_femme.
                if("M".equals(sex)){
                    avatarRes = (age >= 18) ? R.drawable.ic_homme : R.drawable.ic_garcon;
                }else if("F".equals(sex)){
                    avatarRes = (age >= 18) ? R.drawable.ic_femme : R.drawable.ic_fille;
                } else {
                    return;
                }
                imageView.setImageResource(avatarRes);
            }
        }

        /**
         * Callers must pass a non-null pair; onBindViewHolder checks this. A missing person hides
         * that slot with GONE, so it takes no space and cannot be clicked.
         */
        public void bindBeneficiaires(BeneficiairePair pair){

            if( null != pair.getAssure1() ){
                estimateurBenefAssure1.setText(pair.getAssure1().getPrenom());
                layoutAssure1.setVisibility(View.VISIBLE);
                applyAvatar(pair.getAssure1(), imageViewAssure1);
            }else{
                layoutAssure1.setVisibility(View.GONE);
            }

            if( null != pair.getAssure2() ){
                estimateurBenefAssure2.setText( pair.getAssure2().getPrenom() );
                layoutAssure2.setVisibility(View.VISIBLE);
                applyAvatar(pair.getAssure2(), imageViewAssure2);
            }else{
                layoutAssure2.setVisibility(View.GONE);
            }
        }

        public void selectAssure(int assure){
            // Clearing both slots first keeps at most one slot selected. A value other than 1 or
            // 2, such as the initial -1, returns with both slots cleared.
            clearSelection();

            LinearLayout selectedLayout;

            switch (assure){
                case 1:
                    selectedLayout = layoutAssure1;
                    break;
                case 2:
                    selectedLayout = layoutAssure2;
                    break;
                default: return;
            }

            selectedLayout.setSelected(true);
        }

        public void clearSelection(){
            layoutAssure1.setSelected(false);
            layoutAssure2.setSelected(false);
        }

        @OnClick(R.id.layout_assure1)
        public void handleClickAssure1(){
            int adapterPos = getAdapterPosition();
            // NO_POSITION is returned while the holder is not tied to a current item, for example
            // after its row was removed. Such a click is ignored so that items.get is never called
            // with -1.
            if (adapterPos == RecyclerView.NO_POSITION) return;

            // The selection lives on the adapter rather than the holder because holders are
            // recycled across positions; onBindViewHolder reapplies it on every bind.
            BeneficiairesAdapter.this.selectedPosition = adapterPos;
            BeneficiairesAdapter.this.selectedAssure = 1;

            BeneficiairePair pair = BeneficiairesAdapter.this.items.get(adapterPos);

            if( null != pair ){
                BeneficiaireCallback callback = BeneficiairesAdapter.this.listener;

                // listener is used without a null check, so the adapter must be built with a
                // non-null callback.
                callback.onBeneficiaireSelected( pair.getAssure1() );
            }

            // Rebinds every row, not just this one, so the row that was selected before, at
            // another position, loses its highlight.
            BeneficiairesAdapter.this.notifyDataSetChanged();
        }

        @OnClick(R.id.layout_assure2)
        public void handleClickAssure2(){
            int adapterPos = getAdapterPosition();
            if (adapterPos == RecyclerView.NO_POSITION) return;

            // Same flow as handleClickAssure1, but it records slot 2 and reports getAssure2.
            BeneficiairesAdapter.this.selectedPosition = adapterPos;
            BeneficiairesAdapter.this.selectedAssure = 2;

            BeneficiairePair pair = BeneficiairesAdapter.this.items.get(adapterPos);

            if( null != pair ){
                BeneficiaireCallback callback = BeneficiairesAdapter.this.listener;

                callback.onBeneficiaireSelected( pair.getAssure2() );
            }

            BeneficiairesAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Held by reference and read on every bind and click, so getItemCount and the handlers see
     * changes to this list; it must not be null.
     */
    private List<BeneficiairePair> items;

    /**
     * -1 marks "nothing selected": it matches no position, so at first every row takes the
     * clearSelection branch.
     */
    private int selectedPosition;
    private int selectedAssure;

    private BeneficiaireCallback listener;


    public BeneficiairesAdapter(List<BeneficiairePair> items, BeneficiaireCallback listener) {
        this.items = items;
        this.listener = listener;
        this.selectedPosition = -1;
        this.selectedAssure = -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeneficiairePair pair = items.get(position);

        // A null entry skips binding entirely, leaving the holder's views as they were last bound.
        if (pair != null) {
            holder.bindBeneficiaires(pair);

            // Example: after slot 2 of row 3 is tapped, selectedPosition is 3 and selectedAssure
            // is 2. Row 3 calls selectAssure(2) and every other row calls clearSelection.
            if(position == selectedPosition){
                holder.selectAssure(selectedAssure);
            }else{
                holder.clearSelection();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_estimate_refund_benef, parent, false);
        return new ViewHolder(v);
    }
}
