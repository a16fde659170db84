/*
 * A closed set of screen states: the private constructor allows only the nested Idle, Loading and
 * Failed. Each has one shared INSTANCE, so states can be compared with ==.
 */
package app.state;

public abstract class ViewState {

    private ViewState() {
    }

    public static final class Idle extends ViewState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends ViewState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Failed extends ViewState {
        public static final Failed INSTANCE = new Failed();

        private Failed() {
        }
    }
}
