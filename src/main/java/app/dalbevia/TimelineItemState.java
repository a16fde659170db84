package app.dalbevia;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the tele-consultation screen shows: its main text and the "prescription and report" text
 * (highlighted parts coloured), the message of the countdown dialog, whether the worldwide
 * assistance logos are shown (not the France variant) and whether "talk to a doctor" opens the
 * in-app contact panel (France variant) rather than dialling the provider's number.
 */
public final class TimelineItemState {
    private final boolean mondialAssistanceVisible;
    private final CharSequence mainText;
    private final CharSequence prescriptionReportText;
    private final String progressMessage;
    private final boolean doctorContactInApp;

    public TimelineItemState(boolean mondialAssistanceVisible, CharSequence mainText, CharSequence prescriptionReportText,
                             String progressMessage, boolean doctorContactInApp) {
        Intrinsics.checkNotNullParameter(mainText, "mainText");
        Intrinsics.checkNotNullParameter(prescriptionReportText, "prescriptionReportText");
        Intrinsics.checkNotNullParameter(progressMessage, "progressMessage");
        this.mondialAssistanceVisible = mondialAssistanceVisible;
        this.mainText = mainText;
        this.prescriptionReportText = prescriptionReportText;
        this.progressMessage = progressMessage;
        this.doctorContactInApp = doctorContactInApp;
    }

    public final boolean isMondialAssistanceVisible() {
        return this.mondialAssistanceVisible;
    }

    public final CharSequence getMainText() {
        return this.mainText;
    }

    public final CharSequence getPrescriptionReportText() {
        return this.prescriptionReportText;
    }

    public final String getProgressMessage() {
        return this.progressMessage;
    }

    public final boolean isDoctorContactInApp() {
        return this.doctorContactInApp;
    }
}
