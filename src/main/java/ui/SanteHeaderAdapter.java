/*
 * ViewPager adapter whose pages are inflated on demand from item_sante_header, filled with the
 * title and body of the item at that position, and added to the container. The page view itself is
 * returned as the page key. destroyItem removes that same view, and isViewFromObject matches pages
 * by identity.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import fr.credit_agricole.fenmeria.welmevio.R;
import sso.webview.SanteHeaderItem;

/**
 * Pages of the health universe's header carousel: a title and a text each.
 */
public class SanteHeaderAdapter extends PagerAdapter {

    private final Context context;
    private final List<SanteHeaderItem> items;

    public SanteHeaderAdapter(Context context, List<SanteHeaderItem> items) {
        this.context = context;
        // The list is kept by reference, and getCount reads its size on each call.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because PagerAdapter requires instantiateItem to add the
        // page to the container itself, as it does just below.
        View page = LayoutInflater.from(context).inflate(R.layout.item_sante_header, container, false);
        SanteHeaderItem item = items.get(position);
        ((TextView) page.findViewById(R.id.sante_header_title_tv)).setText(item.getTitle());
        ((TextView) page.findViewById(R.id.sante_header_body_tv)).setText(item.getBody());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
