/*
 * Collects a claim declaration and forwards it to DeclaSumupActivity. The extras are read before
 * super.onCreate and decide the theme and which fields appear. Each picker reports back through a
 * callback that sets a field and updates its view: onAccidentSelected, onDatePicked, setDispos, or
 * onActivityResult for photos. The chosen values, including the photo slots and the pending slot,
 * are saved in onSaveInstanceState and restored after the field visibility is set.
 * onNextButtonClicked checks them in a fixed order before it builds the summary intent.
 */
package fr.fenmeria.welmevio.activity.decla;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialogs.AccidentPickerDialog;
import dialogs.AccidentPickerDialog2;
import dialogs.AccidentSelectionListener;
import dialogs.AlertDialogs;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.adapter.DeclaPhotoAdapter;
import fr.fenmeria.welmevio.dialog.DatePickerDialogFragment;
import fr.fenmeria.welmevio.dialog.DispoSelectorDialogFragment;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.ContactsDeclaration;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.SmartTextView;
import fr.fenmeria.welmevio.views.TriangleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import photo.PhotoStore;

/**
 * Declaration form: accident type (car accident and mobile damage only), injured people, date,
 * circumstances, up to three photos, phone and availability slots, plus the e-constat block for
 * car accidents. "Suivant" checks the required fields and opens DeclaSumupActivity with them.
 * Opened with the extras argUniverse, argContractId, argContractNumber, argTypeEvenement and
 * optionally argContractInfos1..3.
 */
public class DeclaFormActivity extends SessionActivity implements AccidentSelectionListener, PhotoStore {

    /**
     * Request code of the photo chooser, checked in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 300;
    /**
     * Number of photo slots; photos keeps this many entries, with null for an empty slot.
     */
    private static final int PHOTO_SLOTS = 3;

    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.act_decla_form_ll_hiddenform)
    LinearLayout llHiddenform;
    @BindView(R.id.or_text_separator)
    TextView separatorTV;
    @BindView(R.id.act_decla_form_tv_title_contract)
    TextView tvTitleContract;
    @BindView(R.id.act_decla_form_tv_title_accident)
    TextView tvTitleAccident;
    @BindView(R.id.act_decla_form_tv_title_blesses)
    TextView tvTitleBlesses;
    @BindView(R.id.act_decla_form_tv_title_date)
    TextView tvTitleDate;
    @BindView(R.id.act_decla_form_tv_title_circonstances)
    TextView tvTitleCirconstances;
    @BindView(R.id.act_decla_form_tv_title_photos)
    TextView tvTitlePhotos;
    @BindView(R.id.act_decla_form_tv_title_phone)
    TextView tvTitlePhone;
    @BindView(R.id.act_decla_form_tv_title_dispos)
    TextView tvTitleDispos;
    @BindView(R.id.act_decla_form_tv_photos)
    SmartTextView mPhotosTextTV;
    @BindView(R.id.act_decla_form_tv_infos1)
    TextView tvInfos1;
    @BindView(R.id.act_decla_form_tv_infos2)
    TextView tvInfos2;
    @BindView(R.id.act_decla_form_tv_infos3)
    TextView tvInfos3;
    @BindView(R.id.act_decla_form_tv_contractnumber)
    TextView tvContractNumber;
    @BindView(R.id.act_decla_form_tv_title_bloctel)
    TextView mBloctelTV;
    @BindView(R.id.act_decla_form_actv_accident)
    AutoCompleteTextView actvAccident;
    @BindView(R.id.act_decla_form_rg_blesses)
    RadioGroup rgBlesses;
    @BindView(R.id.act_decla_form_rb_yes)
    RadioButton rbYes;
    @BindView(R.id.act_decla_form_rb_no)
    RadioButton rbNo;
    @BindView(R.id.act_decla_form_actv_date)
    AutoCompleteTextView actvDate;
    @BindView(R.id.act_decla_form_et_circonstances)
    EditText etCirconstances;
    @BindView(R.id.act_decla_form_circonstances_info)
    SmartTextView actDeclaFormCirconstancesInfo;
    @BindView(R.id.act_decla_form_rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.act_decla_form_et_phone)
    EditText etPhone;
    @BindView(R.id.act_decla_form_ib_phone)
    ImageButton ibPhone;
    @BindView(R.id.act_decla_form_actv_disponibilite)
    AutoCompleteTextView actvDispo;
    @BindView(R.id.act_decla_form_bt_next)
    Button btNext;
    @BindView(R.id.layout_decla_form_econstat_ll_econstat)
    LinearLayout llEconstat;
    @BindView(R.id.layout_decla_form_econstat_ll_toggle)
    LinearLayout llToggle;
    @BindView(R.id.layout_decla_form_econstat_tv_toggle)
    TextView tvToggle;
    @BindView(R.id.layout_decla_form_econstat_tri_toggle)
    TriangleView triToggle;
    @BindView(R.id.layout_decla_form_econstat_tv_more)
    TextView tvMore;
    @BindView(R.id.layout_decla_form_econstat_bt_open)
    Button btOpen;
    @BindView(R.id.layout_decla_form_econstat_bt_resume)
    Button btResume;

    /**
     * Contract extras read once in readExtras; any of them is null when absent.
     */
    private String universe;
    private String contractId;
    private String contractNumber;
    private String contractInfos1;
    private String contractInfos2;
    private String contractInfos3;
    /**
     * Kind of declaration; it decides which fields show, which desk hours are offered and which
     * type is sent on.
     */
    private ClaimEventType eventType;

    /**
     * Type picked in the accident dialog, alongside its sub-index, which is handed back to the
     * dialog when it reopens; -1 means nothing has been picked.
     */
    private ClaimEventType accidentType;
    private int accidentIndex = -1;
    /**
     * Null until yes or no is tapped.
     */
    private Boolean blesses;
    private Date date;
    /**
     * Arrays.asList over a new String array gives three null slots; a filled slot holds the
     * absolute path of the copied photo.
     */
    private final ArrayList<String> photos = new ArrayList<>(Arrays.asList(new String[PHOTO_SLOTS]));
    private DeclaPhotoAdapter photoAdapter;
    /**
     * Slot waiting for a chooser result, saved across recreation so that the result still lands in
     * that slot; -1 when none is waiting.
     */
    private int pendingPhotoSlot = -1;
    /**
     * Availability flags from the dispo dialog; the list stays empty until setDispos, and an empty
     * list fails the check in onNextButtonClicked.
     */
    private ArrayList<Boolean> availability = new ArrayList<>();
    private boolean econstatExpanded = false;

    private void readExtras() {
        // Without extras every value stays null, so eventType is null: the accident picker and the
        // e-constat block are hidden and the injured question is shown.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            universe = extras.getString("argUniverse");
            contractId = extras.getString("argContractId");
            contractNumber = extras.getString("argContractNumber");
            contractInfos1 = extras.getString("argContractInfos1");
            contractInfos2 = extras.getString("argContractInfos2");
            contractInfos3 = extras.getString("argContractInfos3");
            eventType = (ClaimEventType) extras.getSerializable("argTypeEvenement");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme follows the universe, so it is applied before the views are created.
        readExtras();
        applyEvenementTheme(universe);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decla_form);
        // ButterKnife binds the annotated views here, so every view field is null before this
        // line.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(getLightColor());
        toolbarTitle.setText(getString(R.string.decla_form_title));

        // Visibility is set from eventType before restoring, so restoreState can then show the
        // injured question again for a restored mobile theft.
        showContract();
        showEventFields();
        if (savedInstanceState != null) {
            // photos is refilled in place, so the adapter created below shares the restored list.
            restoreState(savedInstanceState);
        }

        rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new DeclaPhotoAdapter(this, photos, this, universe);
        rvPhotos.setAdapter(photoAdapter);

        AcceuilModel home = SessionManager.getInstance().getHomeModel();
        // The phone is pre-filled only when the profile has a number.
        if (home != null && home.getPersonne() != null && home.getPersonne().getNumeroTel() != null) {
            etPhone.setText(home.getPersonne().getNumeroTel());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("stateAccidentType", accidentType);
        outState.putInt("stateAccidentIndex", accidentIndex);
        // Boolean, Date and ArrayList are Serializable, so they pass through the bundle; a null
        // value is stored as null and comes back as null.
        outState.putSerializable("stateBlesses", blesses);
        outState.putSerializable("stateDate", date);
        // Null entries for empty slots are kept, so the restored list has the same positions.
        outState.putStringArrayList("statePhotos", photos);
        outState.putInt("statePendingPhotoSlot", pendingPhotoSlot);
        outState.putSerializable("stateDispos", availability);
    }

    @SuppressWarnings("unchecked")
    private void restoreState(Bundle state) {
        accidentType = (ClaimEventType) state.getSerializable("stateAccidentType");
        // A bundle without the key gives -1, meaning nothing has been picked.
        accidentIndex = state.getInt("stateAccidentIndex", -1);
        blesses = (Boolean) state.getSerializable("stateBlesses");
        date = (Date) state.getSerializable("stateDate");
        ArrayList<String> savedPhotos = state.getStringArrayList("statePhotos");
        if (savedPhotos != null) {
            photos.clear();
            photos.addAll(savedPhotos);
        }
        pendingPhotoSlot = state.getInt("statePendingPhotoSlot", -1);
        ArrayList<Boolean> savedDispos = (ArrayList<Boolean>) state.getSerializable("stateDispos");
        if (savedDispos != null) {
            // The saved list replaces the field, as setDispos does.
            availability = savedDispos;
        }
        // Same rule as in onAccidentSelected, applied again because showEventFields has just
        // hidden the question for mobile damage.
        if (eventType == ClaimEventType.EVENT_ATMATP_DOMMAGES) {
            int injured = accidentType == ClaimEventType.DALLALIO_VOL ? View.VISIBLE : View.GONE;
            tvTitleBlesses.setVisibility(injured);
            rgBlesses.setVisibility(injured);
        }
    }

    private void showContract() {
        tvContractNumber.setText(getString(R.string.contrat_label) + AppHelpers.formatGroupedNumber(contractNumber));
        showInfo(tvInfos1, contractInfos1);
        showInfo(tvInfos2, contractInfos2);
        showInfo(tvInfos3, contractInfos3);
    }

    /**
     * A missing or empty info line hides its view instead of leaving a blank row.
     */
    private static void showInfo(TextView view, String info) {
        if (info != null && !info.isEmpty()) {
            view.setText(info);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The accident type is asked for car accidents and mobile damage only; injured people are not
     * asked for GAV and mobile damage (as on the summary); the e-constat block is for car
     * accidents.
     */
    private void showEventFields() {
        if (!hasAccidentPicker()) {
            tvTitleAccident.setVisibility(View.GONE);
            actvAccident.setVisibility(View.GONE);
        }
        // For mobile damage the question is hidden here and shown again only when theft is picked.
        if (eventType == ClaimEventType.EVENT_GAV || eventType == ClaimEventType.EVENT_ATMATP_DOMMAGES) {
            tvTitleBlesses.setVisibility(View.GONE);
            rgBlesses.setVisibility(View.GONE);
        }
        if (eventType != ClaimEventType.EVENT_AUTO_ACCIDENT) {
            llEconstat.setVisibility(View.GONE);
            separatorTV.setVisibility(View.GONE);
        }
        // The e-constat details start collapsed; onEconstatToggleButtonClicked expands them.
        tvMore.setVisibility(View.GONE);
    }

    private boolean hasAccidentPicker() {
        // The same test decides whether the picker shows and whether onNextButtonClicked requires
        // an accident type.
        return eventType == ClaimEventType.EVENT_AUTO_ACCIDENT || eventType == ClaimEventType.EVENT_ATMATP_DOMMAGES;
    }

    /**
     * Colour of the photo slots' delete buttons: the universe's dark colour.
     */
    public int getTintColor() {
        return getDarkColor();
    }

    public void onBlocTelClicked() {
        AlertDialogs.showMessageDialog(this, getString(R.string.decla_form_bloctel_info), getString(R.string.ok));
    }

    public void onAccidentFieldClicked() {
        if (eventType == ClaimEventType.EVENT_ATMATP_DOMMAGES) {
            // Mobile damage uses the second picker dialog. Both dialogs receive the last
            // sub-index, the universe and the contract id, and report to onAccidentSelected
            // through this activity.
            AccidentPickerDialog2 dialog = AccidentPickerDialog2.factory.newInstance(accidentIndex, universe, contractId);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "accident_picker");
        } else {
            AccidentPickerDialog dialog = AccidentPickerDialog.factory.newInstance(accidentIndex, universe, contractId);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "accident_picker");
        }
    }

    @Override
    public void onAccidentSelected(int eventTypeId, int subIndex) {
        // An unknown id gives null, which shows an empty field and counts as not picked in
        // onNextButtonClicked.
        accidentType = ClaimEventType.getTypeWithId(eventTypeId, this);
        accidentIndex = subIndex;
        actvAccident.setText(accidentType != null ? accidentType.getWsName(this) : "");
        // A mobile device's theft asks the injured question, which its summary shows.
        if (eventType == ClaimEventType.EVENT_ATMATP_DOMMAGES) {
            int injured = accidentType == ClaimEventType.DALLALIO_VOL ? View.VISIBLE : View.GONE;
            tvTitleBlesses.setVisibility(injured);
            rgBlesses.setVisibility(injured);
        }
    }

    public void onYesRadioButtonClicked() {
        // The answer is kept even if the question is hidden later; the summary gets true only when
        // this is TRUE.
        blesses = Boolean.TRUE;
    }

    public void onNoRadioButtonClicked() {
        blesses = Boolean.FALSE;
    }

    public void onDateFieldClicked() {
        // The picker opens on today's date, or on the chosen date if there is one.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        DatePickerDialogFragment.newInstance(getThemeResId(), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .show(getSupportFragmentManager(), "date_picker");
    }

    /**
     * Month is zero-based, as given by the date picker.
     */
    public void onDatePicked(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the stored date is at midnight with no
        // leftover milliseconds.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        date = calendar.getTime();
        // Day first, e.g. month 0 and day 5 show as 05/01 followed by the year.
        actvDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(date));
    }

    /**
     * The phone field is pre-filled from the profile; the button lets the user change it.
     */
    public void onPhoneButtonClicked(ImageButton button) {
        // Enabling the field, focusing it and putting the cursor at the end let the user edit the
        // pre-filled number at once.
        etPhone.setEnabled(true);
        etPhone.requestFocus();
        etPhone.setSelection(etPhone.getText().length());
    }

    public void onDispoFieldClicked() {
        // The dialog receives the current flags and the desk hours, and returns its choice through
        // setDispos.
        DispoSelectorDialogFragment.newInstance(availability, getThemeResId(), findHoraire())
                .show(getSupportFragmentManager(), "dispo_selector");
    }

    /**
     * Opening hours of the universe's claim desk, or null when the home model has none.
     */
    private UniversHoraire findHoraire() {
        AcceuilModel home = SessionManager.getInstance().getHomeModel();
        if (home == null || home.getReferentiels() == null || home.getReferentiels().getContactsDeclaration() == null) {
            return null;
        }
        ContactsDeclaration contacts = home.getReferentiels().getContactsDeclaration();
        // GAV, RC and mobile damage are tested before the name prefixes and get their own desks;
        // any other type, or null, falls to the other-contracts hours.
        if (eventType == ClaimEventType.EVENT_GAV) {
            return contacts.getUniversGAV();
        }
        if (eventType == ClaimEventType.EVENT_RC) {
            return contacts.getUniversRC();
        }
        if (eventType == ClaimEventType.EVENT_ATMATP_DOMMAGES) {
            return contacts.getUniversATMATP();
        }
        // Matches on the enum constant name, e.g. EVENT_AUTO_ACCIDENT takes the car desk.
        if (eventType != null && eventType.name().startsWith("EVENT_AUTO_")) {
            return contacts.getUniversAuto();
        }
        if (eventType != null && eventType.name().startsWith("EVENT_HABITATION_")) {
            return contacts.getUniversHabitation();
        }
        return contacts.getAutresContrats();
    }

    /**
     * Ten slots, Monday morning to Friday evening, as collected by DispoSelectorDialogFragment.
     */
    public void setDispos(ArrayList<Boolean> dispos) {
        availability = dispos;
        actvDispo.setText(formatDispos());
    }

    private String formatDispos() {
        String[] days = getResources().getStringArray(R.array.decla_form_dispo_days);
        StringBuilder text = new StringBuilder();
        // Slot i is day i / 2, morning when i is even and evening when it is odd; e.g. slot 3 is
        // the second day's evening. The loop stops at whichever ends first: the flags or twice the
        // number of day names.
        for (int i = 0; i < availability.size() && i / 2 < days.length; i++) {
            // Null flags count as not chosen.
            if (Boolean.TRUE.equals(availability.get(i))) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(days[i / 2]).append(' ')
                        .append(getString(i % 2 == 0 ? R.string.decla_form_dispo_morning : R.string.decla_form_dispo_evening));
            }
        }
        return text.toString();
    }

    @Override
    public void onPhotoSlotClicked(int position) {
        // Remembered because the chooser's result carries no slot number.
        pendingPhotoSlot = position;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.decla_form_photo_choose)), REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or a slot outside the list leaves the form unchanged;
        // pendingPhotoSlot stays set in that case.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null
                || pendingPhotoSlot < 0 || pendingPhotoSlot >= photos.size()) {
            return;
        }
        // The photo is copied into the app's files so the form, the summary and the upload can
        // read it from a path.
        File dir = new File(getFilesDir(), "declaration");
        dir.mkdirs();
        // The slot number and the current milliseconds make each name unique, so replacing a photo
        // writes a new file.
        File file = new File(dir, "photo_" + pendingPhotoSlot + "_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // If the resolver returns no stream the loop never runs, and the slot gets an empty
            // file.
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On a read or write error the slot keeps its previous photo and pendingPhotoSlot
            // stays set.
            AlertDialogs.showMessageDialog(this, getString(R.string.decla_form_photo_error), getString(R.string.ok));
            return;
        }
        photos.set(pendingPhotoSlot, file.getAbsolutePath());
        pendingPhotoSlot = -1;
        // The whole adapter is refreshed, since only the slot index is known here.
        photoAdapter.notifyDataSetChanged();
    }

    public void onNextButtonClicked(Button button) {
        String phone = etPhone.getText().toString().trim();
        // Fields are checked in form order, and each tap reports only the first missing one;
        // circumstances and photos are optional.
        if (hasAccidentPicker() && accidentType == null) {
            showMissing(R.string.decla_form_missing_accident);
        } else if (rgBlesses.getVisibility() == View.VISIBLE && blesses == null) {
            showMissing(R.string.decla_form_missing_blesses);
        } else if (date == null) {
            showMissing(R.string.decla_form_missing_date);
        } else if (TextUtils.isEmpty(phone)) {
            showMissing(R.string.decla_form_missing_phone);
        } else if (!availability.contains(Boolean.TRUE)) {
            showMissing(R.string.decla_form_missing_dispos);
        } else {
            Intent intent = new Intent(this, DeclaSumupActivity.class);
            intent.putExtra("argUniverse", universe);
            intent.putExtra("argContractId", contractId);
            intent.putExtra("argContractNumber", contractNumber);
            intent.putExtra("argContractInfos1", contractInfos1);
            intent.putExtra("argContractInfos2", contractInfos2);
            intent.putExtra("argContractInfos3", contractInfos3);
            // A mobile device's theft is declared as such.
            intent.putExtra("argTypeEvenement", eventType == ClaimEventType.EVENT_ATMATP_DOMMAGES
                    && accidentType == ClaimEventType.DALLALIO_VOL ? ClaimEventType.EVENT_ATMATP_VOL : eventType);
            intent.putExtra("argTypeAccident", accidentType);
            // A hidden or unanswered question is sent as no injured.
            intent.putExtra("argBlesses", Boolean.TRUE.equals(blesses));
            intent.putExtra("argDate", date);
            intent.putExtra("argCirconstances", etCirconstances.getText().toString().trim());
            // The list is sent with its null entries for empty slots.
            intent.putStringArrayListExtra("argPhotosUri", photos);
            intent.putExtra("argPhone", phone);
            // Availability goes on as the formatted text, not as flags.
            intent.putExtra("argDispos", formatDispos());
            startActivity(intent);
        }
    }

    private void showMissing(int messageRes) {
        AlertDialogs.showMessageDialog(this, getString(messageRes), getString(R.string.ok));
    }

    public void onEconstatToggleButtonClicked(LinearLayout toggle) {
        // Only the extra text and the triangle change; the open and resume buttons stay as they
        // are.
        econstatExpanded = !econstatExpanded;
        tvMore.setVisibility(econstatExpanded ? View.VISIBLE : View.GONE);
        triToggle.setExpandedAnimated(econstatExpanded);
    }

    public void onEconstatOpenButtonClicked() {
        openEconstat();
    }

    public void onEconstatResumeButtonClicked() {
        openEconstat();
    }

    /**
     * The e-constat is filled in on the e-constat service; it comes back to SendResultActivity.
     */
    private void openEconstat() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.decla_form_econstat_url)));
        // When no app can open the URL, nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back; the form's entries are not passed on anywhere.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
