/*
 * Binds one contract to a list row with a title, up to three info lines, four colored action tiles
 * and an expandable section whose chevron follows its state. Colors and icons come from the
 * contract's product. Taps on the tiles go to the selection listener as share, edit, delete and
 * open. A tap on the row reports the row's position and its expanded state to the selectable. Rows
 * are created through the shared factory instance.
 */
package contract.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContractUniverseItemBinding;
import app.contract2.ContractEntity;
import app.selection.Selectable;
import app.selection.SelectableListAdapter;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.utils.DrawableUtils;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ContractViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {

	/**
	 * Inflated row views, with one binding per holder, reused each time RecyclerView rebinds the
	 * row.
	 */
	private final ContractUniverseItemBinding binding;

	public ContractViewHolder(final ContractUniverseItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	/**
	 * Called on each rebind, so every click listener is replaced rather than added. The position
	 * is captured by the row click lambda at bind time.
	 */
	public final void bind(final ContractEntity contract, final int position, final Selectable selectable, final SelectableListAdapter.SelectionListener listener) {
		binding.contractUniverseNameTv.setText(contract.getContractTitle());
		binding.contractUniverseNameTv.setTextColor(ContextCompat.getColor(binding.contractUniverseNameTv.getContext(), contract.getProduct().getContractTitleColor()));

		// The product icon and the chevron are both tinted with the product color, so the row's
		// accents match its product.
		final Drawable productDrawable = ContextCompat.getDrawable(binding.contractProductIv.getContext(), contract.getProduct().getIcon());
		binding.contractProductIv.setImageDrawable(DrawableUtils.tintDrawable(productDrawable, ContextCompat.getColor(binding.contractProductIv.getContext(), contract.getProduct().getColor())));
		final Drawable contractTitleDrawable = ContextCompat.getDrawable(binding.expandIv.getContext(), R.drawable.ic_chevron_solid);
		binding.expandIv.setImageDrawable(DrawableUtils.tintDrawable(contractTitleDrawable, ContextCompat.getColor(binding.expandIv.getContext(), contract.getProduct().getColor())));

		// Each info line is hidden with GONE when its text is empty, so the row closes up instead
		// of leaving a blank line. The getters must not return null, or length() throws.
		binding.contractInfo1Tv.setVisibility(contract.getContractInfo1().length() > 0 ? View.VISIBLE : View.GONE);
		binding.contractInfo1Tv.setText(contract.getContractInfo1());

		binding.contractInfo2Tv.setVisibility(contract.getContractInfo2().length() > 0 ? View.VISIBLE : View.GONE);
		binding.contractInfo2Tv.setText(contract.getContractInfo2());

		binding.contractInfo3Tv.setVisibility(contract.getContractInfo3().length() > 0 ? View.VISIBLE : View.GONE);
		binding.contractInfo3Tv.setText(contract.getContractInfo3());

		// The attestation and declare tiles use the product's mosaic color, while the details and
		// manage tiles use the main product color.
		binding.contractAttestationTile.setBackgroundColor(ContextCompat.getColor(binding.contractAttestationTile.getContext(), contract.getProduct().getMosaicColor()));
		// The listener may be null, in which case taps on the tiles are ignored.
		binding.contractAttestationTile.setOnClickListener(v -> {
			if (listener != null) {
				listener.onShare(contract);
			}
		});

		binding.contractDetailsTile.setBackgroundColor(ContextCompat.getColor(binding.contractDetailsTile.getContext(), contract.getProduct().getColor()));
		binding.contractDetailsTile.setOnClickListener(v -> {
			if (listener != null) {
				listener.onEdit(contract);
			}
		});

		binding.contractManageTile.setBackgroundColor(ContextCompat.getColor(binding.contractManageTile.getContext(), contract.getProduct().getColor()));
		binding.contractManageTile.setOnClickListener(v -> {
			if (listener != null) {
				listener.onDelete(contract);
			}
		});

		binding.contractDeclareTile.setBackgroundColor(ContextCompat.getColor(binding.contractDeclareTile.getContext(), contract.getProduct().getMosaicColor()));
		binding.contractDeclareTile.setOnClickListener(v -> {
			if (listener != null) {
				listener.onOpen(contract);
			}
		});

		// Reports this row's position and its expanded state as read at tap time. Nothing happens
		// when selectable is null.
		binding.contractLayout.setOnClickListener(v -> {
			if (selectable != null) {
				selectable.setSelected(position, isExpanded());
			}
		});
	}

	/**
	 * Collapse and expand both set the chevron right away, because onExpansionUpdate does nothing
	 * during the animation.
	 */
	public final void collapse() {
		binding.expandableLayout.collapse();

		updateChevron();
	}

	public final void expand() {
		binding.expandableLayout.expand();

		updateChevron();
	}

	public final boolean isExpanded() {
		return binding.expandableLayout.isExpanded();
	}

	@Override
	public void onExpansionUpdate(float expansionFraction, int state) {
	}

	private void updateChevron() {
		// The rotation comes from the layout's own state rather than a stored flag: 0 degrees when
		// collapsed, 90 when expanded.
		final float destination = !binding.expandableLayout.isExpanded() ? 0.0f : 90.0f;
		binding.expandIv.setRotation(destination);
	}

	public static final class Factory {

		private Factory() {
		}

		/**
		 * Inflates with attachToRoot false because RecyclerView attaches the row itself. The
		 * parent is still passed so its layout params are resolved.
		 */
		public final ContractViewHolder create(final ViewGroup parent) {
			final ContractUniverseItemBinding binding = ContractUniverseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new ContractViewHolder(binding);
		}
	}

	/**
	 * Single shared factory. Its constructor is private, so this is the only instance.
	 */
	public static final Factory factory = new Factory();
}
