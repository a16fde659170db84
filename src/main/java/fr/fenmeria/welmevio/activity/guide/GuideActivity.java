package fr.fenmeria.welmevio.activity.guide;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ItemGuide;
import welmevio.ui.GuidePagerAdapter;

/**
 * Guide shown as swipeable animated pages (GuidePagerAdapter), with the header and text of the
 * page showing under them. Subclasses fill guides in setupGallery(); the close button ends the
 * guide.
 */
public class GuideActivity extends AppCompatActivity {

    protected List<ItemGuide> guides = new ArrayList<>();
    /** The pages' animated images by position, kept by the adapter while the page exists. */
    private final Map<Integer, ImageView> animatedViews = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setupGallery();
        ViewPager pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new GuidePagerAdapter(this, guides, animatedViews));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        findViewById(R.id.guide_close_btn).setOnClickListener(v -> finish());
        showPage(0);
    }

    /** Fills guides with the pages to show. */
    protected void setupGallery() {
    }

    /** Shows the page's header and text and starts its animation (the adapter starts the first). */
    private void showPage(int position) {
        ItemGuide item = guides.get(position);
        ((TextView) findViewById(R.id.guide_header_tv)).setText(item.getHeaderText());
        ((TextView) findViewById(R.id.guide_description_tv)).setText(item.getDescriptionText());
        ImageView image = animatedViews.get(position);
        if (image != null) {
            ((AnimationDrawable) image.getDrawable()).start();
        }
    }
}
