/*
 * Exposes one generated view id as a plain static constant under this package.
 */
package app.ids;

import fr.credit_agricole.fenmeria.welmevio.R;

public final class ViewTreeIds {
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
}
