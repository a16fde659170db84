/*
 * Shows one checklist chosen by an id passed in the launching Intent, lets the user tick its
 * items, and keeps the ticks between visits. loadCheckList finds the checklist among
 * AppHelpers.getCheckLists, overlays any state saved in AppPreferences under the same id, and
 * hands the result to a CheckListAdapter. The adapter calls back through onCheckedChanged, and the
 * reset view calls onInitListClicked; both recount the unticked items and save the adapter's whole
 * item list. onCreate sends a screen event and the reset handler sends a click event, keyed either
 * by checklist id or by the universe extra.
 */
package fr.fenmeria.welmevio.activity.checklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import welmevio.ui.CheckListAdapter;

import app.util.ContextExtensionsKt;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.model.CheckList;
import fr.fenmeria.welmevio.model.ItemCheckList;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;

import java.util.ArrayList;

import listeners.CheckListListener;
import listeners.LinkHandler;

public class CheckListDetailsActivity extends SessionActivity implements CheckListListener, LinkHandler {

    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.act_check_list_sub_title)
    TextView checkListSubTitle;
    @BindView(R.id.act_check_list_nbr_actions)
    TextView checkListNbrActions;
    @BindView(R.id.act_check_list_init)
    TextView checkListIinit;
    @BindView(R.id.act_reflexe_details_rv)
    RecyclerView mRecyclerView;
    private CheckListAdapter adapter;
    /**
     * Read from the Intent extra in loadCheckList and used as the key for both loading and saving
     * the ticked state; 0 when the extra is missing.
     */
    private int checkListId;
    /**
     * True when the extra is absent, so only an explicit false switches onCreate to universe-based
     * tracking.
     */
    private boolean isFromHome;
    private String universe;
    private String googleAnalytics;

    // Uses the saved state of an item when one exists, the default item otherwise
    private ArrayList<ItemCheckList> mergeItems(@NonNull CheckList checkList, @NonNull ArrayList<ItemCheckList> items) {
        // The result keeps the checklist's own order and length, and a saved item not present in
        // the checklist is dropped. Example: checklist [A, B, C] with saved [B ticked] gives [A,
        // ticked B, C]. Matching goes through ItemCheckList's equals via contains and indexOf.
        final ArrayList<ItemCheckList> result = new ArrayList<>();
        for (ItemCheckList item : checkList.getItems()) {
            if (items.contains(item)) {
                item = items.get(items.indexOf(item));
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Counts ticked items and subtracts them from the size. Example: 5 items with 2 ticked gives
     * 3, and an empty list gives 0.
     */
    private static int countUnchecked(ArrayList<ItemCheckList> items) {
        int checked = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked())
                checked++;
        }
        return items.size() - checked;
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound views. The adapter and
     * googleAnalytics are assigned only when an entry with the requested id is found; otherwise
     * the screen keeps its layout defaults.
     */
    private void loadCheckList() {

        checkListId = getIntent().getIntExtra(AppConstants.ARG_CHECK_LIST_ID, 0);
        isFromHome = getIntent().getBooleanExtra("isFromHome", true);
        universe = getIntent().getStringExtra("argUniverse");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        CheckList checkList = null;
        // Linear scan that stops at the first entry whose id matches, so a later duplicate id is
        // never shown.
        final ArrayList<CheckList> allList = AppHelpers.getCheckLists(this);
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getId() == checkListId) {
                checkList = allList.get(i);
                break;
            }
        }

        if (checkList != null) {
            toolbarTitle.setText(checkList.getTitle());
            checkListSubTitle.setText(checkList.getSubtitle());
            toolbarTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            // A non-null result is treated as the saved state of this checklist and is merged over
            // the default items rather than replacing them.
            final ArrayList<ItemCheckList> items = AppPreferences.getInstance().getCheckList(checkListId);
            if (items != null) {
                adapter = new CheckListAdapter(this, mergeItems(checkList, items), this, this, checkList.getId());

            } else {
                adapter = new CheckListAdapter(this, checkList.getItems(), this, this, checkList.getId());
            }
            mRecyclerView.setAdapter(adapter);
            // This count is taken from the shown items, after any saved state is applied.
            updateActionCount(countUnchecked(adapter.getItems()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            googleAnalytics = checkList.getGoogleAnalytics();
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity back to the front and finishes the
     * activities above it instead of stacking a new copy.
     */
    private void goHome() {
        final Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    /**
     * Used by the reset handler for ids other than 100, 101 and 102. Only the three universe
     * values listed here send an event; any other value sends nothing.
     */
    private void trackResetEvent() {
        switch (universe) {
            case "GAV":
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_checklist_reset),
                        getString(R.string.zentatix_chapter1_key_advices),
                        getString(R.string.zentatix_chapter2_key_life_accident),
                        getString(R.string.zentatix_chapter3_key_checklist)
                );
                break;
            case "Habitation":
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_checklist_reset),
                        getString(R.string.zentatix_chapter1_key_advices),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_checklist)
                );
                break;
            case "Auto":
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_checklist_reset),
                        getString(R.string.zentatix_chapter1_key_advices),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_checklist)
                );
                break;
        }

    }

    /**
     * Picks the plural label for 2 or more and the singular one for 0 and 1. Example: 3 gives "3 "
     * plus act_check_list_actions, 0 gives "0 " plus act_check_list_action.
     */
    private void updateActionCount(int size) {
        if (size >= 2) {
            checkListNbrActions.setText(size + " " + getString(R.string.act_check_list_actions));
        } else
            checkListNbrActions.setText(size + " " + getString(R.string.act_check_list_action));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out holder, so
     * off-screen rows are skipped.
     */
    public void refreshItemAt(final int position) {
        CheckListAdapter.CheckListViewHolder holder = (CheckListAdapter.CheckListViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null)
            holder.collapseMore();
    }

    /**
     * LinkHandler callback; the given url is passed unchanged to openUrl.
     */
    @Override
    public void showMessage(String url) {
        ContextExtensionsKt.openUrl(this, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_details);
        // Binding has to come first, because setSupportActionBar and loadCheckList below read the
        // bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.univers_transvers_dark)
        );

        // Fills checkListId, isFromHome and universe, which the tracking switch right after
        // depends on.
        loadCheckList();
        // When opened from home, the event is chosen by checklist id and the last chapter is
        // empty. Otherwise it is chosen by universe with three chapters. An id or universe
        // matching no case sends no event.
        if (isFromHome)
            switch (checkListId) {
                case 100:
                    ContextExtensionsKt.trackEvent(
                            getApplicationContext(),
                            getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_checklist_car),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_checklists),
                            ""
                    );
                    break;
                case 101:
                    ContextExtensionsKt.trackEvent(
                            getApplicationContext(),
                            getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_checklist_house),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_checklists),
                            ""
                    );
                    break;
                case 102:
                    ContextExtensionsKt.trackEvent(
                            getApplicationContext(),
                            getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_checklist_family),
                            getString(R.string.zentatix_chapter1_key_home),
                            getString(R.string.zentatix_chapter2_key_checklists),
                            ""
                    );
                    break;
            }
        else
            switch (universe) {
                case "GAV":
                    ContextExtensionsKt.trackEvent(
                            getApplicationContext(),
                            getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_checklist_list),
                            getString(R.string.zentatix_chapter1_key_advices),
                            getString(R.string.zentatix_chapter2_key_life_accident),
                            getString(R.string.zentatix_chapter3_key_checklist)
                    );
                    break;
                case "Habitation":
                    ContextExtensionsKt.trackEvent(
                            getApplicationContext(),
                            getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_checklist_list),
                            getString(R.string.zentatix_chapter1_key_advices),
                            getString(R.string.zentatix_chapter2_key_habitation),
                            getString(R.string.zentatix_chapter3_key_checklist)
                    );
                    break;
                case "Auto":
                    ContextExtensionsKt.trackEvent(
                            getApplicationContext(),
                            getString(R.string.zentatix_event_key_screen),
                            getString(R.string.zentatix_label_key_checklist_list),
                            getString(R.string.zentatix_chapter1_key_advices),
                            getString(R.string.zentatix_chapter2_key_car),
                            getString(R.string.zentatix_chapter3_key_checklist)
                    );
                    break;
            }
    }

    /**
     * The inflated menu provides the menu_home item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Bound to the reset view through the binding class, which wraps it in a debouncing click
     * listener.
     */
    @OnClick(R.id.act_check_list_init)
    public void onInitListClicked(View view) {
        // Unticks every shown item in place, so the adapter's list itself is changed before the
        // redraw and the save.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ((ItemCheckList) adapter.getItems().get(i)).setIsChecked(false);
        }
        adapter.notifyDataSetChanged();
        // Saves the full list under checkListId, so the next loadCheckList merges an all-unticked
        // state.
        AppPreferences.getInstance().saveCheckList(checkListId, adapter.getItems());
        // After the reset every item is unticked, so the list size is the unticked count without
        // recounting.
        updateActionCount(adapter.getItems().size());
        // Ids 100, 101 and 102 each send their own home-chapter event.
        switch (checkListId) {
            case 100:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_checklist_car_reset),
                        getString(R.string.zentatix_chapter1_key_home),
                        getString(R.string.zentatix_chapter2_key_checklists),
                        ""

                );
                break;
            case 101:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_checklist_house_reset),
                        getString(R.string.zentatix_chapter1_key_home),
                        getString(R.string.zentatix_chapter2_key_checklists),
                        ""
                );
                break;
            case 102:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_checklist_family_reset),
                        getString(R.string.zentatix_chapter1_key_home),
                        getString(R.string.zentatix_chapter2_key_checklists),
                        ""
                );
                break;
            // Every other id is reported by universe instead.
            default:
                trackResetEvent();
                break;
        }
    }

    /**
     * Handles the Up arrow enabled in onCreate by going back, and the menu_home item by returning
     * to the home screen. Anything else goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

    /**
     * The isChecked argument is not used; the count is rebuilt from the adapter's items, which
     * already hold the new state.
     */
    @Override
    public void onCheckedChanged(boolean isChecked) {
        updateActionCount(countUnchecked(adapter.getItems()));
        // Saves after each change, so the stored state always matches the last tick.
        AppPreferences.getInstance().saveCheckList(checkListId, adapter.getItems());
    }
}
