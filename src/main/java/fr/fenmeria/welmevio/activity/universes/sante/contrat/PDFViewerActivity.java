/*
 * Displays a PDF file from local storage full screen under a toolbar with up and home actions.
 * onCreate binds the views, styles the toolbar, and loads the file whose path arrives in the
 * argPdfFilePath intent extra.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;

import java.io.File;

public class PDFViewerActivity extends SessionActivity {
  @BindView(R.id.layout_toolbar)
  Toolbar toolbar;

  @BindView(R.id.layout_toolbar_title)
  TextView toolbarTitle;

  @BindView(R.id.pdf_view)
  PDFView pdfView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before the layout is shown so the PDF never appears in screenshots or the recent-apps
    // preview.
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.activity_pdf_viewer);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setBackgroundColor(getResources().getColor(R.color.univers_sante_light));
    toolbarTitle.setText(getString(R.string.title_activity_pdf_viewer));
    toolbarTitle.setGravity(Gravity.CENTER);
    // Callers must supply argPdfFilePath; its value is opened as a local File.
    String pdfFilePath = getIntent().getExtras().getString("argPdfFilePath");
    File pdfFile = new File(pdfFilePath);
    pdfView.fromFile(pdfFile)
      .load();

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar up arrow behaves the same as the back button.
      case android.R.id.home:
        onBackPressed();
        return true;
      case R.id.menu_home:
        openHomeActivity();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void openHomeActivity() {
    Intent intent = new Intent(this, HomeActivity.class);
    // CLEAR_TOP with SINGLE_TOP returns to an existing HomeActivity, finishing the activities
    // above it and reusing that instance instead of creating another.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }
}
