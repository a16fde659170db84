/*
 * Shows a help screen whose title, body and extra text depend on the FROM extra of the launching
 * intent, and records one analytics screen event chosen from that extra and the universeName
 * extra. onCreate reads the extras, inflates and binds the layout, sets up the toolbar, then calls
 * setupContent, which needs both the extras and the bound views. The toolbar offers Up, handled as
 * Back, and a home item that brings HomeActivity to the front.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.views.RobotoTextView;

import static app.util.ContextExtensionsKt.trackEvent;

public class HelpActivity extends SessionActivity {

    private boolean fromHome;

    /**
     * Decides which text set setupContent uses; stays null when the intent has no extras or no
     * FROM key, in which case the layout's own texts are shown and no event is tracked.
     */
    private String from;
    /**
     * Defaults to an empty string so the switch statements in setupContent fall to their default
     * branch when the extra is missing.
     */
    private String universeName = "";

    @BindView(R.id.layout_toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.layout_toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.text_view_title)
    protected RobotoTextView rtv_title;

    @BindView(R.id.text_view_body)
    protected RobotoTextView rtv_body;

    @BindView(R.id.text_view_more)
    protected RobotoTextView rtv_more;

    /**
     * Must run before setupContent because both of its branches depend on the values stored here;
     * with no extras at all every field keeps its default.
     */
    private void readExtras() {
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.from = extras.getString("FROM");
            this.fromHome = extras.getBoolean("isFromHome");
            this.universeName = extras.getString("universeName", "");
        }
    }

    /**
     * Only two FROM values are recognised, compared ignoring case; any other value leaves the
     * views as inflated and sends no event. Each recognised value fills the text views, then sends
     * one event whose label is fixed by the branch and whose chapter keys come from universeName.
     */
    private void setupContent() {

        if (this.from != null) {
            // declaration de dallalio
            if ("DECLA_DALLALIO".equalsIgnoreCase(this.from)) {
                this.rtv_title.setText(this.getString(R.string.act_num_utils_help_title));
                this.rtv_body.setText(this.getString(R.string.act_num_utils_help_body));
                this.rtv_more.setText(this.getString(R.string.act_num_utils_help_more));

                // Unlike FROM, universeName is matched exactly, since a string switch uses equals:
                // "Auto" selects the car chapter keys, while "auto" or "" falls to the default
                // branch.
                switch (this.universeName) {
                    case "Auto":
                        trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_question_assistance),
                                getString(R.string.zentatix_chapter1_key_contacts),
                                getString(R.string.zentatix_chapter2_key_car),
                                getString(R.string.zentatix_chapter3_key_ask));
                        break;
                    case "Habitation":
                        trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_question_assistance),
                                getString(R.string.zentatix_chapter1_key_contacts),
                                getString(R.string.zentatix_chapter2_key_habitation),
                                getString(R.string.zentatix_chapter3_key_ask));
                        break;
                    case "GAV":
                        trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_question_assistance),
                                getString(R.string.zentatix_chapter1_key_contacts),
                                getString(R.string.zentatix_chapter2_key_life_accident),
                                getString(R.string.zentatix_chapter3_key_ask));
                        break;
                    // Any other universe, including the empty default, is reported under the home
                    // and useful-numbers chapters instead of the contacts chapters.
                    default:
                        trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_question_assistance),
                                getString(R.string.zentatix_chapter1_key_home),
                                getString(R.string.zentatix_chapter2_key_useful_numbers),
                                getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                }

                // gestion de contrat
            } else if ("GEST_CONTRACT".equalsIgnoreCase(this.from)) {
                this.rtv_title.setText(this.getString(R.string.act_num_utils_help_title_gest_contract));
                this.rtv_body.setText(this.getString(R.string.act_num_utils_help_more));
                this.rtv_more.setVisibility(View.GONE);
                switch (this.universeName) {
                    case "Auto":
                        trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_question_manage_contract),
                                getString(R.string.zentatix_chapter1_key_contacts),
                                getString(R.string.zentatix_chapter2_key_car),
                                getString(R.string.zentatix_chapter3_key_ask));
                        break;
                    case "Habitation":
                        trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_question_manage_contract),
                                getString(R.string.zentatix_chapter1_key_contacts),
                                getString(R.string.zentatix_chapter2_key_habitation),
                                getString(R.string.zentatix_chapter3_key_ask));
                        break;
                    case "GAV":
                        trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_question_manage_contract),
                                getString(R.string.zentatix_chapter1_key_contacts),
                                getString(R.string.zentatix_chapter2_key_life_accident),
                                getString(R.string.zentatix_chapter3_key_ask));
                        break;
                    default:
                        trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_question_manage_contract),
                                getString(R.string.zentatix_chapter1_key_home),
                                getString(R.string.zentatix_chapter2_key_useful_numbers),
                                getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                }
            }

        }

    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, if HomeActivity is already in the task the activities above
     * it are finished and that instance receives the intent through onNewIntent instead of being
     * recreated; otherwise a new HomeActivity is started.
     */
    private void goHome() {
        final Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.readExtras();

        this.setContentView(R.layout.activity_help);

        // Binding must follow setContentView, since the views are looked up in the content view;
        // setupContent runs last because it writes into the bound text views.
        ButterKnife.bind(this);

        setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbarTitle.setText(this.getString(R.string.act_num_utils_help));
        this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));

        this.setupContent();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Up is treated as Back, menu_home jumps to the home screen, and any other item is left to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                this.onBackPressed();
                return true;
            }
            case R.id.menu_home: {
                this.goHome();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
