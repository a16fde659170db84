/*
 * Selects what the SSO web view opens. Each concrete subclass fixes a toolbar title, a map of
 * string parameters and a back-navigable flag, and the activity picks toolbar icons by subclass
 * type. Instances move between screens as Parcelables. ContractDetails is the only variant with
 * per-instance data, its contract id, and only that id is written to the parcel; its constructor
 * rebuilds the title, parameters and flag. The two Selfcare variants are singletons, and their
 * parcel round trip returns the shared INSTANCE.
 */
package fr.fenmeria.welmevio.esesame;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

/**
 * Defines sso context
 * @property title : sso webview title
 */
public abstract class SsoEsesameContext implements Parcelable {
    private final String title;
    /**
     * Assigned once at construction; the class offers no way to replace the map.
     */
    private final Map<String, String> params;
    /**
     * True for ContractDetails and false for both Selfcare variants.
     */
    private final boolean backNavigable;


    /**
     * Only reachable through the marker overload below, which every subclass calls with a null
     * marker.
     */
    private SsoEsesameContext(String title, Map<String, String> params, boolean navigation) {
        this.title = title;
        this.params = params;
        this.backNavigable = navigation;
    }

    public SsoEsesameContext(String title, Map params, boolean navigation, DefaultConstructorMarker marker) {
        this(title, params, navigation);
    }

    public final boolean isBackNavigable() {
        return this.backNavigable;
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * This sso data concerns DISPLAYING THE CONTRACT DETAIL PAGE
     */
    public static final class ContractDetails extends SsoEsesameContext {
        public static final Parcelable.Creator<ContractDetails> CREATOR = new ContractDetailsCreator();
        private final String contractId;

        public ContractDetails(String contractId) {
            // The parameter map always holds the same three entries and does not include
            // contractId; the id is kept only in its own field.
            super("MON CONTRAT EN DETAIL", MapsKt.mapOf(TuplesKt.to("SITE_APPELANT", "SPHONESIN"), TuplesKt.to("SITUATION_TRAVAIL", "DETCTR"), TuplesKt.to("TYPDOSS", "PR")), true, null);
            // The check runs after the super call, so a null id, for example a null string read
            // from a parcel, throws here.
            Intrinsics.checkNotNullParameter(contractId, "contractId");
            this.contractId = contractId;
        }

        public final String getContractId() {
            return this.contractId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ContractDetails)) {
                return false;
            }

            // Equality and hashCode use contractId alone, since the title, params and flag are
            // identical for every ContractDetails; two instances with the same id are
            // interchangeable.
            if (!Intrinsics.areEqual(this.contractId, ((ContractDetails) other).contractId)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return this.contractId.hashCode();
        }

        @Override
        public String toString() {
            return "ContractDetails(contractId=" + this.contractId + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Only the id is written, so createFromParcel must read exactly one string to stay
            // aligned.
            out.writeString(this.contractId);
        }

        public static final class ContractDetailsCreator implements Parcelable.Creator<ContractDetails> {

            @Override
            public final ContractDetails createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Rebuilding through the public constructor restores the fixed title, parameters
                // and flag.
                return new ContractDetails(parcel.readString());
            }

            @Override
            public final ContractDetails[] newArray(int i) {
                return new ContractDetails[i];
            }
        }
    }


    public static final class SelfcareNonAuto extends SsoEsesameContext {
        /**
         * The private constructor makes this the only instance. createFromParcel also returns it,
         * so identity and instanceof checks still work after a parcel round trip.
         */
        public static final SelfcareNonAuto INSTANCE = new SelfcareNonAuto();
        public static final Parcelable.Creator<SelfcareNonAuto> CREATOR = new SelfcareNonAutoCreator();

        private SelfcareNonAuto( ) {
            // Differs from SelfcareBDG only in the SITUATION_TRAVAIL value; both turn off back
            // navigation.
            super("DECLARATION", MapsKt.mapOf(TuplesKt.to("SITE_APPELANT", "SPHONESIN"), TuplesKt.to("SITUATION_TRAVAIL", "DECLASINI"), TuplesKt.to("TYPDOSS", ""), TuplesKt.to("NODOSS", "")), false, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // A single int is written so that createFromParcel has exactly one value to consume.
            out.writeInt(1);
        }

        public static final class SelfcareNonAutoCreator implements Parcelable.Creator<SelfcareNonAuto> {

            @Override
            public final SelfcareNonAuto createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The value is discarded; reading it only moves the parcel past what writeToParcel
                // wrote.
                parcel.readInt();
                return INSTANCE;
            }

            @Override
            public final SelfcareNonAuto[] newArray(int i) {
                return new SelfcareNonAuto[i];
            }
        }
    }

    public static final class SelfcareBDG extends SsoEsesameContext {
        public static final SelfcareBDG INSTANCE = new SelfcareBDG();
        public static final Parcelable.Creator<SelfcareBDG> CREATOR = new SelfcareBDGCreator();

        private SelfcareBDG() {
            // Same title, keys and flag as SelfcareNonAuto; only the SITUATION_TRAVAIL value
            // differs.
            super("DECLARATION", MapsKt.mapOf(TuplesKt.to("SITE_APPELANT", "SPHONESIN"), TuplesKt.to("SITUATION_TRAVAIL", "DSINRLTBDG"), TuplesKt.to("TYPDOSS", ""), TuplesKt.to("NODOSS", "")), false, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class SelfcareBDGCreator implements Parcelable.Creator<SelfcareBDG> {

            @Override
            public final SelfcareBDG createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the int written by writeToParcel and returns the singleton whatever
                // that value is.
                parcel.readInt();
                return INSTANCE;
            }

            @Override
            public final SelfcareBDG[] newArray(int i) {
                return new SelfcareBDG[i];
            }
        }
    }
}
