/*
 * Hosts three tabs, two text buttons and one image button, that each swap their own fragment into
 * a single container and mark only their own button as selected. A caller picks the first tab
 * through createIntent, which stores the enum's int value as an extra. onCreate reads that value
 * back with getType, builds all three fragments once, then calls the matching click handler. The
 * handlers are also wired to clicks by ButterKnife, and they use the fragments and bound views, so
 * they may only run after onCreate has set those up.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.views.RobotoButton;

public class NumUtilsActivity extends SessionActivity {

    private NumFenmeriaFragment fenmeriaFragment;
    private NumUrgenceFragment urgenceFragment;
    private AccessibilityFragment hearingImpairedFragment;

    private static String EXTRA_TYPE = "key_type";

    private NumType type = NumType.UNKNOW;

    /**
     * Maps each tab to the int carried in the intent, and getType maps it back. For example, 2
     * gives URGENCY, while any unlisted value such as 1, or the -1 default, gives UNKNOW.
     */
    public enum NumType {
        UNKNOW(-1), FENMERIA(0), URGENCY(2), HEARING_IMPAIRED(3);

        private int value;

        NumType(int value) {
            this.value = value;
        }

        static NumType getType(int value) {
            if (value == FENMERIA.value) return FENMERIA;
            if (value == URGENCY.value) return URGENCY;
            if (value == HEARING_IMPAIRED.value) return HEARING_IMPAIRED;
            return UNKNOW;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static Intent createIntent(Context context, NumType type) {
        Intent intent = new Intent(context, NumUtilsActivity.class);
        intent.putExtra(EXTRA_TYPE, type.getValue());
        return intent;
    }

    @BindView(R.id.layout_toolbar) protected Toolbar toolbar;
    @BindView(R.id.layout_toolbar_title) protected TextView toolbarTitle;
    @BindView(R.id.act_num_utils_onglet1) protected RobotoButton buttOnfletFenmeria;
    @BindView(R.id.act_num_utils_onglet2) protected RobotoButton buttOnfletEmergency;
    @BindView(R.id.act_num_bt_hearing_impaired) protected ImageButton hearingImpairedButton;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_num_utils);
        // Fills the annotated view fields, so it must come before the toolbar and buttons are used
        // below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(getString(R.string.act_num_utils_title));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));

        // The fragments must exist before the switch below, because each handler passes one of
        // them to replace.
        fenmeriaFragment = new NumFenmeriaFragment();
        urgenceFragment = new NumUrgenceFragment();
        hearingImpairedFragment = AccessibilityFragment.Companion.newInstance();
        hearingImpairedButton.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Without the extra, type stays UNKNOW. The switch then matches no case, so no button is
        // selected and no fragment is added.
        if(getIntent() != null && getIntent().hasExtra(EXTRA_TYPE)){
            type = NumType.getType(getIntent().getIntExtra(EXTRA_TYPE, -1));
        }
        switch (type){
            case FENMERIA: onOngletNumFenmeriaClicked(); break;
            case URGENCY: onOngletNumEmergencyClicked(); break;
            case HEARING_IMPAIRED: onHearingImpairedClicked(); break;
        }
    }

    @OnClick(R.id.act_num_bt_hearing_impaired)
    public void onHearingImpairedClicked(){
        buttOnfletFenmeria.setSelected(false);
        buttOnfletEmergency.setSelected(false);
        hearingImpairedButton.setSelected(true);
        // replace removes whatever fragment the container held, so only one tab's content shows at
        // a time. The same instance is reused on every click of this tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, hearingImpairedFragment).commit();
    }

    @OnClick(R.id.act_num_utils_onglet2)
    public void onOngletNumEmergencyClicked(){
        buttOnfletFenmeria.setSelected(false);
        buttOnfletEmergency.setSelected(true);
        hearingImpairedButton.setSelected(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, urgenceFragment).commit();
    }

    @OnClick(R.id.act_num_utils_onglet1)
    public void onOngletNumFenmeriaClicked(){
        buttOnfletFenmeria.setSelected(true);
        buttOnfletEmergency.setSelected(false);
        hearingImpairedButton.setSelected(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fenmeriaFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, acts as the back button. Other items go to
        // the superclass.
        switch (item.getItemId()){
            case android.R.id.home:{
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
