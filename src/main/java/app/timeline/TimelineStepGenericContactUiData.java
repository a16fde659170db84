/*
 * Carries the display values for one timeline step that shows a contact. These are the step label
 * and creation date, styled and plain info text, the contact's name, address and phone, extra and
 * centered text, and a flag for how the phone is laid out. Every value is fixed at construction,
 * and all nine object fields are checked non-null, so the getters never return null. Equality,
 * hashing and toString cover all ten fields, so two instances built from the same values are
 * interchangeable.
 */
package app.timeline;

import android.text.SpannedString;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineStepGenericContactUiData {
    /**
     * The fields use English names, while the constructor parameters and toString labels keep the
     * other spelling; each parameter maps to the field in the same position.
     */
    private final String stepLabel;
    private final String creationDate;
    /**
     * infoStep and centeredInfo are SpannedString so they can carry styling spans, unlike the
     * plain String fields.
     */
    private final SpannedString infoStep;
    private final String infoStepSub;
    private final String contactName;
    private final String contactAddress;
    private final String contactPhone;
    private final String otherInfo;
    private final SpannedString centeredInfo;
    /**
     * This is the only primitive field, which is why the constructor does not null-check it.
     */
    private final boolean phoneCenteredHorizontally;

    /**
     * The null checks run in parameter order, so the first null argument is the one reported, and
     * no field is assigned if any check fails.
     */
    public TimelineStepGenericContactUiData(String libelleEtape, String dateCreation, SpannedString infoStep, String infoStepSub, String contactNom, String contactAddresse, String contactTel, String otherInfo, SpannedString centeredInfo, boolean phoneCenteredHorizontally) {
        Intrinsics.checkNotNullParameter(libelleEtape, "libelleEtape");
        Intrinsics.checkNotNullParameter(dateCreation, "dateCreation");
        Intrinsics.checkNotNullParameter(infoStep, "infoStep");
        Intrinsics.checkNotNullParameter(infoStepSub, "infoStepSub");
        Intrinsics.checkNotNullParameter(contactNom, "contactNom");
        Intrinsics.checkNotNullParameter(contactAddresse, "contactAddresse");
        Intrinsics.checkNotNullParameter(contactTel, "contactTel");
        Intrinsics.checkNotNullParameter(otherInfo, "otherInfo");
        Intrinsics.checkNotNullParameter(centeredInfo, "centeredInfo");
        this.stepLabel = libelleEtape;
        this.creationDate = dateCreation;
        this.infoStep = infoStep;
        this.infoStepSub = infoStepSub;
        this.contactName = contactNom;
        this.contactAddress = contactAddresse;
        this.contactPhone = contactTel;
        this.otherInfo = otherInfo;
        this.centeredInfo = centeredInfo;
        this.phoneCenteredHorizontally = phoneCenteredHorizontally;
    }

    public final SpannedString getCenteredInfo() {
        return this.centeredInfo;
    }

    public final String getContactAddress() {
        return this.contactAddress;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final String getContactPhone() {
        return this.contactPhone;
    }

    public final String getCreationDate() {
        return this.creationDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineStepGenericContactUiData)) {
            return false;
        }
        TimelineStepGenericContactUiData timelineStepGenericContactUiData = (TimelineStepGenericContactUiData) other;
        if (!Intrinsics.areEqual(this.stepLabel, timelineStepGenericContactUiData.stepLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationDate, timelineStepGenericContactUiData.creationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.infoStep, timelineStepGenericContactUiData.infoStep)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.infoStepSub, timelineStepGenericContactUiData.infoStepSub)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactName, timelineStepGenericContactUiData.contactName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactAddress, timelineStepGenericContactUiData.contactAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactPhone, timelineStepGenericContactUiData.contactPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherInfo, timelineStepGenericContactUiData.otherInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.centeredInfo, timelineStepGenericContactUiData.centeredInfo)) {
            return false;
        }
        return this.phoneCenteredHorizontally == timelineStepGenericContactUiData.phoneCenteredHorizontally;
    }

    public final SpannedString getInfoStep() {
        return this.infoStep;
    }

    public final String getInfoStepSub() {
        return this.infoStepSub;
    }

    public final String getStepLabel() {
        return this.stepLabel;
    }

    @Override
    public int hashCode() {
        // Each object field's hash is folded in with a factor of 31, and the final multiply leaves
        // room for the boolean.
        int result = ((((((((((((((((this.stepLabel.hashCode() * 31) + this.creationDate.hashCode()) * 31) + this.infoStep.hashCode()) * 31) + this.infoStepSub.hashCode()) * 31) + this.contactName.hashCode()) * 31) + this.contactAddress.hashCode()) * 31) + this.contactPhone.hashCode()) * 31) + this.otherInfo.hashCode()) * 31) + this.centeredInfo.hashCode()) * 31;
        boolean centered = this.phoneCenteredHorizontally;
        // true adds 1 and false adds 0, so two instances that differ only in the flag hash one
        // apart; for example, a result of 310 becomes 311 when the flag is set.
        return result + (centered ? 1 : 0);
    }

    public final String getOtherInfo() {
        return this.otherInfo;
    }

    /**
     * Returns the flag stored from the constructor's last argument.
     */
    public final boolean isPhoneCenteredHorizontally() {
        return this.phoneCenteredHorizontally;
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names rather than the field names, and the text
        // includes the contact's name, address and phone as given.
        return "TimelineStepGenericContactUiData(libelleEtape=" + this.stepLabel + ", dateCreation=" + this.creationDate + ", infoStep=" + this.infoStep + ", infoStepSub=" + this.infoStepSub + ", contactNom=" + this.contactName + ", contactAddresse=" + this.contactAddress + ", contactTel=" + this.contactPhone + ", otherInfo=" + this.otherInfo + ", centeredInfo=" + this.centeredInfo + ", isPhoneCenteredHorizontally=" + this.phoneCenteredHorizontally + ')';
    }
}
