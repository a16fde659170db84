/*
 * Loads the survey page into a WebView with JavaScript and DOM storage turned on, and keeps
 * navigation inside the view. It records today's date through InvestigationActivity.saveTodayDate
 * and reads the address from ReimbursementUtils.questionnaireUrl. The back key walks back through
 * the page history before it leaves the screen.
 */
package fr.fenmeria.welmevio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.dialog.InvestigationActivity;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;

/**
 * The satisfaction survey, opened from InvestigationActivity after a "yes". It shows the
 * questionnaire URL that ReimbursementUtils.shouldShowInvestigation read from the home model.
 */
public class QuestionnaireActivity extends SessionActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);

        toolbar = findViewById(R.id.layout_toolbar);
        toolbarTitle = findViewById(R.id.layout_toolbar_title);
        webView = findViewById(R.id.questionnaire_webview);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(getString(R.string.questionnaire_title));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));

        // The "yes" answer is dated when the survey opens, so the yearly check in
        // ReimbursementUtils.shouldShowInvestigation counts from this day.
        InvestigationActivity.saveTodayDate();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // A null or empty URL leaves the WebView blank, and no load is attempted.
        if (!TextUtils.isEmpty(ReimbursementUtils.questionnaireUrl)) {
            webView.loadUrl(ReimbursementUtils.questionnaireUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited inside the survey; the activity closes only
        // once the WebView has no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen at once, without walking the page history that the back
        // key uses.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
