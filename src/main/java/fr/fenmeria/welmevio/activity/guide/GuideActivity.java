package fr.fenmeria.welmevio.activity.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ItemGuide;

/**
 * Guide shown as swipeable pages: a picture, a header and a text each. Subclasses fill guides in
 * setupGallery(); the close button ends the guide.
 */
public class GuideActivity extends AppCompatActivity {

    protected List<ItemGuide> guides = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setupGallery();
        ViewPager pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new GuidePagerAdapter());
        findViewById(R.id.guide_close_btn).setOnClickListener(v -> finish());
    }

    /** Fills guides with the pages to show. */
    protected void setupGallery() {
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guide_page, container, false);
            ItemGuide item = guides.get(position);
            ((TextView) page.findViewById(R.id.guide_header_tv)).setText(item.getHeaderText());
            ((TextView) page.findViewById(R.id.guide_description_tv)).setText(item.getDescriptionText());
            ImageView image = page.findViewById(R.id.guide_image_iv);
            if (item.getAnimationResourceId() != null) {
                image.setImageResource(item.getAnimationResourceId());
            } else {
                image.setVisibility(View.GONE);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
