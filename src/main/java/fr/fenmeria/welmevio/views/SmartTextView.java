package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * Text view of the declaration form whose texts may hold links: the links can be tapped.
 */
public class SmartTextView extends RobotoTextView {

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
