/*
 * Shows one reflex, chosen by an id passed in the launching intent, as a vertical list, and
 * records a screen-view event for it. onCreate binds the views and sets up the toolbar, then calls
 * loadReflex. loadReflex reads the id and an origin flag from the intent, finds the matching
 * Reflexe among AppHelpers.getReflexes, and gives its items to a ReflexAdapter. sendScreenTracking
 * then chooses its event labels from those same two fields, so it must run after loadReflex. The
 * activity passes itself to the adapter as both listener arguments, and its callback methods open
 * a link, scroll the list or collapse a row.
 */
package fr.fenmeria.welmevio.activity.reflexes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ContextExtensionsKt;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.model.Reflexe;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppHelpers;
import welmevio.ui.ReflexAdapter;

import java.util.ArrayList;

import listener.ReflexListener;
import listeners.LinkHandler;

public class ReflexDetailsActivity extends SessionActivity implements ReflexListener, LinkHandler {

    @BindView(R.id.act_reflexe_details_rv)
    RecyclerView mRecyclerView;

    @BindView( R.id.layout_toolbar )
    Toolbar toolbar;
    @BindView( R.id.layout_toolbar_title )
    TextView toolbarTitle;

    private String googleAnalyticsScreen;

    /**
     * Filled by loadReflex from the intent. 0 is both the starting value and the fallback when the
     * extra is absent, and it matches no case in sendScreenTracking, so no event is sent for it.
     */
    private int reflexId = 0;
    /**
     * True unless the launcher explicitly passes false. It selects which of the two tracking
     * tables sendScreenTracking uses, and ReflexesActivity always passes true.
     */
    private boolean isFromHome = true;

    /**
     * Must run after ButterKnife.bind, because it uses mRecyclerView and toolbarTitle. It also
     * fills reflexId and isFromHome, which sendScreenTracking reads afterwards.
     */
    private void loadReflex(){

        Intent intent = getIntent();
        reflexId = intent.getIntExtra(AppConstants.REFLEX_ID_EXTRA,0);
        isFromHome = intent.getBooleanExtra("isFromHome",true);

        // The layout manager is attached before the lookup, so the list has one even when no
        // reflex matches and no adapter is set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager( mRecyclerView.getContext() ));

        ArrayList<Reflexe> datas = AppHelpers.getReflexes(this);

        Reflexe reflexe = null;
        // Linear search by id. If ids repeat, the first match wins, and an empty list leaves
        // reflexe null.
        for (int i = 0; i < datas.size(); i++) {
            if( datas.get(i).getId() == reflexId){
                reflexe = datas.get(i);
                break;
            }
        }

        // With no match, the title keeps its layout text, no adapter is set so the list stays
        // empty, and googleAnalyticsScreen stays null.
        if( reflexe != null ){

            toolbarTitle.setText(reflexe.getTitle());
            toolbarTitle.setGravity( Gravity.CENTER );
            // The activity fills both listener arguments itself, and the reflex id travels with
            // its items.
            ReflexAdapter mAdapter = new ReflexAdapter( this, reflexe.getItems(), this, this, reflexe.getId());
            mRecyclerView.setAdapter( mAdapter );
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            googleAnalyticsScreen = reflexe.getGoogleAnalytics();
        }
    }

    /**
     * SINGLE_TOP with CLEAR_TOP makes an existing HomeActivity in this task come to the front with
     * the activities above it finished, instead of stacking a new copy.
     */
    private void goHome() {
        Intent home = new Intent(this, HomeActivity.class);
        home.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
    }

    /**
     * Sends at most one event, then returns. The first argument is always the screen event key,
     * the second names the reflex, and the last three are chapter keys that depend on where the
     * screen was opened from.
     */
    private void sendScreenTracking() {
        if(isFromHome) {

            // From home, the chapters are home, then good habits, then a section key: car for ids
            // 100–105, house for 200–204, life trouble for 300–302. For example, id 203 sends the
            // storm label with the house key. Ids 104 and 201 share the fire label and ids 105 and
            // 202 share the theft label, so only the section key tells them apart. Any id not
            // listed sends nothing.
            switch (reflexId) {
                case 103: { // reflexVitre
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_broken_glass),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter2_key_car));
                    return;
                }
                case 105: { // reflexVol
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_theft),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter2_key_car));
                    return;
                }
                case 101: { // reflexAccidentVeloMoto
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_crash_cycle),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter2_key_car));
                    return;
                }
                case 100: { // reflexAccidentAuto
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_crash_car),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter2_key_car));
                    return;
                }
                case 104: { // reflexIncendie
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_fire),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter2_key_car));
                    return;
                }
                case 102: { // reflexPanne
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_breakdown),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter2_key_car));
                    return;
                }
                case 203: { // reflexOraged
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_storm),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter3_key_house));
                    return;
                }
                case 204: { // reflexElectric
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_electric_damage),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter3_key_house));
                    return;
                }
                case 201: { // reflexIncendieHabitation
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_fire),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter3_key_house));
                    return;
                }
                case 200: { // reflexDegatsEaux
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_water_trouble),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter3_key_house));
                    return;
                }
                case 202: { // reflexCambriolage
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_theft),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter3_key_house));
                    return;
                }
                case 301: { // reflexHarcelement
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_harassment),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter3_key_life_trouble));
                    return;
                }
                case 302: { // reflexBrulure
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_burns),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter3_key_life_trouble));
                    return;
                }
                case 300: { // reflexChuteVie
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_fall),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_good_habits),
                            getString(R.string.zentatix_chapter3_key_life_trouble));
                    return;
                }
            }
        }else{
            // From elsewhere, only ids 100–105 are tracked. The advices chapter comes third, and
            // the car key comes before the good-habits key, the opposite order to the home branch.
            // Any other id, including the house and life ids, sends nothing.
            switch (reflexId) {
                case 103: { // reflexVitre
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),getString(R.string.zentatix_label_key_broken_glass),getString(R.string.zentatix_chapter1_key_advices),getString(R.string.zentatix_chapter2_key_car),getString(R.string.zentatix_chapter2_key_good_habits));
                    return;
                }
                case 105: { // reflexVol
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),getString(R.string.zentatix_label_key_theft),getString(R.string.zentatix_chapter1_key_advices),getString(R.string.zentatix_chapter2_key_car),getString(R.string.zentatix_chapter2_key_good_habits));
                    return;
                }
                case 101: { // reflexAccidentVeloMoto
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),getString(R.string.zentatix_label_key_crash_cycle),getString(R.string.zentatix_chapter1_key_advices),getString(R.string.zentatix_chapter2_key_car),getString(R.string.zentatix_chapter2_key_good_habits));
                    return;
                }
                case 100: { // reflexAccidentAuto
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),getString(R.string.zentatix_label_key_crash_car),getString(R.string.zentatix_chapter1_key_advices),getString(R.string.zentatix_chapter2_key_car),getString(R.string.zentatix_chapter2_key_good_habits));
                    return;
                }
                case 104: { // reflexIncendie
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),getString(R.string.zentatix_label_key_fire),getString(R.string.zentatix_chapter1_key_advices),getString(R.string.zentatix_chapter2_key_car),getString(R.string.zentatix_chapter2_key_good_habits));
                    return;
                }
                case 102: { // reflexPanne
                    ContextExtensionsKt.trackEvent(getApplicationContext(),getString(R.string.zentatix_event_key_screen),getString(R.string.zentatix_label_key_breakdown),getString(R.string.zentatix_chapter1_key_advices),getString(R.string.zentatix_chapter2_key_car),getString(R.string.zentatix_chapter2_key_good_habits));
                    return;
                }
            }
        }
    }

    /**
     * findViewHolderForAdapterPosition gives null when the row at pos has no laid-out holder, for
     * example when it is scrolled away; then nothing is collapsed. The cast assumes every holder
     * in this list is a ReflexViewHolder.
     */
    public void updateItemHolder(int pos) {
        ReflexAdapter.ReflexViewHolder itemHolder = (ReflexAdapter.ReflexViewHolder) mRecyclerView.findViewHolderForAdapterPosition(pos);
        if ( itemHolder != null) {
            itemHolder.collapseMore();
        }
    }

    @Override
    public void showMessage(String uri) {
        // The uri goes straight to the openUrl extension with this activity as the context; it is
        // not checked here.
        ContextExtensionsKt.openUrl(this, uri);
    }

    /**
     * The order matters. The layout must be set before binding, binding must happen before the
     * toolbar and list are touched, and loadReflex must run before sendScreenTracking.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflex_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));

        loadReflex();
        sendScreenTracking();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu_home item that onOptionsItemSelected handles with goHome.
        getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow acts like the back button, returning to whichever screen opened this one,
        // while menu_home always clears back to HomeActivity.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_home:
                goHome();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void scrollToPosition(final int position) {
        mRecyclerView.postDelayed(new Runnable() {
            public void run() {
                mRecyclerView.smoothScrollToPosition(position);
            }
        }, 360);
    }
}
