/*
 * Hosts the emergency-numbers screen: after the session base class's own setup it builds a toolbar
 * with an Up arrow and a fixed title and color, then places one NumUrgenceFragment into
 * fragment_container on first creation only. The Up arrow is routed to the back action, and every
 * other menu item goes to the superclass.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;

public class EmergencyActivity extends SessionActivity {

    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;

    @BindView(R.id.layout_toolbar_title)
    TextView toolbarTitle;

    /**
     * Inflates the layout before binding, since ButterKnife looks the toolbar views up in the
     * content view. On first creation it then places a new emergency-number fragment into
     * fragment_container.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emergency);

        ButterKnife.bind(this);

        setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbarTitle.setText(this.getString(R.string.act_num_utils_emergency));
        this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));

        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the fragment added earlier, so adding another here would put a second copy in
        // the container.
        if (savedInstanceState != null) {
            return;
        }

        // create fragment
        final NumUrgenceFragment emergencyFragment = new NumUrgenceFragment();

        // create & update transaction
        this.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, emergencyFragment)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        final int id = item.getItemId();

        // The toolbar's Up arrow is reported with android.R.id.home; it is treated as Back, so the
        // screen returns to whatever launched it instead of starting a parent activity.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }
}
