/*
 * Shows a non-cancelable dialog with an optional message and a progress bar that fills over
 * durationMillis, then closes itself. onCreateDialog inflates dialogView. startCountdown runs a
 * CountDownTimer that ticks every 10 ms; each tick reads dialogView through getDialogView and sets
 * the bar to the elapsed time. When the timer finishes, it dismisses the fragment and calls the
 * DismissListener. onDestroyView cancels any running timer.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import app.di.ViewIds;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import sso.webview.DismissListener;

public final class ProgressDialogFragment extends DialogFragment {
    private final DismissListener callback;
    /**
     * Serves both as the timer length and as the progress bar maximum, so a full bar means the
     * whole duration has elapsed.
     */
    private final int durationMillis;
    private final String message;
    private View dialogView;
    public Map<Integer, View> viewCache;
    private CountDownTimer countDownTimer;

    public ProgressDialogFragment(int durationMillis, String text, DismissListener callback) {
        this.durationMillis = durationMillis;
        this.message = text;
        this.callback = callback;
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Static accessor that the timer's anonymous subclass uses to read dialogView at each tick.
     */
    public static final View getDialogView(ProgressDialogFragment progressDialogFragment) {
        return progressDialogFragment.dialogView;
    }

    public final DismissListener getCallback() {
        return this.callback;
    }

    /**
     * Ticks before onCreateDialog has inflated dialogView find no bar and move nothing, yet the
     * timer still dismisses and calls back.
     */
    public final void startCountdown() {
        View view = this.dialogView;
        ProgressBar progressBar = view == null ? null : (ProgressBar) view.findViewById(ViewIds.progress_bar);
        if (progressBar != null) {
            // The max is the duration in milliseconds. Each onTick below, requested every 10 ms,
            // sets it again, as the bar may not exist yet here, and sets the elapsed time.
            progressBar.setMax(this.durationMillis);
        }
        this.countDownTimer = new CountDownTimer(this.durationMillis, 10L) {
            @Override // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
                View tickView = ProgressDialogFragment.getDialogView(ProgressDialogFragment.this);
                ProgressBar tickProgressBar = tickView == null ? null : (ProgressBar) tickView.findViewById(ViewIds.progress_bar);
                if (tickProgressBar != null) {
                    tickProgressBar.setMax(ProgressDialogFragment.this.durationMillis);
                    // Progress is the elapsed time: with a 3000 ms duration and 1200 ms left, the
                    // bar is set to 1800 of 3000.
                    tickProgressBar.setProgress((int) (ProgressDialogFragment.this.durationMillis - millisUntilFinished));
                }
            }

            @Override // android.os.CountDownTimer
            public void onFinish() {
                // Dismiss runs before the callback, so the listener is notified once the dialog is
                // already closing.
                ProgressDialogFragment.this.dismiss();
                ProgressDialogFragment.this.getCallback().onDismiss();
            }
        }.start();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_progessing_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(this.dialogView);
        // Back presses and outside taps cannot close the dialog; within this class, only the
        // timer's finish dismisses it.
        setCancelable(false);
        // An empty message leaves the layout's own text in dialog_text.
        if (this.message.length() > 0) {
            View view = this.dialogView;
            RobotoTextView textView = view == null ? null : (RobotoTextView) view.findViewById(ViewIds.dialog_text);
            if (textView != null) {
                textView.setText(this.message);
            }
        }
        AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Cancelling stops pending ticks and the finish, so no dismiss or callback happens after
        // the view is gone. Clearing the field makes a repeat call do nothing.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
