/*
 * Base fragment that takes its hosting activity as a TCPrivacyCenter when created and holds a
 * click listener that is set from outside.
 */
package app.consent;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.privacy.TCPrivacyCenter;

public abstract class PrivacyFragment extends Fragment {
    protected View.OnClickListener clickListener;
    protected TCPrivacyCenter privacyCenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast throws ClassCastException unless the host activity is a TCPrivacyCenter, and
        // privacyCenter stays null until onCreate runs.
        this.privacyCenter = (TCPrivacyCenter) getActivity();
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
