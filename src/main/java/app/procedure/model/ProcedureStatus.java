/*
 * Defines the status kinds a procedure can have. Each kind is a single shared instance carrying
 * three color resource ids, in the order dark, light and background. Callers read the ids through
 * the getters.
 */
package app.procedure.model;

import fr.credit_agricole.fenmeria.welmevio.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProcedureStatus {
    private final int backgroundColor;
    private final int darkColor;
    private final int lightColor;

    public static final class BlueStatus extends ProcedureStatus {
        public static final BlueStatus INSTANCE = new BlueStatus();

        private BlueStatus() {
            super(R.color.monitoring_blue_dark, R.color.monitoring_blue_light, R.color.monitoring_blue_background, null);
        }
    }

    public static final class GreenStatus extends ProcedureStatus {
        public static final GreenStatus INSTANCE = new GreenStatus();

        private GreenStatus() {
            super(R.color.monitoring_green_dark, R.color.monitoring_green_light, R.color.monitoring_green_background, null);
        }
    }

    public static final class NoneStatus extends ProcedureStatus {
        public static final NoneStatus INSTANCE = new NoneStatus();

        private NoneStatus() {
            // All three ids are 0, which Android never assigns as a resource id, so this status
            // carries no colors.
            super(0, 0, 0, null);
        }
    }

    /**
     * Reachable only through the public constructor below, whose marker argument only tells the
     * two signatures apart and is ignored.
     */
    private ProcedureStatus(int darkColor, int lightColor, int backgroundColor) {
        this.darkColor = darkColor;
        this.lightColor = lightColor;
        this.backgroundColor = backgroundColor;
    }

    public ProcedureStatus(int darkColor, int lightColor, int backgroundColor, DefaultConstructorMarker marker) {
        this(darkColor, lightColor, backgroundColor);
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getDarkColor() {
        return this.darkColor;
    }

    public final int getLightColor() {
        return this.lightColor;
    }

}
