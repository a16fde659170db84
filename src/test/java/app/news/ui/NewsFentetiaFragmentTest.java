/*
 * Opens the health magazine option and checks that its feed's adapter holds three items, shown in
 * date and title order with nothing mentioning "Couple". It then taps one article's row and checks
 * the article page's texts and the HTML its web view was given. Finally it taps the terms link and
 * checks the browser intent it starts.
 */
package app.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;

import map.TalveZoMapFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The health magazine: the feed's articles, one article's page, the publisher's terms. */
@RunWith(RobolectricTestRunner.class)
public class NewsFentetiaFragmentTest extends AppTest {

    @Test
    public void theFeedsArticlesShowButThePsychoSexoOneAndAnArticleOpensWithItsText() throws Exception {
        UniversesActivity health = TalveZoMapFragmentTest.openHealthOption(R.id.services_sante, "Santé Magazine");
        RecyclerView articles = health.findViewById(R.id.all_news_rv);
        // shownTexts walks only visible text views, in layout order, so the joined line lets the
        // prefix check prove the order: date, title, date, title.
        String list = String.join("|", shownTexts(articles));
        assertEquals(3, articles.getAdapter().getItemCount());
        assertTrue(list, list.startsWith("Jeudi 10 décembre 2026|Cinq réflexes pour bien manger en hiver|Mardi 8 décembre 2026|Écrans et sommeil"));
        assertFalse(list, list.contains("Couple"));

        // The search matches the title's own text view, not the row that holds the click listener.
        java.util.ArrayList<android.view.View> title = new java.util.ArrayList<>();
        articles.findViewsWithText(title, "Écrans et sommeil : ce qu'il faut savoir", android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View row = title.get(0);
        // The walk climbs parents until one has a click listener, which is the tappable row around
        // the title.
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        // Settling lets the tap's fragment transaction and the article's loading finish before the
        // page is read.
        StartApp.settle();

        String page = texts(health);
        assertTrue(page, page.contains("Écrans et sommeil : ce qu'il faut savoir"));
        assertTrue(page, page.contains("Julie Martin"));
        // The article fragment is found by type among the activity's fragments; get() throws if
        // none is there.
        android.view.View article = health.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.ui.news.NewsFragment).findFirst().get().requireView();
        WebView text = article.findViewById(R.id.news_webview);
        // The shadow records the HTML handed to loadDataWithBaseURL, so the body text is checked
        // there rather than in the view tree.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("La lumière bleue retarde l'endormissement."));

        article.findViewById(R.id.CGU_tv).performClick();
        Intent terms = shadowOf(health).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.santemagazine.fr/conditions-generales-dutilisation-201371", terms.getDataString());
    }
}
