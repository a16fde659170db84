/*
 * Lists the signed-in user's insurance attestations and lets the user view or share each one as a
 * PDF. onCreate reads the launch extras, empties the local attestation folder, binds the views and
 * calls initialize, which builds the bearer header and device id and then fetches every
 * attestation contract asynchronously. The response is optionally filtered to one contract number,
 * sorted by product position and flattened by buildItems into section, title, number, attestation
 * and divider rows for AttestationAdapter. The public viewAttestation and shareAttestation methods
 * fetch the PDF through downloadPdf when no local file exists, then open PdfViewerActivity or send
 * the file with a share intent.
 */
package fr.fenmeria.welmevio.activity.attestations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.Universe2;
import app.util.ContractUtils;
import app.util.ContextExtensionsKt;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.PCKApp;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.model.ItemAttestation;
import fr.fenmeria.welmevio.model.ItemAttestationContractNumber;
import fr.fenmeria.welmevio.model.ItemAttestationContractTitle;
import fr.fenmeria.welmevio.model.ItemAttestationDivider;
import fr.fenmeria.welmevio.model.ItemAttestationSection;
import fr.fenmeria.welmevio.model.ItemContractAttestation;
import fr.fenmeria.welmevio.model.ws.Assure;
import fr.fenmeria.welmevio.model.ws.Attestation;
import fr.fenmeria.welmevio.model.ws.AttestationContract;
import fr.fenmeria.welmevio.model.ws.Mmadats001InComDto;
import fr.fenmeria.welmevio.model.ws.PersoneAttestation;
import fr.fenmeria.welmevio.network.RestError;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AttachmentUtils;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.LogUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import print.ItemAttestationHolder;

import welmevio.ui.AttestationAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used to download and display attestations.
 */

public class AttestationsActivity extends SessionActivity {

    @BindView(R.id.layout_toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.contractRC)
    protected RecyclerView contractRC;

    @BindView(R.id.layout_toolbar_title)
    protected TextView toolbarTitle;

    /**
     * Contract number to show. Empty means every contract is listed; otherwise displayAttestations
     * keeps only contracts whose getIdObjAsn equals it. readIntentExtras overwrites it when launch
     * extras exist.
     */
    private String contractNumber = "";

    @BindView(R.id.rl_progress)
    protected View progressView;

    /**
     * Device identifier sent with both API calls next to the bearer header. It is set once in
     * initialize.
     */
    private String deviceId;

    /**
     * Holds "Bearer " followed by the session access token, built in initialize. loadAttestations
     * and downloadPdf both read it, so initialize must run before either request.
     */
    private String authHeader;

    /**
     * Universe name from the launch extras. Its only use is in onCreate, where it picks which
     * screen-tracking event is sent.
     */
    private String universe = "";

    /**
     * Created in initialize. It supplies the API service for both requests and the Retrofit
     * instance used to convert error bodies.
     */
    private RetrofitClient retrofitClient;

    /**
     * Needs the views bound and a session token present. It sets a vertical list layout on the
     * RecyclerView and fills authHeader and deviceId, and only then starts loadAttestations, which
     * reads both fields.
     */
    private void initialize() {
        contractRC.setLayoutManager(new LinearLayoutManager(this));

        retrofitClient = new RetrofitClient();
        authHeader = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        Context applicationContext = PCKApp.getAppContext();
        deviceId = DeviceInfo.getDeviceId(applicationContext);

        loadAttestations();
    }

    /**
     * Looks for attestations/attestation_<code>.pdf under the app's internal files directory.
     * onCreate empties this folder, so only files written while this screen instance is alive can
     * be found.
     */
    private boolean isAttestationCached(String contractNumber) {
        File attestationFile = new File(PCKApp.getAppContext().getFilesDir(), "attestations/" + "attestation_" + contractNumber + ".pdf");
        return attestationFile.exists();
    }

    /**
     * The connection message appears only when the device reports no network and the activity is
     * not finishing. A request failure while a network is available shows nothing.
     */
    private void showNoInternetDialog() {
        if (!AppHelpers.isNetworkAvailable(PCKApp.getAppContext()) && !isFinishing()) {
            AlertDialogs.showMessageDialog(this, getString(R.string.error_connection_internet), getString(R.string.ok));
        }
    }

    /**
     * Reorders the list in place by ascending Universe2 product position. For each i, j walks from
     * the end down to i+1 and swaps whenever the element at i has the larger position, so after
     * pass i the smallest remaining position sits at i. Example with positions [3,1,2]: at i=0,
     * j=2 swaps to give [2,1,3] and j=1 swaps to give [1,2,3]; at i=1, 2 is below 3 and nothing
     * moves. Equal positions never swap. The cost is quadratic in the list size.
     */
    private void sortByPosition(List<AttestationContract> attestationContractList) {
        int n = attestationContractList.size();
        for (int i = 0; i < n; i++)
            for (int j = n - 1; j > i; j--) {
                int positionI = Universe2.getProduit(attestationContractList.get(i).getCdPdt()).getPosition();
                int positionJ = Universe2.getProduit(attestationContractList.get(j).getCdPdt()).getPosition();
                if (positionI > positionJ) {    // permute
                    AttestationContract tmp = attestationContractList.get(i);
                    attestationContractList.set(i, attestationContractList.get(j));
                    attestationContractList.set(j, tmp);
                }
            }
    }

    /**
     * Deletes each direct entry of the attestations folder, then the folder itself. listFiles
     * returns null on an I/O error, hence the null check before the loop.
     */
    private void clearCache() {
        File attestationDir = new File(PCKApp.getAppContext().getFilesDir(), "attestations/");
        if (attestationDir.exists() && attestationDir.isDirectory()) {
            File[] files = attestationDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            attestationDir.delete();
        }
    }

    /**
     * Used for every failure of the attestation list request. Confirming the dialog calls
     * onBackPressed, so the user leaves the screen instead of staying on an empty list. The dialog
     * is skipped while the activity is finishing, so it is never attached to a closing window.
     */
    private void showSynthesisErrorDialog() {
        String message = getString(R.string.error_on_synthese_attestation);
        if (!isFinishing()) {
            AlertDialogs.showMessageWithCallback(this, new AlertDialogs.ActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }, message, getString(R.string.ok));
        }
    }

    /**
     * Runs before super.onCreate and needs no views, since it only reads getIntent. Without
     * extras, both fields keep their empty-string defaults.
     */
    private void readIntentExtras() {
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            contractNumber = intent.getString("PARAM_CONTRACT_NUMBER");
            universe = intent.getString("PARAM_UNIVERSE");
        }
    }

    /**
     * Returns a new list with, in their original order, the contracts whose getIdObjAsn equals
     * contractNumber. The result can be empty, which gives an empty list on screen rather than the
     * no-attestation dialog.
     */
    private List<AttestationContract> filterByContractNumber(List<AttestationContract> attestationContracts, String contractNumber) {
        List<AttestationContract> filteredElements = new ArrayList<>();
        for (AttestationContract element : attestationContracts) {
            if (contractNumber.equals(element.getIdObjAsn())) {
                filteredElements.add(element);
            }
        }
        return filteredElements;
    }

    /**
     * Flattens the sorted contracts into adapter rows. Each contract adds a title row with its
     * product color and icon, a number row, and one row per attestation holding every field
     * buildRequest needs later. A divider follows a contract's last attestation when more
     * contracts come. That divider is removed again when the next contract opens a new section, so
     * a divider never sits right before a section row. Example with A and B in universe X and C in
     * Y: X, A title, A number, A rows, divider, B title, B number, B row, Y, C title, C number, C
     * row.
     */
    private List<ItemContractAttestation> buildItems(List<AttestationContract> attestationContracts) {
        List<ItemContractAttestation> allItems = new ArrayList<>();
        List<String> headerList = new ArrayList<>();

        ListIterator<AttestationContract> allSNIterator = attestationContracts.listIterator();

        while (allSNIterator.hasNext()) {
            AttestationContract next = allSNIterator.next();

            int color = Universe2.getProduit(next.getCdPdt()).getColor();
            String headerText = getString(Universe2.getProduit(next.getCdPdt()).getLibUnivers());
            // headerList keeps the labels already used. A label met again later, even after
            // another section, gets no second header.
            if (!headerList.contains(headerText)) {
                if ((!allItems.isEmpty()) && (allItems.get(allItems.size() - 1) instanceof ItemAttestationDivider)) {
                    allItems.remove(allItems.size() - 1);
                }

                ItemAttestationSection itemHeader = new ItemAttestationSection(headerText);
                itemHeader.setColor(color);

                headerList.add(headerText);
                allItems.add(itemHeader);
            }

            ItemAttestationContractTitle ias = new ItemAttestationContractTitle(Universe2.getAttestationsLib(next, this));
            ias.setColor(color);
            ias.setIcon(Universe2.getProduit(next.getCdPdt()).getIcon());
            allItems.add(ias);

            ItemAttestationContractNumber ian = new ItemAttestationContractNumber(next.getIdObjAsn());
            allItems.add(ian);

            Iterator<Attestation> attestationIterator = next.getAttestations().iterator();
            while (attestationIterator.hasNext()) {
                Attestation attestation = attestationIterator.next();

                ItemAttestation ia = new ItemAttestation(attestation.getLabelDocAts());
                ia.setCdDocAts(attestation.getCdDocAts());
                ia.setCdPdt(next.getCdPdt());
                ia.setAnneeDebutValidite(attestation.getAnneeDebutValidite());
                ia.setAnneeFinValidite(attestation.getAnneeFinValidite());
                ia.setIdObjAsn(next.getIdObjAsn());
                ia.setNoImg(next.getNoImg());
                ia.setNuOrdAts(attestation.getNuOrdAts());
                ia.setPersonnes(attestation.getAssures());

                allItems.add(ia);

                boolean hasElements = attestationIterator.hasNext();

                // The outer hasNext tells whether another contract follows. A contract with no
                // attestations never adds a divider, because this loop body does not run for it.
                if ((!hasElements) && allSNIterator.hasNext()) {
                    allItems.add(new ItemAttestationDivider(color));
                }
            }
        }
        return allItems;
    }

    private void hideProgressView() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP returns to an existing HomeActivity in the back stack and
     * finishes the screens above it, instead of stacking a new home screen.
     */
    private void navigateHome() {
        Intent i = new Intent(this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Called from the list callback. An empty server list shows a dialog whose confirmation leaves
     * the screen. Otherwise the list is copied or filtered into a new list, so sorting never
     * reorders the response list itself; the result is then turned into rows behind a new adapter.
     */
    private void displayAttestations(List<AttestationContract> arrayList) {
        if (!arrayList.isEmpty()) {
            List<AttestationContract> contractAttestationList;
            if (contractNumber.isEmpty()) {
                contractAttestationList = new ArrayList<>(arrayList);
            } else {
                contractAttestationList =  filterByContractNumber(arrayList, contractNumber);
            }

            sortByPosition(contractAttestationList);

            List<ItemContractAttestation> allItems = buildItems(contractAttestationList);


            AttestationAdapter attestationAdapter =
                    new AttestationAdapter(this, allItems, this);

            contractRC.setAdapter(attestationAdapter);
        } else if (!isFinishing()) {
            AlertDialogs.showMessageWithCallback(this, new AlertDialogs.ActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }, getString(R.string.no_attestation_available), getString(R.string.ok));
        }
    }

    /**
     * type selects the action, compared without regard to case. "pdfView" opens PdfViewerActivity
     * with the document code, "pdfShare" sends the stored file through ACTION_SEND, and any other
     * value does nothing.
     */
    private void openAttestationFile(String type, String cdDocAts) {
        if ("pdfView".equalsIgnoreCase(type)) {
            Intent intent = new Intent(this, PdfViewerActivity.class);
            intent.putExtra("cdDocAts", cdDocAts);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if ("pdfShare".equalsIgnoreCase(type)) {
            File shareFile = AttachmentUtils.attestationFile(cdDocAts, PCKApp.getAppContext());
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // setFlags replaces any earlier flags with read permission for the content URI.
            // addFlags then keeps that permission while adding NEW_TASK, which Android requires
            // when an activity is started from the application context, as happens below.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);


            // FileProvider turns the internal file into a content URI under this authority. The
            // authority must match a FileProvider declared for the app, with a path that covers
            // the file.
            Uri uri = FileProvider.getUriForFile(PCKApp.getAppContext(), "fr.credit_agricole.fenmeria.welmevio", shareFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("application/pdf");
            // resolveActivity returns null when no installed app accepts a PDF share; in that case
            // nothing is started.
            if (shareIntent.resolveActivity(PCKApp.getAppContext().getPackageManager()) != null) {
                PCKApp.getAppContext().startActivity(shareIntent);
            }
        }
    }

    /**
     * Runs asynchronously. On Android, Retrofit delivers these callbacks on the main thread, so
     * they may update views and show dialogs.
     */
    private void loadAttestations() {
        retrofitClient.getApiService()
                .getAllAttestations(authHeader, deviceId)
                .enqueue(new Callback<List<AttestationContract>>() {

                    @Override
                    public void onResponse(Call<List<AttestationContract>> call, Response<List<AttestationContract>> response) {
                        if (response.isSuccessful()) {
                            displayAttestations(response.body());
                        } else {
                            try {
                                // the error body tells an expired session from other failures
                                RestError restError = (RestError) retrofitClient.getRetrofit()
                                        .responseBodyConverter(RestError.class, new Annotation[0])
                                        .convert(response.errorBody());
                                // An "invalid_token" message gets the session-expired dialog. A
                                // null message throws inside the try and reaches the generic
                                // catch, which also shows the error dialog.
                                if (restError.getMessage().contains("invalid_token") && !isFinishing()) {
                                    AlertDialogs.showSessionExpiredDialog(AttestationsActivity.this,
                                            getString(R.string.session_bg), getString(R.string.ok));
                                } else {
                                    showSynthesisErrorDialog();
                                }
                            } catch (IOException e) {
                                Logger.getAnonymousLogger().log(Level.WARNING, "requestAllAttestations", e);
                                showSynthesisErrorDialog();
                            } catch (Exception e) {
                                Logger.getAnonymousLogger().log(Level.WARNING, "requestAllAttestations", e);
                                LogUtils.logWarning("AttestationsActivity",
                                        "RequestAllAttestations failure can not parse error response: "
                                                + e.getLocalizedMessage());
                                showSynthesisErrorDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<AttestationContract>> call, Throwable t) {
                        showSynthesisErrorDialog();
                    }
                });
    }

    /**
     * Entry point for other screens. It stores the contract number and universe under the keys
     * readIntentExtras reads; an empty contract number lists every contract. SINGLE_TOP delivers
     * the intent to an instance already on top instead of creating another.
     */
    public static void start(Context context, String contractNumber, String universe) {
        Intent starter = new Intent(context, AttestationsActivity.class);
        starter.putExtra("PARAM_CONTRACT_NUMBER", contractNumber);
        starter.putExtra("PARAM_UNIVERSE", universe);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    /**
     * Shows the spinner, posts the DTO as JSON, writes the returned PDF through AttachmentUtils,
     * then opens it according to typeCall ("pdfView" or "pdfShare"). Every path of both callbacks
     * hides the spinner.
     */
    public void downloadPdf(final Mmadats001InComDto dto, final String typeCall) {
        showProgressView();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        JsonElement element = gson.toJsonTree(dto);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), element.toString());

        retrofitClient.getApiService().
                downloadPdfAttestation(authHeader, deviceId, requestBody)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody responseBody = response.body();
                        // Retrofit gives a null body for non-2xx responses. A server error
                        // therefore ends here with only a log entry and no dialog.
                        if (responseBody != null) {
                            boolean writtenToDisk = AttachmentUtils.downloadAttestation(response.body(), dto.getCdDocAts(), PCKApp.getAppContext());
                            hideProgressView();
                            // When the write fails, the spinner disappears and no file is opened.
                            if (writtenToDisk) {
                                openAttestationFile(typeCall, dto.getCdDocAts());
                            } else {
                                Log.e("Response Write", "attestation not written to disk");
                            }
                        } else {
                            hideProgressView();
                            Log.e("Response Empty", "nothing return");
                        }
                    }

                    // On a transport failure, a dialog appears only if the device reports no
                    // network; other failures stay silent.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideProgressView();
                        showNoInternetDialog();
                    }
                });
    }

    /**
     * Builds the download request from a clicked row. The product code, contract id, image number,
     * document code and order number are always set; the order number is turned into text, so 3
     * becomes "3". The validity years and insured persons are added only when present, and each
     * person is reduced to birth date, last name and first name. The subscriber always comes from
     * the session's home model.
     */
    public Mmadats001InComDto buildRequest(ItemAttestation clicked) {
        Mmadats001InComDto.Mmadats001InComDtoBuilder requestBody = new Mmadats001InComDto.Mmadats001InComDtoBuilder(clicked.getCdPdt(),
                clicked.getIdObjAsn(), clicked.getNoImg(), clicked.getCdDocAts(), String.valueOf(clicked.getNuOrdAts()));
        if (clicked.getAnneeDebutValidite() != null) {
            requestBody = requestBody.DateDebAts(clicked.getAnneeDebutValidite());
        }
        if (clicked.getAnneeFinValidite() != null) {
            requestBody = requestBody.DateFinAts(clicked.getAnneeFinValidite());
        }
        if (clicked.getPersonnes() != null) {
            List<PersoneAttestation> personneAttestationList = new ArrayList<>();
            for (Assure personne : clicked.getPersonnes()) {
                PersoneAttestation pa = new PersoneAttestation(personne.getDateNaissance(), personne.getNom(), personne.getPrenom());
                personneAttestationList.add(pa);
            }
            requestBody = requestBody.Personnes(personneAttestationList);
        }
        return requestBody.souscripteur(ContractUtils.toSouscripteur(SessionManager.getInstance().getHomeModel())).build();
    }

    private void showProgressView() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shares the local file if one exists; otherwise it downloads the file and shares it from the
     * download callback. Unlike viewAttestation, it posts no sticky event and sends no tracking
     * event.
     */
    public void shareAttestation(ItemAttestation clicked) {
        String cdDocAts = clicked.getCdDocAts();
        if (!isAttestationCached(cdDocAts)) {
            downloadPdf(buildRequest(clicked), "pdfShare");
        } else {
            openAttestationFile("pdfShare", cdDocAts);
        }
    }

    /**
     * Both paths end in PdfViewerActivity, which reads the ItemAttestationHolder posted below. A
     * sticky event stays on the bus until it is removed, so the viewer still finds it when the
     * download finishes after the post.
     */
    public void viewAttestation(ItemAttestation clicked) {
        String cdDocAts = clicked.getCdDocAts();
        Mmadats001InComDto mmadats = buildRequest(clicked);

        if (!isAttestationCached(cdDocAts)) {
            downloadPdf(mmadats, "pdfView");

        } else {
            openAttestationFile("pdfView", cdDocAts);
        }
        EventBus.getDefault().postSticky(new ItemAttestationHolder(clicked));
        ContextExtensionsKt.trackEvent(PCKApp.getAppContext(), getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_proof_download),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_my_proofs), "");
    }

    /**
     * Order matters here. Extras are read first, the folder is emptied before any download can
     * run, and views are bound before initialize uses contractRC.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntentExtras();
        super.onCreate(savedInstanceState);

        // Removes PDFs left from an earlier visit, so the first view or share of each attestation
        // in this screen instance downloads a fresh copy.
        clearCache();

        setContentView(R.layout.activity_attestations);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(getResources().getColor(R.color.attestations_dark));
        toolbarTitle.setText(getString(R.string.attestations_activity_title));
        toolbarTitle.setGravity(Gravity.CENTER);

        initialize();

        // Sends one screen-tracking event. Universe values other than "Auto" and "Habitation",
        // including the empty default, use the home variant.
        switch (universe) {
            case "Auto":
                ContextExtensionsKt.trackEvent(PCKApp.getAppContext(), getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_proof_insurance),
                        getString(R.string.zentatix_chapter1_key_contracts),
                        getString(R.string.zentatix_chapter2_key_car), "");
                break;
            case "Habitation":
                ContextExtensionsKt.trackEvent(PCKApp.getAppContext(), getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_proof_insurance),
                        getString(R.string.zentatix_chapter1_key_contacts),
                        getString(R.string.zentatix_chapter2_key_habitation), "");
                break;
            default:
                ContextExtensionsKt.trackEvent(PCKApp.getAppContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_proof_home),
                        getString(R.string.zentatix_chapter1_key_home), getString(R.string.zentatix_chapter2_key_my_proofs),"");

                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toolbar_home, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The toolbar up arrow acts like back, and the home menu item returns to HomeActivity through
     * navigateHome.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.menu_home) {
            navigateHome();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
