package welmevio.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ItemGuide;

import java.util.List;
import java.util.Map;

/**
 * Adapteur de la pager des pages guides
 */

public class GuidePagerAdapter extends PagerAdapter {

	/**
	 * Pages
	 */
	private List<ItemGuide> guides;
	/**
	 * Layout inflater
	 */
	private LayoutInflater inflater;
	/**
	 * Vues animées pour les démarrer
	 */
	private Map<Integer, ImageView> imageViews;

	/**
	 * @param ctx    Context du layout
	 * @param lGuide Liste des pages guides
	 * @param useCounter Vues animées par position
	 */
	public GuidePagerAdapter(Context ctx, List<ItemGuide> lGuide, Map<Integer, ImageView> useCounter) {
		this.guides = lGuide;
		// The map is shared with the caller and keyed by page position. Entries are added on
		// instantiate and removed on destroy, so it holds only live pages.
		this.imageViews = useCounter;
		this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Suppression d'un view
	 *
	 * @param container le ViewGroup
	 * @param position  la Position de la view
	 * @param object    l'instance view
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Keeps the shared map limited to pages that still exist.
		imageViews.remove(position);
		container.removeView((LinearLayout) object);
	}

	/**
	 * Retourne le nombre de pages
	 *
	 * @return le nombre de pages
	 */
	@Override
	public int getCount() {
		return guides.size();
	}

	/**
	 * Inflate d'une page guide
	 *
	 * @param container La ViewGroup
	 * @param position  La Position de la view
	 * @return la view résultant de l'inflate du layout
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ItemGuide guide = guides.get(position);
		View itemView = inflater.inflate(R.layout.item_guide_pager, container, false);
		ImageView imageView = itemView.findViewById(R.id.item_guide_image_view);
		// Only page 0 starts its animation here. The resource must be an AnimationDrawable or the
		// cast fails.
		imageView.setImageResource(guide.getAnimationResourceId());
		//Si première page démarre l'animation
		if (position == 0) {
			((AnimationDrawable) imageView.getDrawable()).start();
		}
		container.addView(itemView);
		imageViews.put(position, imageView);
		return itemView;
	}

	/**
	 * @param view Le view courant
	 * @param obj  la clé qui est retourné par le instantiateItem
	 * @return VRAI si view correspond à la clé
	 */
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// The root of item_guide_pager must be a LinearLayout, because this method and destroyItem
		// both cast to it.
		return view.equals((LinearLayout) obj);
	}
}
