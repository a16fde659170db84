package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;

/**
 * Row holder for one bottom navigation option. Its shown text doubles as the value passed back
 * when it is selected.
 */
public class BottomNavigationOptionAdapterHolder extends RecyclerView.ViewHolder {

    /**
     * The text to select an option
     */
    @BindView(R.id.option)
    protected TextView optionToSelect;

    /**
     * The layout container of the option
     */
    @BindView(R.id.layout_container)
    protected LinearLayout layoutContainer;

    /**
     * Must be a UniversesActivity, because it is cast to one on every click.
     */
    private Context context;

    /**
     * Create a new adapter holder to display a bottom navigation option on the {@link fr.fenmeria.welmevio.activity.universes.UniversesActivity}
     *
     * @param itemView view of the option
     */
    public BottomNavigationOptionAdapterHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Sends the displayed text as the option key, so changing the label text changes what the
     * activity receives. Throws ClassCastException if context is not a UniversesActivity.
     */
    @OnClick(R.id.option)
    public void onOptionSelected() {
        ((UniversesActivity) context).selectBottomNavigationOption(optionToSelect.getText().toString());
    }
}
