/*
 * Shows a signed-in member's insurance card images and lets the member open or email them as PDFs.
 * On view creation it loads the card holders over Retrofit, fills a spinner with their first
 * names, and requests the first holder's card images for the current side. Decoded, rotated
 * bitmaps are cached on each CardHolder per side, so a request is sent only when no usable bitmap
 * is cached for the shown index. The PDF and email buttons set a pending action, download the PDFs
 * into a cache folder when the needed file is absent, then run that action. The fields
 * selectedCardHolder, currentSide and cardIndex together decide every request and what is
 * displayed.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import app.review.ReviewSource;
import app.util.ActivityUtilsKt;
import app.util.ContextExtensionsKt;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialogs.AlertDialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.CardHolder;
import fr.fenmeria.welmevio.network.RestError;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.LogUtils;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.OnSwipeTouchListener;
import fr.fenmeria.welmevio.views.RobotoTextView;
import fr.fenmeria.welmevio.views.SegmentedButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

import toolbar.ToolbarHost;

/**
 * Display the insurance card holders and their cards.
 */
public class CardHoldersFragment extends Fragment implements SegmentedButton.SegmentedButtonListener {

    /**
     * RECTO_INDEX and VERSO_INDEX are the segmented button positions; onSideSelected maps them to
     * the side names "RectoJPG" and "VersoJPG" that are sent to the server.
     */
    private static final Integer RECTO_INDEX = 0;
    private static final Integer VERSO_INDEX = 1;
    /**
     * PDF_ACTION reuses the value 1 and EMAIL_ACTION is 2; runPendingAction compares with equals,
     * so only these values matter and they must stay distinct. pendingAction starts at 0, which
     * matches neither, so nothing runs until a button sets it.
     */
    private static final Integer PDF_ACTION = VERSO_INDEX;
    private static final Integer EMAIL_ACTION = 2;

    /**
     * Every BindView field is filled by ButterKnife.bind in onCreateView, so any method that
     * touches these views must run after the view exists.
     */
    @BindView(R.id.card_holders_error)
    LinearLayout llError;

    @BindView(R.id.tv_sante_error_panel)
    RobotoTextView tvError;

    @BindView(R.id.layout_buttons_toolbar)
    View buttonsToolbar;

    @BindView(R.id.b_pdf)
    ImageButton bPdf;

    @BindView(R.id.b_email)
    ImageButton bEmail;

    @BindView(R.id.iv_card)
    SubsamplingScaleImageView ivCard;

    @BindView(R.id.segmented)
    SegmentedButton sb;

    @BindView(R.id.rl_progress)
    View progressView;

    /**
     * startDelayPosted keeps onStart from scheduling the guide twice; onStop cancels the pending
     * runnable through startHandler and clears the flag.
     */
    private boolean startDelayPosted = false;
    private Handler startHandler = null;
    /**
     * currentSide is sent as the side argument of getCardDetails and compared with string
     * literals, so it must be exactly "RectoJPG" or "VersoJPG" for the caching branches to match.
     */
    private String currentSide = "RectoJPG";

    @BindView(R.id.sp_card_holders)
    Spinner spCardHolders;

    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;

    /**
     * Replaced by an ArrayList in onCreate before fetchCardHolders appends the server results to
     * it.
     */
    private List<CardHolder> cardHolders = Collections.emptyList();
    /**
     * The holder whose cards are shown; set to the first entry after loading and changed from the
     * spinner.
     */
    private CardHolder selectedCardHolder = null;
    private CardHolder previousCardHolder = null;

    private RetrofitClient retrofitClient;
    /**
     * authorization and deviceId start empty, so every fetch method skips its request when
     * onCreate returned early or had no activity.
     */
    private String authorization = "";
    private String deviceId = "";

    /**
     * The parent activity host.
     */
    private ToolbarHost activityHost;

    // Action to run once the PDF files are available
    private Integer pendingAction = 0;

    /**
     * Zero-based position of the shown card. It indexes the cached bitmap lists and the PDF file
     * name, and is shown to the user as cardIndex + 1.
     */
    private Integer cardIndex = 0;

    /**
     * Each request shows the progress overlay before it is enqueued, and its callbacks hide it
     * again.
     */
    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        if (getActivity() != null) {

            // Without an auth token the activity is notified and the method returns before the
            // client and credentials are set, which leaves authorization and deviceId empty.
            if (SessionManager.getInstance().getAuthToken() == null) {
                ActivityUtilsKt.notifyWelmevioActivity(getActivity());
                return;
            }

            // Make sure screenshots cannot be taken
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

            cardHolders = new ArrayList<>();
            retrofitClient = new RetrofitClient();
            // The header value is "Bearer " followed by the access token; the null check above
            // guarantees the token object exists here.
            authorization = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
            deviceId = DeviceInfo.getDeviceId(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_card_holders, container, false);
        // Binding must happen before any bound view is used below, including sb and ivCard.
        ButterKnife.bind(this, v);

        ContextExtensionsKt.trackEvent(
                requireContext(),
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_third_party_payer_card),
                getString(R.string.zentatix_chapter1_key_contracts),
                getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_visualize_third_party_payer_card)
        );

        // Initialize the segmented button
        sb.setButtons(getString(R.string.sante_card_holders_recto), getString(R.string.sante_card_holders_verso));

        // Starting on the front matches the initial currentSide value "RectoJPG", so the first
        // image request and the pushed button agree.
        sb.setPushedButtonIndex(RECTO_INDEX);
        // The fragment is the SegmentedButtonListener, so taps arrive in onSideSelected.
        sb.setOnClickListener(this);

        // Set the double tap zoom scale
        ivCard.setDoubleTapZoomScale(0.8f);
        // Setup files structure and remove old, if any
        resetPdfDirectory();
        // The toolbar, card number and error panel stay hidden until the holders callback either
        // reveals them in populateCardHolderSpinner or calls showError.
        try {
            buttonsToolbar.setVisibility(View.INVISIBLE);
            tvCardNumber.setVisibility(View.INVISIBLE);
            llError.setVisibility(View.INVISIBLE);

            // The request is asynchronous and returns at once; the results are handled in the
            // Retrofit callbacks.
            fetchCardHolders();

        } catch (JSONException e) {
            Logger.getAnonymousLogger().log(Level.WARNING, "CardholdersActivity.onCreate", e);
            LogUtils.logInfo("CardHoldersActivity", "RequestCardHolders did fail: " + e.getLocalizedMessage());
        }

        // activityHost is set only through newInstance or setActivityHost; without it the title is
        // left unchanged.
        if (activityHost != null) {
            activityHost.setTitle(getResources().getString(R.string.title_activity_sante_card_holders));
        }

        // The spinner listener is attached here, before the adapter exists, so it also receives
        // the selection made after the holders load.
        setupListeners();

        return v;
    }

    @Override
    public void onStart() {

        super.onStart();
        // If instructions had not been shown yet
        if (!AppPreferences.getInstance().isUniverseSanteInstructionsShown()) {
            // Open the guide after a delay
            if (!startDelayPosted) {
                // The Handler is created in onStart and posts to the looper of that thread; the
                // guide opens after 1000 ms unless onStop cancels it first.
                startHandler = new Handler();
                startHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Save flag for user
                        AppPreferences.getInstance().setUniverseSanteInstructionsShown(true);
                        // The preference is saved before the guide opens, so a later onStart does
                        // not schedule it again.
                        openTiersPayantGuide();
                    }
                }, 1000);
            }
            // The flag is saved when the guide opens, so the guide is scheduled only while the
            // preference is still false.
            startDelayPosted = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (startHandler != null) {
            // Passing null removes every pending callback and message of this handler, which
            // cancels the scheduled guide.
            startHandler.removeCallbacksAndMessages(null);
        }
        // Clearing the flag lets the next onStart reschedule the guide if the preference is still
        // false.
        startDelayPosted = false;
    }

    /**
     * Creates a new fragment instance attached to the given host.
     *
     * @param host The parent activity host.
     * @return A new Fragment instance.
     */
    public static CardHoldersFragment newInstance(ToolbarHost host) {
        // The arguments bundle is empty, and the host is kept only in a field, not in the
        // arguments.
        CardHoldersFragment cardHoldersFragment = new CardHoldersFragment();
        Bundle args = new Bundle();
        cardHoldersFragment.setArguments(args);
        cardHoldersFragment.setActivityHost(host);
        return cardHoldersFragment;
    }

    private void selectCurrentCardHolder() {
        // indexOf relies on CardHolder.equals to find the selected holder's spinner position.
        spCardHolders.setSelection(cardHolders.indexOf(selectedCardHolder));
    }

    /**
     * Depth first: children are deleted before their directory, because a non-empty directory
     * cannot be deleted. The results of delete are ignored.
     */
    void deleteRecursively(final File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (final String file : fileOrDirectory.list()) {
                deleteRecursively(new File(fileOrDirectory, file));
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Shows the cached bitmap for currentSide and cardIndex when one exists. Otherwise it hides
     * the image and requests it, and fetchCardImage later fills the cache and the view. If no
     * holder is selected, nothing happens.
     */
    private void updateCardDetailsUI() {

        Bitmap imageBitmap = null;

        // Look first if the card holder image is already in memory
        if (selectedCardHolder != null && "RectoJPG".equals(currentSide)) {
            // If we asked for Recto
            if (selectedCardHolder.getRectoBitmapsList() != null &&
                    (cardIndex >= 0 && cardIndex < selectedCardHolder.getRectoBitmapsList().size())) {
                imageBitmap = selectedCardHolder.getRectoBitmapsList().get(cardIndex);
            }
        } else if (selectedCardHolder != null && "VersoJPG".equals(currentSide)) {
            // Else if we asked for Verso
            if (selectedCardHolder.getVersoBitmapsList() != null &&
                    (cardIndex >= 0 && cardIndex < selectedCardHolder.getVersoBitmapsList().size())) {
                imageBitmap = selectedCardHolder.getVersoBitmapsList().get(cardIndex);
            }
        }
        // A recycled bitmap is treated like a missing one and falls through to a new request.
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            // Copy the bitmap to avoid being destroyed
            imageBitmap = imageBitmap.copy(imageBitmap.getConfig(), false);
            ImageSource image = ImageSource.bitmap(imageBitmap).tilingDisabled();
            ivCard.setImage(image);
            ivCard.setVisibility(View.VISIBLE);
        } else if (selectedCardHolder != null) {
            // Request image from server
            try {
                // Hide current image
                ivCard.setVisibility(View.GONE);
                // The request uses the current selectedCardHolder and currentSide.
                fetchCardImage();
            } catch (JSONException e) {
                Logger.getAnonymousLogger().log(Level.WARNING, "CardholdersActivity.updateCardDetailsUI", e);
                LogUtils.logInfo("CardHoldersActivity", "RequestCardDetails Image did fail: " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Loads the holders, selects the first one, fills the spinner and starts the first image
     * request. An invalid token opens the session-expired dialog; other failures show the error
     * panel.
     */
    private void fetchCardHolders() throws JSONException {
        if (authorization != null && !authorization.isEmpty() && deviceId != null && !deviceId.isEmpty()) {
            showProgress();
            Call<List<CardHolder>> call = retrofitClient.getApiService().getCardHolders(authorization, deviceId);
            call.enqueue(new Callback<List<CardHolder>>() {
                @Override
                public void onResponse(Call<List<CardHolder>> call, Response<List<CardHolder>> response) {
                    hideProgress();

                    if (response.isSuccessful()) {

                        if (response.body() != null) {
                            // Results are appended to the list, so each successful call adds its
                            // entries after any already present.
                            cardHolders.addAll(response.body());
                        }
                        // Initialize index to 0
                        cardIndex = 0;

                        // An empty response ends here with the toolbar and card number still
                        // hidden and no error shown.
                        if (cardHolders.size() <= 0) {
                            return;
                        }

                        // Init first card holder
                        selectedCardHolder = cardHolders.get(0);
                        // The adapter must be set before selectCurrentCardHolder, so that position
                        // 0 exists in the spinner.
                        populateCardHolderSpinner();
                        selectCurrentCardHolder();
                        updateCardNumberText();

                        try {
                            fetchCardImage();

                            // The review trigger source is recorded only when starting the image
                            // request did not throw.
                            AppPreferences.getInstance().setReviewTriggerSource(ReviewSource.CARD_TP.getSource());

                        } catch (JSONException e) {
                            LogUtils.logInfo("CardHoldersActivity", "RequestCardDetails Image did fail: " + e.getLocalizedMessage());
                        }

                    } else {
                        hideProgress();
                        try {
                            // The error body is converted into RestError with Retrofit's own
                            // converter. A null message makes contains throw, and the generic
                            // catch then shows the error panel.
                            RestError error = retrofitClient.getRetrofit().<RestError>responseBodyConverter(RestError.class, new Annotation[0]).convert(response.errorBody());

                            if (error.getMessage().contains("invalid_token")) {
                                AlertDialogs.showSessionExpiredDialog(getActivity(), getString(R.string.session_bg), getString(R.string.ok));
                            } else {
                                showError();
                            }

                        } catch (IOException ioe) {
                            Logger.getAnonymousLogger().log(Level.WARNING, "requestCardHolders", ioe);
                            showError();
                        } catch (Exception ex) {
                            LogUtils.logInfo("CardHoldersActivity", "requestCardHolder failure can not parse error response: " + ex.getLocalizedMessage());
                            showError();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<CardHolder>> call, Throwable t) {
                    // Network or conversion failures show the error panel.
                    hideProgress();
                    showError();
                }
            });
        }
    }


    /**
     * Requests the images of one side for the selected holder. It decodes and rotates each image,
     * stores the list on the holder for that side, and displays the image at cardIndex if the
     * selection has not changed since the request.
     */
    private void fetchCardImage() throws JSONException {
        if (authorization != null && !authorization.isEmpty() && deviceId != null && !deviceId.isEmpty()) {
            showProgress();
            Call<List<Object>> call = retrofitClient.getApiService().getCardDetails(authorization, deviceId, selectedCardHolder.getNoAdherent(), currentSide);
            // The holder and side are captured at request time, so the response is cached under
            // them even if the user switched before it arrived.
            final CardHolder requestedHolder = selectedCardHolder;
            final String requestedSide = currentSide;

            call.enqueue(new Callback<List<Object>>() {
                @Override
                public void onResponse(Call<List<Object>> call, Response<List<Object>> response) {
                    if (response.isSuccessful()) {
                        hideProgress();
                        if (response.body() != null) {
                            // Convert the response into byte arrays
                            List<byte[]> byteArrays = toByteArrayList(response.body());
                            Bitmap cardImage = null;
                            if (byteArrays != null) {
                                // Get the images list of bitmaps
                                List<Bitmap> bitmapsList = new ArrayList<>();
                                int cardImageIndex = 0;
                                for (byte[] bytes : byteArrays) {

                                    // Prepare the decoding options
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inMutable = false;
                                    Bitmap bitmap = null;
                                    // Decode the bitmap
                                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

                                    // Rotate the bitmap
                                    if (bitmap != null) {
                                        // A positive angle in an Android Matrix rotates clockwise,
                                        // so each card turns 90 degrees. Passing false means no
                                        // mirroring is applied.
                                        bitmap = rotateBitmap(bitmap, 90.0f, false);
                                        bitmapsList.add(bitmap);
                                    }

                                    // cardImageIndex advances for every byte array, decoded or
                                    // not. cardImage therefore follows the response position, and
                                    // stays null if that array did not decode.
                                    if (cardImageIndex == cardIndex) {
                                        // If we found our current card index
                                        cardImage = bitmap;
                                    }
                                    cardImageIndex++;
                                }

                                // If we asked for Recto
                                if ("RectoJPG".equals(requestedSide)) {

                                    // Set the new Bitmap list in the requested CardHolder
                                    requestedHolder.setRectoBitmapsList(bitmapsList);
                                    // If we asked for Verso
                                } else if ("VersoJPG".equals(requestedSide)) {
                                    // Set the new Bitmap list in the requested CardHolder
                                    requestedHolder.setVersoBitmapsList(bitmapsList);
                                }

                                // Holders are compared by reference. When the user has moved to
                                // another holder or side, the result is only cached and the
                                // current view is left alone.
                                if (cardImage != null && requestedHolder == selectedCardHolder
                                        && requestedSide.equals(currentSide)) {
                                    // Display the current bitmap
                                    // Copy the bitmap to avoid being destroyed
                                    cardImage = cardImage.copy(cardImage.getConfig(), false);
                                    ImageSource image = ImageSource.bitmap(cardImage).tilingDisabled();
                                    ivCard.setImage(image);
                                    ivCard.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    } else {
                        // Inform the end user that something went wrong.
                        try {
                            hideProgress();
                            RestError serverError = retrofitClient.getRetrofit().<RestError>responseBodyConverter(RestError.class, new Annotation[0]).convert(response.errorBody());
                            String message = serverError.getMessage();
                            // Unlike the holders request, a null message here leads to the error
                            // panel instead of an exception.
                            if (message != null && message.contains("invalid_token")) {
                                // If session expired, show view
                                AlertDialogs.showSessionExpiredDialog(getActivity(), getString(R.string.session_bg), getString(R.string.ok));
                            } else {
                                // Display error view
                                showError();
                            }
                        } catch (Exception e) {
                            // If the error body cannot be parsed, the failure is only logged and
                            // no error panel appears.
                            Logger.getAnonymousLogger().log(Level.WARNING, "CardholdersActivity.requestCardDetailImage", e);
                            LogUtils.logInfo("CardHoldersActivity", "RequestCardDetails failure can not parse error response: " + e.getLocalizedMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Object>> call, Throwable t) {
                    // A network failure only hides the progress overlay; the image stays hidden
                    // and no error is shown.
                    hideProgress();
                }
            });
        }
    }

    /**
     * Requests the "PDF" variant for the selected holder and writes each returned array to its own
     * file: array 0 goes to Carte_1.pdf, array 1 to Carte_2.pdf, and so on. It then runs the
     * pending action.
     */
    private void fetchCardPdf() throws JSONException {
        if (authorization != null && !authorization.isEmpty() && deviceId != null && !deviceId.isEmpty()) {
            showProgress();
            // Request image as pdf
            Call<List<Object>> call = retrofitClient.getApiService().getCardDetails(authorization, deviceId, selectedCardHolder.getNoAdherent(), "PDF");
            call.enqueue(new Callback<List<Object>>() {
                @Override
                public void onResponse(Call<List<Object>> call, Response<List<Object>> response) {
                    hideProgress();
                    // With a null body nothing is written and the pending action does not run.
                    if (response.body() != null) {
                        // Convert the response into byte arrays
                        List<byte[]> byteArrays = toByteArrayList(response.body());
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < byteArrays.size(); i++) {
                            byte[] bytes = byteArrays.get(i);
                            try {
                                // Prepare destination file
                                File destinationFile = getCardPdfFile(i);

                                if (!destinationFile.exists()) {
                                    destinationFile.createNewFile();
                                }

                                // Write to file
                                OutputStream outputStream = new FileOutputStream(destinationFile, false);
                                outputStream.write(bytes);
                                outputStream.close();

                                files.add(destinationFile);
                            } catch (FileNotFoundException e) {

                                Logger.getAnonymousLogger().log(Level.WARNING, "CardholdersActivity.requestCardDetailsPdf", e);
                                LogUtils.logInfo("CardHoldersActivity", "RequestCardDetails PDF destination file not found: " + e.getLocalizedMessage());

                            } catch (IOException e) {

                                Logger.getAnonymousLogger().log(Level.WARNING, "CardholdersActivity.requestCardDetailsPdf", e);
                                LogUtils.logInfo("CardHoldersActivity", "RequestCardDetails PDF write to file error: " + e.getLocalizedMessage());
                            }
                        }
                        // Runs once all arrays have been processed, including when some writes
                        // failed and were only logged.
                        runPendingAction();
                    }
                }

                @Override
                public void onFailure(Call<List<Object>> call, Throwable t) {
                    hideProgress();
                    showError();
                }
            });
        }
    }

    private void updateCardNumberText() {
        // For example, cardIndex 0 with 3 cards shows "1/3".
        tvCardNumber.setText((cardIndex + 1) + "/" + selectedCardHolder.getNbCartes());
    }

    /**
     * Switching holders clears the PDF files, goes back to the first card and refreshes the image
     * and counter. Reselecting the same holder changes nothing except the spinner position.
     */
    private void onCardHolderSelected(int itemPosition) {

        // Get the new selected card holder
        CardHolder newCardHolder = null;
        if (itemPosition >= 0 && itemPosition < cardHolders.size()) {
            newCardHolder = cardHolders.get(itemPosition);
        }

        // Uses CardHolder.equals, so a selection event for the same holder leaves the PDFs and the
        // index untouched.
        boolean changed = !selectedCardHolder.equals(newCardHolder);

        // Apply the new selected card holder
        selectedCardHolder = newCardHolder;

        if (changed && getActivity() != null) {
            // Reset the PDF directory (clear PDF cards starting from first)
            resetPdfDirectory();
            // Reset the index to 0
            cardIndex = 0;
            // Update the card image for the new selected card holder
            updateCardDetailsUI();
            // Update the card number text
            updateCardNumberText();

        }
        selectCurrentCardHolder();

    }

    /**
     * Opens the current card's PDF in a chooser. If the file does not exist, the intent carries no
     * data.
     */
    private void viewCardPdf() {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File file = getCardPdfFile(cardIndex);

        if (file.exists() && getActivity() != null) {
            // FileProvider returns a content URI for the cached file; the authority must match the
            // provider declared by the app.
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.example.healthcard", file);
            intent.setDataAndType(uri, "application/pdf");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The read grant lets the chosen viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent openIntent = Intent.createChooser(intent, getString(R.string.sante_card_holders_pdf_open_with));

        // The chooser is started only when something resolves it, which avoids an
        // ActivityNotFoundException.
        if (getActivity() != null && openIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(openIntent);
        }
    }

    /**
     * Offers every cached card PDF of the selected holder as attachments to the apps whose package
     * or activity name contains "mail", with one of them as the chooser target and the rest listed
     * as initial intents.
     */
    private void shareCardPdfs() {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        List<Intent> intents = new ArrayList<>();

        if (getActivity() != null) {
            // Check for existence of sharing applications
            List<ResolveInfo> resInfo = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
            if (!resInfo.isEmpty()) {

                // Prepare files to be sent on mail
                ArrayList<Uri> uriList = new ArrayList<>();
                // Builds one URI per card, for indices 0 to getNbCartes() - 1.
                for (int i = 0; i < selectedCardHolder.getNbCartes(); i++) {
                    File file = getCardPdfFile(i);

                    // Get shared uri to file
                    Uri uri = FileProvider.getUriForFile(getActivity(), "com.example.healthcard", file);

                    if (uri != null) {
                        uriList.add(uri);
                    }
                }

                // Process email intents
                for (ResolveInfo info : resInfo) {
                    Intent email = new Intent(Intent.ACTION_SEND_MULTIPLE);

                    // The match is case-insensitive and looks at both the package name and the
                    // activity class name.
                    if (info.activityInfo.packageName.toLowerCase().contains("mail") ||
                            info.activityInfo.name.toLowerCase().contains("mail")) {

                        // Grant read permission to the mail application
                        for (Uri uri : uriList) {
                            // Each selected mail package is granted read access to every
                            // attachment URI explicitly.
                            getActivity().grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        // Set email intent type
                        email.setType("text/plain");
                        // Set the email subject
                        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sante_card_holders_pdf_file_name));
                        // Set the selected mail activity
                        email.setPackage(info.activityInfo.packageName);
                        // Add PDFs as attachments
                        email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                        // Add the new intent to the list
                        intents.add(email);
                    }
                }
                // Dispatch email intent when a mail application was found
                if (!intents.isEmpty()) {
                    // The first mail intent becomes the chooser target and the remaining ones are
                    // passed as initial intents. With three mail apps, one is the target and two
                    // are extras.
                    Intent chooserIntent = Intent.createChooser(intents.remove(0), getString(R.string.sante_card_holders_pdf_send));
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
                    startActivity(chooserIntent);
                }
            }
        }
    }

    /**
     * Only the first element is inspected to decide the shape of the body. A null or empty body
     * gives an empty list.
     */
    private List<byte[]> toByteArrayList(List<Object> objectList) {

        List<byte[]> byteArrays = new ArrayList<>();
        if (objectList != null && objectList.size() > 0) {
            Object item = objectList.get(0);
            // Objects are numbers, parse the whole list
            if (item instanceof Integer || item instanceof Double || item instanceof Float) {
                // A flat list of numbers is treated as a single image.
                byteArrays.add(toByteArray((List<Double>) (List) objectList));
            }
            // Objects are lists of numbers, parse sub-lists
            else if (item instanceof List) {

                for (int i = 0; i < objectList.size(); i++) {

                    byte[] byteArray = toByteArray((List<Double>) objectList.get(i));
                    // Skip missing sub-lists
                    if (byteArray != null) {
                        byteArrays.add(byteArray);
                    }
                }
            }
        }
        return byteArrays;
    }

    /**
     * Each number is converted to an int and then narrowed to a byte, keeping the low 8 bits: 65.0
     * gives 65 and 255.0 gives -1. A null list returns null, which the caller skips.
     */
    private byte[] toByteArray(List<Double> objects) {
        if (objects != null) {
            byte[] buffer = new byte[objects.size()];
            for (int i = 0; i < objects.size(); i++) {
                buffer[i] = (byte) objects.get(i).intValue();
            }
            return buffer;
        }
        return null;
    }

    private void showError() {

        // Callbacks can arrive after the fragment is detached, and requireContext would then
        // throw, so the update is skipped.
        if (getContext() != null && isAdded()) {
            tvError.setText(requireContext().getString(R.string.error_tiers_payant));
            llError.setVisibility(View.VISIBLE);
            buttonsToolbar.setVisibility(View.INVISIBLE);
            tvCardNumber.setVisibility(View.INVISIBLE);
        }
    }

    private void openTiersPayantGuide() {
        Intent intent = new Intent(getActivity(), TiersPayantGuideActivity.class);
        startActivity(intent);
    }

    /**
     * The first names are added in list order, so a spinner position equals the index in
     * cardHolders.
     */
    private void populateCardHolderSpinner() {

        List<String> firstNames = new ArrayList();

        for (CardHolder item : cardHolders) {
            firstNames.add(capitalizeName(item.getPrenom()));
        }

        if (getActivity() != null) {
            ArrayAdapter<String> cardHoldersAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_card_holder, firstNames);
            spCardHolders.setAdapter(cardHoldersAdapter);
        }

        // The toolbar and card number appear only once a holder is selected.
        buttonsToolbar.setVisibility(selectedCardHolder != null ? View.VISIBLE : View.GONE);
        tvCardNumber.setVisibility(selectedCardHolder != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Words are split on single spaces, and empty pieces from repeated spaces are skipped. Each
     * word gets an upper-case first letter and a lower-case rest, followed by one space, so "aBc
     * dEF" becomes "Abc Def " with a trailing space.
     */
    private String capitalizeName(String sentence) {
        StringBuilder name = new StringBuilder();
        for (String s : sentence.split(" ")) {
            if (!s.trim().isEmpty()) {
                name.append(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                name.append(" ");
            }
        }
        return name.toString();
    }

    /**
     * When keepAspect is true, the image is first mirrored horizontally around its center. The
     * rotation is then applied with filtering, and for 90 degrees the result's width and height
     * are swapped.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float angle, boolean keepAspect) {
        Matrix matrix = new Matrix();
        if (keepAspect) {
            matrix.postScale(-1, 1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void setupListeners() {

        bPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewCardPdf();
            }
        });

        bEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCardByEmail();
            }
        });

        spCardHolders.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onCardHolderSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing here
            }
        });

        setupSwipeListener();

        // At or below the minimum scale the swipe listener is reinstalled. When zoomed in, it is
        // removed so that touches go only to the image view's own pan and zoom handling.
        ivCard.setOnStateChangedListener(new SubsamplingScaleImageView.DefaultOnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                if (newScale <= ivCard.getMinScale()) {
                    // Enable swipe only when image is not zoomed
                    setupSwipeListener();
                } else {
                    // Disable swipe when image is zoomed
                    disableSwipe();
                }
            }
        });
    }

    /**
     * Sets the pending action before any download, so the PDF callback knows to open the current
     * card. If that card's file already exists, it opens at once.
     */
    private void previewCardPdf() {

        ContextExtensionsKt.trackEvent(
                requireContext(),
                getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_third_party_payer_card_pdf),
                getString(R.string.zentatix_chapter1_key_contracts),
                getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_visualize_third_party_payer_card)
        );


        pendingAction = PDF_ACTION;

        // If the current card has already been downloaded
        if (getCardPdfFile(cardIndex).exists()) {
            // Just open the pdf file
            runPendingAction();
        } else {
            // Download pdf
            try {
                fetchCardPdf();
            } catch (JSONException e) {
                Logger.getAnonymousLogger().log(Level.WARNING, "CardholdersActivity.onPdfClicked", e);
                LogUtils.logInfo("CardHoldersActivity", "RequestCardDetails PDF to preview did fail: " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Only Carte_1.pdf is checked, because one PDF download writes the files of all cards
     * together.
     */
    private void sendCardByEmail() {

        ContextExtensionsKt.trackEvent(
                requireContext(),
                getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_third_party_payer_card_email),
                getString(R.string.zentatix_chapter1_key_contracts),
                getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_visualize_third_party_payer_card)
        );

        pendingAction = EMAIL_ACTION;

        // If PDF already exists
        if (getCardPdfFile(0).exists()) {
            // Just launch the email activity
            runPendingAction();
        } else {
            // Download PDF
            try {
                fetchCardPdf();
            } catch (JSONException e) {
                Logger.getAnonymousLogger().log(Level.WARNING, "CardholdersActivity.onEmailClicked", e);
                LogUtils.logInfo("CardHoldersActivity", "RequestCardDetails PDF to send by mail did fail: " + e.getLocalizedMessage());
            }

        }
    }

    /**
     * Swiping down shows the front, swiping up shows the back, swiping left goes to the next card
     * and swiping right to the previous one. Each call installs a new listener.
     */
    private void setupSwipeListener() {
        ivCard.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void swipeDown() {
                sb.setPushedButtonIndex(RECTO_INDEX);
                onSideSelected(RECTO_INDEX);
            }

            @Override
            public void swipeLeft() {
                // Only update when user did not reach end of the list
                if (cardIndex < selectedCardHolder.getNbCartes() - 1) {
                    cardIndex++;
                    updateCardNumberText();
                    // Refresh the image if needed
                    updateCardDetailsUI();
                }
            }

            @Override
            public void swipeRight() {
                // Only update when user did not reach start of the list
                if (cardIndex > 0) {
                    cardIndex--;
                    updateCardNumberText();
                    // Refresh the image if needed
                    updateCardDetailsUI();
                }
            }

            @Override
            public void swipeUp() {
                sb.setPushedButtonIndex(VERSO_INDEX);
                onSideSelected(VERSO_INDEX);
            }
        });
    }

    private void disableSwipe() {
        ivCard.setOnTouchListener(null);
    }

    @Override
    public void onSideSelected(int index) {
        // The image refreshes only when the side really changes; indices other than 0 and 1 are
        // ignored.
        boolean refresh = false;
        if (index == RECTO_INDEX && !currentSide.equals("RectoJPG")) {
            currentSide = "RectoJPG";
            refresh = true;
        } else if (index == VERSO_INDEX && !currentSide.equals("VersoJPG")) {
            currentSide = "VersoJPG";
            refresh = true;
        }
        if (refresh) {
            updateCardDetailsUI();
        }
    }

    private void createPdfDirectory() {
        // mkdirs also creates missing parent directories, and its result is ignored.
        new File(getPdfDirectoryPath()).mkdirs();
    }

    private void clearPdfDirectory() {
        deleteRecursively(new File(getPdfDirectoryPath()));
    }

    private void resetPdfDirectory() {
        // Clearing and then recreating the folder leaves an empty PDF directory.
        clearPdfDirectory();
        createPdfDirectory();
    }

    /**
     * Sets the parent activity host.
     *
     * @param host The parent activity host.
     */
    public void setActivityHost(ToolbarHost host) {
        activityHost = host;
    }

    /**
     * Returns the canonical cache directory followed by "/PDFs/". Without an activity, or when
     * resolving the path throws IOException, it returns an empty string.
     */
    private String getPdfDirectoryPath() {
        try {
            String path = "";
            if (getActivity() != null) {
                path = getActivity().getCacheDir().getCanonicalPath() + "/PDFs/";
            }
            return path;
        } catch (IOException e) { }
        return "";
    }

    private String getCardPdfPath(int index) {
        // The index is zero-based while file numbers start at 1, so index 0 maps to "Carte_1.pdf".
        String fileName = "Carte_" + (index + 1) + ".pdf";
        return getPdfDirectoryPath() + fileName;
    }

    private File getCardPdfFile(int index) {
        return new File(getCardPdfPath(index));
    }

    /**
     * pendingAction is not reset here, so it keeps its value until the next button press.
     */
    private void runPendingAction() {
        if (getActivity() != null) {
            if (pendingAction.equals(PDF_ACTION)) {
                viewCardPdf();
            } else if (pendingAction.equals(EMAIL_ACTION)) {
                shareCardPdfs();
            }
        }
    }
}
