/*
 * Shows the reflex tiles in three groups and opens ReflexDetailsActivity for the tapped tile,
 * marking the launch as coming from home. onCreate binds the toolbar, sets a click listener on
 * every direct child of the three group layouts, and records one screen-view event for the page.
 */
package fr.fenmeria.welmevio.activity.reflexes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ContextExtensionsKt;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.views.ReflexTile;

public class ReflexesActivity extends SessionActivity implements View.OnClickListener {

    @BindView( R.id.layout_toolbar )
    Toolbar toolbar;
    @BindView( R.id.layout_toolbar_title )
    TextView toolbarTitle;

    /**
     * Only ReflexTile views with a positive id open the details screen. Other children of the
     * groups share this listener but are ignored here, and so are tiles whose id is 0 or below.
     */
    @Override
    public void onClick(View view) {
        if(view instanceof ReflexTile ){
            int id = ((ReflexTile) view).getReflexId();
            if(id > 0){
                Intent reflexeDetails = new Intent(this, ReflexDetailsActivity.class );
                reflexeDetails.putExtra(AppConstants.REFLEX_ID_EXTRA, id );
                // Always true here, so the details screen uses its home tracking table.
                reflexeDetails.putExtra("isFromHome", true );
                startActivity(reflexeDetails);
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflexes);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));

        toolbarTitle.setText("Réflexes à Adopter");
        // Every tile of the three reflex groups opens its details.
        for (int group : new int[]{R.id.reflexe_auto_layout, R.id.reflexe_hab_layout, R.id.reflexe_gav_layout}) {
            // Only direct children get the listener, so tiles nested deeper in a group would not
            // respond. A group id missing from the layout would make tiles null and throw.
            ViewGroup tiles = findViewById(group);
            for (int i = 0; i < tiles.getChildCount(); i++) {
                tiles.getChildAt(i).setOnClickListener(this);
            }
        }

        // Unlike every event sent from the details screen, the fifth argument here is an empty
        // string.
        ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_homepage_good_habits),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_good_habits),
                "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled. No menu is inflated here, so this screen has no home item
        // like the details screen.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
