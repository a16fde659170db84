package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * A two-segment toggle: setButtons names the segments (index 0 on the left, 1 on the right), one
 * segment is pushed at a time, and a tap on a segment pushes it and tells the listener its index.
 */
public class SegmentedButton extends LinearLayout {

    public interface SegmentedButtonListener {
        void onSideSelected(int index);
    }

    private final TextView[] buttons = new TextView[2];
    private int pushedButtonIndex = 0;
    private SegmentedButtonListener listener;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(v -> onButtonClicked(index));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            buttons[i] = button;
        }
        updateButtons();
    }

    public void setButtons(String left, String right) {
        buttons[0].setText(left);
        buttons[1].setText(right);
    }

    public void setOnClickListener(SegmentedButtonListener listener) {
        this.listener = listener;
    }

    public int getPushedButtonIndex() {
        return pushedButtonIndex;
    }

    public void setPushedButtonIndex(int index) {
        pushedButtonIndex = index;
        updateButtons();
    }

    private void onButtonClicked(int index) {
        setPushedButtonIndex(index);
        if (listener != null) {
            listener.onSideSelected(index);
        }
    }

    private void updateButtons() {
        for (int i = 0; i < buttons.length; i++) {
            boolean pushed = i == pushedButtonIndex;
            buttons[i].setSelected(pushed);
            buttons[i].setBackgroundColor(ContextCompat.getColor(getContext(),
                    pushed ? R.color.segmented_button_pushed : R.color.segmented_button_idle));
            buttons[i].setTextColor(ContextCompat.getColor(getContext(),
                    pushed ? R.color.segmented_button_pushed_text : R.color.segmented_button_idle_text));
        }
    }
}
