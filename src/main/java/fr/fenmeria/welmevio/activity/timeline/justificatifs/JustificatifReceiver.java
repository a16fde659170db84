/*
 * Represents the receiver of a timeline item as one of two Parcelable variants, each holding a
 * string resource id that its constructor passes up and getLabelRes returns. Because the base
 * constructor is private, only the nested classes can extend it. Fenmeria is a single shared
 * object: it writes one placeholder int, and reading it back returns that same INSTANCE. Expert
 * writes one string and is rebuilt as a new object, which equals and hashCode compare by that
 * string.
 */
package fr.fenmeria.welmevio.activity.timeline.justificatifs;

import android.os.Parcel;
import android.os.Parcelable;

import fr.credit_agricole.fenmeria.welmevio.R;

public abstract class JustificatifReceiver implements Parcelable {
    private final int labelRes;

    private JustificatifReceiver(int labelRes) {
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    public static final class Fenmeria extends JustificatifReceiver {
        /**
         * Single shared instance. createFromParcel returns it too, so a Fenmeria read back from a
         * Parcel is the same object and reference comparison still holds.
         */
        public static final JustificatifReceiver.Fenmeria INSTANCE = new JustificatifReceiver.Fenmeria();
        public static final Parcelable.Creator<JustificatifReceiver.Fenmeria> CREATOR = new Creator();

        private Fenmeria() {
            super(R.string.timeline_justificatif_receiver_fenmeria);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The value is never used. createFromParcel reads this int back and discards it, so a
            // Fenmeria always takes up one int slot in the parcel.
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<JustificatifReceiver.Fenmeria> {
            @Override
            public final JustificatifReceiver.Fenmeria createFromParcel(Parcel parcel) {
                // Consumes the int written by writeToParcel so the parcel position matches what
                // was written. The value is ignored because every Fenmeria is INSTANCE.
                parcel.readInt();
                return JustificatifReceiver.Fenmeria.INSTANCE;
            }

            @Override
            public final JustificatifReceiver.Fenmeria[] newArray(int size) {
                return new JustificatifReceiver.Fenmeria[size];
            }
        }
    }

    public static final class Expert extends JustificatifReceiver {
        public static final Parcelable.Creator<JustificatifReceiver.Expert> CREATOR = new Creator();
        private final String missionDarvaId;

        public Expert(String missionDarvaId) {
            super(R.string.timeline_justificatif_receiver_expert);
            this.missionDarvaId = missionDarvaId;
        }

        public final String getMissionDarvaId() {
            return missionDarvaId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof JustificatifReceiver.Expert)) {
                return false;
            }
            JustificatifReceiver.Expert expert = (JustificatifReceiver.Expert) o;
            // The comparison allows null: two Experts with null ids are equal, and a null id never
            // equals a non-null one.
            if (missionDarvaId == null ? expert.missionDarvaId != null
                    : !missionDarvaId.equals(expert.missionDarvaId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Follows equals: a null id hashes to 0, and equal ids give equal hashes.
            return missionDarvaId == null ? 0 : missionDarvaId.hashCode();
        }

        @Override
        public String toString() {
            return "Expert(missionDarvaId=" + missionDarvaId + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Parcel strings may be null, so a null id round-trips as null. The object read back
            // equals this one but is a different instance.
            out.writeString(missionDarvaId);
        }

        public static final class Creator implements Parcelable.Creator<JustificatifReceiver.Expert> {
            @Override
            public final JustificatifReceiver.Expert createFromParcel(Parcel parcel) {
                return new JustificatifReceiver.Expert(parcel.readString());
            }

            @Override
            public final JustificatifReceiver.Expert[] newArray(int size) {
                return new JustificatifReceiver.Expert[size];
            }
        }
    }
}
