/*
 * Fills the activity's toolbar, title and three tab-button fields from its layout, and routes
 * clicks on the tab buttons to the activity's tab handlers. unbind undoes all of it. Each tab view
 * is looked up once, cast into its field, kept for unbind and given a listener that drops rapid
 * repeat clicks. unbind nulls the activity's fields, strips the listeners, and throws if run
 * twice.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;

public class NumUtilsActivity_ViewBinding implements Unbinder {

    private NumUtilsActivity target;
    private View fenmeriaTabView;
    private View emergencyTabView;
    private View hearingImpairedView;

    public NumUtilsActivity_ViewBinding(NumUtilsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The view is first fetched untyped, so the same reference can both be cast for the field
        // and carry the listener. castView throws if the view is not a RobotoButton.
        View buttOnfletFenmeriaView = Utils.findRequiredView(source, R.id.act_num_utils_onglet1, "field 'buttOnfletFenmeria' and method 'onOngletNumFenmeriaClicked'");
        target.buttOnfletFenmeria = Utils.castView(buttOnfletFenmeriaView, R.id.act_num_utils_onglet1, "field 'buttOnfletFenmeria'", RobotoButton.class);
        fenmeriaTabView = buttOnfletFenmeriaView;
        buttOnfletFenmeriaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is dropped.
                target.onOngletNumFenmeriaClicked();
            }
        });
        View buttOnfletEmergencyView = Utils.findRequiredView(source, R.id.act_num_utils_onglet2, "field 'buttOnfletEmergency' and method 'onOngletNumEmergencyClicked'");
        target.buttOnfletEmergency = Utils.castView(buttOnfletEmergencyView, R.id.act_num_utils_onglet2, "field 'buttOnfletEmergency'", RobotoButton.class);
        emergencyTabView = buttOnfletEmergencyView;
        buttOnfletEmergencyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOngletNumEmergencyClicked();
            }
        });
        View hearingButtonView = Utils.findRequiredView(source, R.id.act_num_bt_hearing_impaired, "field 'hearingImpairedButton' and method 'onHearingImpairedClicked'");
        target.hearingImpairedButton = Utils.castView(hearingButtonView, R.id.act_num_bt_hearing_impaired, "field 'hearingImpairedButton'", ImageButton.class);
        hearingImpairedView = hearingButtonView;
        hearingButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHearingImpairedClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the activity's fields can still be cleared after
        // this.target is set to null.
        NumUtilsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.buttOnfletFenmeria = null;
        target.buttOnfletEmergency = null;
        target.hearingImpairedButton = null;

        // Removing the listeners is what stops clicks from reaching the activity, since each
        // listener holds the constructor's captured target rather than this field.
        fenmeriaTabView.setOnClickListener(null);
        fenmeriaTabView = null;
        emergencyTabView.setOnClickListener(null);
        emergencyTabView = null;
        hearingImpairedView.setOnClickListener(null);
        hearingImpairedView = null;
    }
}
