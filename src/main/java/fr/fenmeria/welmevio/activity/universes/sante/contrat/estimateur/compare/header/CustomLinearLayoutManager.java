package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.compare.header;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager of the formula comparison list and of the refund detail lists.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
