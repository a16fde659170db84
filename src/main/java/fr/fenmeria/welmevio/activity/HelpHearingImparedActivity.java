/*
 * Shows a static help layout under a toolbar with the transversal dark colour and an up arrow.
 * Tapping up finishes the activity and returns to the screen that opened it; other menu items go
 * to the superclass.
 */
package fr.fenmeria.welmevio.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Help page of the hearing-impaired access, opened from AccessibilityFragment: explains how the
 * deaf and hard-of-hearing service works.
 */
public class HelpHearingImparedActivity extends SessionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_hearing_impared);

        Toolbar toolbar = findViewById(R.id.layout_toolbar);
        TextView toolbarTitle = findViewById(R.id.layout_toolbar_title);

        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, because this line dereferences the action bar
        // without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(getString(R.string.help_hearing_impaired_toolbar_title));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
