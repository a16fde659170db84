/*
 * A fixed set of contact-screen states, each a singleton subclass that carries an int code:
 * Initial is 0, Loading is 1 and Success is 2. Each subclass has a private constructor and one
 * static instance, so a state can be checked by reference or by its code.
 */
package app.ui.contact;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ContactState {

    public static final class Initial extends ContactState {
        /**
         * The private constructor makes this the only Initial instance, so == comparison is
         * reliable.
         */
        public final static Initial instance = new Initial();

        private Initial() {
            super(0, null);
        }

    }

    public static final class Loading extends ContactState {
        public final static Loading instance = new Loading();

        private Loading() {
            super(1, null);
        }
    }

    public static final class Success extends ContactState {
        public final static Success instance = new Success();

        private Success() {
            super(2, null);
        }

    }


    private final int code;

    private ContactState(int i) {
        this.code = i;
    }

    public /* synthetic */ ContactState(int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(i);
    }

    public final int getCode() {
        return this.code;
    }
}
