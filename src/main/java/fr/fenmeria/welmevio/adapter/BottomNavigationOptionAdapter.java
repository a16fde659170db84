/*
 * Binds a list of option labels into bottom-navigation rows, colouring the row whose index matches
 * the hosting activity's selected position and dimming options that cannot be used. Each bind sets
 * the label, applies the selection colour, forces the first row back to the default colour, and
 * then sets alpha and clickability from ContractTabs and the session's home model.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.base.R;

import app.util.ContractUtils;

import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.HoraireSesame;
import fr.fenmeria.welmevio.utils.ContractTabs;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.ArrayList;

public class BottomNavigationOptionAdapter extends RecyclerView.Adapter<BottomNavigationOptionAdapterHolder> {

    /**
     * Must be a UniversesActivity, because updateOptionColor casts it to read the selected
     * position; any other Context throws ClassCastException at bind time.
     */
    private Context context;
    private ArrayList<String> options;
    private boolean enabled;
    /**
     * Both colours are color resource ids, resolved through getResources().getColor, not ARGB
     * values.
     */
    private int selectedColor;
    private int defaultColor;

    public BottomNavigationOptionAdapter(Context context, ArrayList<String> options, boolean enabled, int selectedColor, int defaultColor) {
        this.context = context;
        this.options = options;
        this.enabled = enabled;
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
    }

    @Override
    public BottomNavigationOptionAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(fr.credit_agricole.fenmeria.welmevio.R.layout.navigation_option_layout, null);
        BottomNavigationOptionAdapterHolder bottomNavigationAdapterHolder = new BottomNavigationOptionAdapterHolder(view, context);
        return bottomNavigationAdapterHolder;
    }

    @Override
    public void onBindViewHolder(final BottomNavigationOptionAdapterHolder holder, final int position) {
        if (this.options != null && !this.options.isEmpty()) {
            holder.optionToSelect.setText(this.options.get(position));
        }

        // Order matters: updateOptionColor runs first, then row 0 is overwritten with
        // defaultColor, so row 0 never shows selectedColor even when it is the selected position.
        updateOptionColor(holder,position);
        if (position == 0) {
            holder.optionToSelect.setTextColor(context.getResources().getColor(defaultColor));
        }
        //When claim with sesame is not possible
        if (((holder.optionToSelect.getText().toString().equals(ContractTabs.ContractEnum.CONTRACT_ENUM.getOptionTab()[2])) && !isSesameUnavailable()) || !ContractTabs.isOptionEnabled(holder.optionToSelect.getText().toString()) ) {
            // Reached when the label equals the third entry of the contract option tabs and
            // isSesameUnavailable returns false, or when ContractTabs reports the label disabled.
            holder.optionToSelect.setAlpha(0.2f);
            holder.optionToSelect.setClickable(false);
        } else {
            // Both alpha and clickability are reset because recycled holders may still carry the
            // dimmed state of another row.
            holder.optionToSelect.setAlpha(1);
            holder.optionToSelect.setClickable(true);
        }

    }

    /**
     * Rows other than the selected one use common_google_signin_btn_text_dark_focused from the
     * com.google.android.gms.base R class imported above.
     */
    private void updateOptionColor(BottomNavigationOptionAdapterHolder holder, int pos) {
        if(((UniversesActivity) context).getSelectedPosition() == pos)
            holder.optionToSelect.setTextColor(context.getResources().getColor(selectedColor));
        else
            holder.optionToSelect.setTextColor(context.getResources().getColor(R.color.common_google_signin_btn_text_dark_focused));
    }

    /**
     * Check if we should be able to claim with sesame
     * @return true is not ask sesame
     */
    private boolean isSesameUnavailable() {
        // Returns true at once when ContractUtils reports no accreditation; otherwise the result
        // is whether the current time falls outside the Sesame start and end hours (split on ':'),
        // or false when any link of the referentials chain is null.
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        boolean noAccr =  ContractUtils.hasNoAccreditation(homeModel);
        if (noAccr) return true;
        if (homeModel.getReferentiels() != null && homeModel.getReferentiels().getIndisponibilites() != null && homeModel.getReferentiels().getIndisponibilites().getHorairesSesame() != null) {
            final HoraireSesame horaireSesame = homeModel.getReferentiels().getIndisponibilites().getHorairesSesame();
            return HoursUtils.isOutsideHours(horaireSesame.getHhDebIds(), horaireSesame.getHhFinIds(), ":");
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return this.options == null || this.options.isEmpty() ? 0 : this.options.size();
    }
}
