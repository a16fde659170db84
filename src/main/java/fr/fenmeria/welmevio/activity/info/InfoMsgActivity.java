package fr.fenmeria.welmevio.activity.info;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.views.RobotoTextView;

/**
 * Shows the message passed in the "msg" extra (e.g. the declaration unavailability notice); the
 * button closes the screen.
 */
public class InfoMsgActivity extends SessionActivity {

    @BindView(R.id.act_info_msg)
    RobotoTextView splashMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_msg);
        ButterKnife.bind(this);
        String msg = getIntent().getStringExtra("msg");
        if (msg != null) {
            splashMsg.setText(msg);
        }
    }

    public void onButt1Click() {
        finish();
    }
}
