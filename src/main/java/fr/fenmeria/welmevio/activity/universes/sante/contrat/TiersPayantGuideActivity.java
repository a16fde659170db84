/*
 * Runs the shared guide screen with items from GuideItemsProvider and a secure window flag.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import android.os.Bundle;
import android.view.WindowManager;

import fr.fenmeria.welmevio.activity.guide.GuideActivity;
import fr.fenmeria.welmevio.utils.GuideItemsProvider;

public class TiersPayantGuideActivity extends GuideActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  protected void setupGallery() {
    // Replaces the inherited guides with the list GuideItemsProvider builds for this activity.
    this.guides = new GuideItemsProvider(this).buildGuides();
  }
}
