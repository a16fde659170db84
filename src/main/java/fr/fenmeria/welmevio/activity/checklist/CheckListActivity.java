/*
 * Shows a checklist home screen with three tiles, for car, house and family, each styled with its
 * own colors and icon. Tapping a tile opens CheckListDetailsActivity. The three handlers differ
 * only in the value sent under ARG_THEME; each also marks the launch as coming from home and
 * passes an empty universe. onCreate records a screen-view tracking event each time the activity
 * is created.
 */
package fr.fenmeria.welmevio.activity.checklist;

import app.util.ContextExtensionsKt;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.views.UniverseTile;

/**
 * Bound fields are assigned when ButterKnife.bind runs and nulled on unbind, so they are usable
 * only between those calls.
 */
public class CheckListActivity extends SessionActivity {

    @BindView(R.id.item_check_list_my_car_tuile)
    UniverseTile itemMyCar;

    @BindView(R.id.item_check_list_my_family_tuile)
    UniverseTile itemMyFamily;

    @BindView(R.id.item_check_list_my_house_tuile)
    UniverseTile itemMyHouse;

    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;

    @BindView(R.id.layout_toolbar_title)
    TextView toolbarTitle;

    @OnClick({R.id.item_check_list_my_car_tuile})
    public void onItemMyCarClicked(View view) {
        // Car sends theme 100, house 101 and family 102; the values do not follow the order of the
        // handlers in this class.
        Intent intent = new Intent(this, CheckListDetailsActivity.class);
        intent.putExtra(AppConstants.ARG_THEME, 100);
        intent.putExtra("isFromHome", true);
        // An empty string rather than an absent extra, so the key is present but carries no
        // universe.
        intent.putExtra("argUniverse", "");
        startActivity(intent);
    }

    @OnClick({R.id.item_check_list_my_family_tuile})
    public void onItemMyFamilyClicked(View view) {
        Intent intent = new Intent(this, CheckListDetailsActivity.class);
        intent.putExtra(AppConstants.ARG_THEME, 102);
        intent.putExtra("isFromHome", true);
        intent.putExtra("argUniverse", "");
        startActivity(intent);
    }

    @OnClick({R.id.item_check_list_my_house_tuile})
    public void onItemMyHouselicked(View view) {
        Intent intent = new Intent(this, CheckListDetailsActivity.class);
        intent.putExtra(AppConstants.ARG_THEME, 101);
        intent.putExtra("isFromHome", true);
        intent.putExtra("argUniverse", "");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_check_list);
        // Must follow setContentView, because binding looks up required views in the content
        // layout and throws if they are missing.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbarTitle.setText(getString(R.string.act_check_list));
        this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));
        Resources resources = getResources();
        // Each tile gets its title, white, its universe's light and dark colors, and an icon
        // decoded from resources on every creation.
        this.itemMyCar.bindUniverse(getString(R.string.act_check_list_my_car), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.univers_auto_light), ContextCompat.getColor(this, R.color.univers_auto_dark), BitmapFactory.decodeResource(resources, R.drawable.ic_a4a2));
        this.itemMyHouse.bindUniverse(getString(R.string.act_check_list_my_house), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.univers_habitation_light), ContextCompat.getColor(this, R.color.univers_habitation_dark), BitmapFactory.decodeResource(resources, R.drawable.ic_hab));
        this.itemMyFamily.bindUniverse(getString(R.string.act_check_list_my_family), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.univers_accidents_light), ContextCompat.getColor(this, R.color.univers_accidents_dark), BitmapFactory.decodeResource(resources, R.drawable.ic_accident_vie));
        // The event's names all come from string resources; the last argument is sent empty.
        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_homepage_checklists), getString(R.string.zentatix_chapter1_key_home), getString(R.string.zentatix_chapter2_key_checklists), "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow behaves like back; any other item goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
