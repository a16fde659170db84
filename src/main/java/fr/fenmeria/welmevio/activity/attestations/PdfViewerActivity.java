/*
 * Displays a PDF and offers share and print from the toolbar. The source is either an attestation
 * downloaded by AttestationsActivity, found by its cdDocAts code, or a filePath that may name an
 * app asset, which is copied to cache before use. The clicked attestation arrives as a sticky
 * ItemAttestationHolder on EventBus. It supplies the print label and lets the up arrow delete the
 * downloaded file, and onPause removes all sticky events.
 */
package fr.fenmeria.welmevio.activity.attestations;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.review.ReviewSource;
import app.util.ContextExtensionsKt;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import org.greenrobot.eventbus.EventBus;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.model.ItemAttestation;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.AttachmentUtils;

import print.ItemAttestationHolder;

import java.io.File;

/**
 * Used to show a downloaded Pdf file :
 * - Create an intent with parameters :
 * cdDocAts => code of a downloaded attestation
 * <p>
 * OR
 * <p>
 * filePath => path of the file, or of the android asset file
 * IS_FROM_ASSETS_EXTRA => extra receive true if file from assets
 */

public class PdfViewerActivity extends SessionActivity {

    @BindView(R.id.layout_toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.layout_toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.pdf_view)
    protected PDFView pdfView;

    /**
     * These fields come from the launch extras. A non-empty cdDocAts takes priority over filePath,
     * and fromAssets says whether filePath names an asset.
     */
    private String cdDocAts;
    private String filePath;
    private boolean fromAssets;

    /**
     * Row data from the sticky holder. It is null when the viewer was opened without a holder, or
     * recreated after onPause removed it.
     */
    private ItemAttestation attestation;

    private void readIntentExtras() {
        final Intent intent = getIntent();
        cdDocAts = intent.getStringExtra("cdDocAts");
        filePath = intent.getStringExtra("filePath");
        fromAssets = intent.getBooleanExtra("IS_FROM_ASSETS_EXTRA", false);
    }

    /**
     * Deletes the file only when a holder was received. A viewer opened by file path never deletes
     * its file.
     */
    protected void deleteAndGoBack() {
        if (attestation != null) {
            AttachmentUtils.deleteAttestation(attestation.getCdDocAts(), this);
        }
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder is read before the layout is set, so the field is ready for the menu
        // handlers.
        if (EventBus.getDefault().getStickyEvent(ItemAttestationHolder.class) != null) {
            attestation = EventBus.getDefault().getStickyEvent(ItemAttestationHolder.class).attestation;
        }

        // FLAG_SECURE keeps the document out of screenshots, screen recordings and the recent-apps
        // thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_pdf_viewer);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        toolbar.setBackgroundColor(getResources().getColor(R.color.attestations_dark));
        toolbarTitle.setText(getString(R.string.title_activity_pdf_viewer));
        toolbarTitle.setGravity(Gravity.CENTER);

        readIntentExtras();

        PDFView.Configurator configurator;

        // When neither extra is set, nothing is loaded and the view stays empty.
        if (!TextUtils.isEmpty(cdDocAts)) {
            File attestation = AttachmentUtils.attestationFile(cdDocAts, this);
            configurator = pdfView.fromFile(attestation);
            configurator.load();
        } else if (!TextUtils.isEmpty(filePath)) {
            File file;
            if (fromAssets) {
                file = ContextExtensionsKt.copyAssetToCache(this, filePath);
            } else {
                file = new File(filePath);
            }
            configurator = pdfView.fromFile(file);
            configurator.load();

        }
        AppPreferences.getInstance().setReviewTriggerSource(ReviewSource.ATTESTATION.getSource());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share_file, menu);
        inflater.inflate(R.menu.menu_print_file, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Share uses the attestation file whenever a holder or a code is present, and only otherwise
     * the path. Print follows the same order, but only a holder yields a label: product 12 with
     * code ABC gives the print string followed by "12_ABC". Without a holder, the label stays
     * empty.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        File file = null;
        String label = "";
        switch (item.getItemId()) {
            case android.R.id.home:
                deleteAndGoBack();
                return true;
            case R.id.menu_share:
                if (attestation != null || !TextUtils.isEmpty(cdDocAts)) {
                    ContextExtensionsKt.shareFile(this, AttachmentUtils.attestationFile(cdDocAts, this), "application/pdf");
                } else if (!TextUtils.isEmpty(filePath)) {
                    if (fromAssets) {
                        File toShare = ContextExtensionsKt.copyAssetToCache(this, filePath);
                        ContextExtensionsKt.shareFile(this, toShare, "application/pdf");
                    } else {
                        File toShare = new File(filePath);
                        ContextExtensionsKt.shareFile(this, toShare, "application/pdf");
                    }
                }
                return true;
            case R.id.menu_print:

                if (attestation != null) {
                    file = AttachmentUtils.attestationFile(cdDocAts, this);
                    label = getString(R.string.ga_attestation_pdf_print).concat(attestation.getCdPdt() + "_" + cdDocAts);

                } else if (!TextUtils.isEmpty(cdDocAts)) {
                    file = AttachmentUtils.attestationFile(cdDocAts, this);
                } else if (!TextUtils.isEmpty(filePath)) {
                    if (fromAssets) {
                        file = ContextExtensionsKt.copyAssetToCache(this, filePath);
                    } else {
                        file = new File(filePath);
                    }
                }
                AttachmentUtils.printFile(this, file, label);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Removes the holder once the viewer pauses, so a viewer opened later does not pick up a stale
     * attestation.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().removeAllStickyEvents();
    }
}
