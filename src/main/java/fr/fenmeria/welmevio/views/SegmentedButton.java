/*
 * A horizontal LinearLayout whose children are rebuilt by setButtons. Its state is pushedIndex
 * plus each child's selected flag, which the background drawable and text colour list read. Call
 * setButtons before setPushedButtonIndex, because setButtons removes the old children and resets
 * the index to -1.
 */
package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * A row of side-by-side buttons of which exactly one is pushed. A tap pushes the tapped button and
 * tells the listener its index; setPushedButtonIndex pushes one without telling the listener.
 */
public class SegmentedButton extends LinearLayout {

    public interface SegmentedButtonListener {
        void onSideSelected(int index);
    }

    private SegmentedButtonListener listener;
    /**
     * -1 means no button is pushed, which is the state right after setButtons.
     */
    private int pushedIndex = -1;

    public SegmentedButton(Context context) {
        super(context);
        // Every constructor forces horizontal orientation, whatever the layout XML says.
        setOrientation(HORIZONTAL);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the buttons by one button per label, in the given order; none is pushed.
     */
    public void setButtons(String... labels) {
        removeAllViews();
        pushedIndex = -1;
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            Button button = new Button(getContext());
            button.setText(labels[i]);
            button.setGravity(Gravity.CENTER);
            button.setAllCaps(false);
            button.setBackgroundResource(R.drawable.segmented_button_background);
            button.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.segmented_button_text));
            // The selection is updated before the listener runs, so getPushedButtonIndex already
            // returns index inside onSideSelected.
            button.setOnClickListener(v -> {
                setPushedButtonIndex(index);
                if (listener != null) {
                    listener.onSideSelected(index);
                }
            });
            // Zero width with weight 1 gives every button the same width; with three labels, each
            // takes a third of the row.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * The index is not range-checked: with three buttons, -1 or 5 deselects all of them while
     * pushedIndex still stores that value.
     */
    public void setPushedButtonIndex(int index) {
        pushedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public int getPushedButtonIndex() {
        return pushedIndex;
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type; it sets no click
     * listener on the row itself.
     */
    public void setOnClickListener(SegmentedButtonListener listener) {
        this.listener = listener;
    }
}
