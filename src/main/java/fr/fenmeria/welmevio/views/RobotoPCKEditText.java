package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import listeners.BackKeyListener;
import listeners.DoneActionListener;
import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * This class is used to load robotofont file from assets
 */
public class RobotoPCKEditText extends EditText {

	/**
	 * Both listeners are optional until set through the setters below.
	 */
	DoneActionListener doneListener;
	BackKeyListener backListener;

	public RobotoPCKEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Unlike the sibling views, the font is applied in edit mode too.
		applyFont(attrs);
	}

	private void applyFont(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RobotoView);
			String fontName = typedArray.getString(0);
			if (fontName != null) {
				Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
				setTypeface(myTypeface);
			}
			typedArray.recycle();
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.TextView#onEditorAction(int)
	 */
	@Override
	public void onEditorAction(int actionCode) {
		// Default editor handling runs first; the done listener is called only for IME_ACTION_DONE
		// and only if it is set.
		super.onEditorAction(actionCode);

		if(actionCode == EditorInfo.IME_ACTION_DONE){
			if(null != doneListener){
				doneListener.onActionDone();
			}
		}
	}



	/* (non-Javadoc)
	 * @see android.widget.EditText#onKeyPreIme(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {

		if(keyCode == KeyEvent.KEYCODE_BACK && null != backListener){
			// When backListener is set, the back key is passed to it. Returning true
			// consumes the key, so the default IME handling does not run.
			backListener.onActionBack();
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}


	/**
	 * @param Listener will be notify to get done action
	 */
	public void setOnActionDoneListner(DoneActionListener Listener){
		doneListener = Listener;
	}


	/**
	 * @param Listener will be notify to get back key action
	 */
	public void setOnActionBckListner(BackKeyListener Listener){
		backListener = Listener;
	}
}
