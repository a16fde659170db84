/*
 * Models two kinds of record, Declaration with four values and Sinister with eighteen, on a base
 * class that receives the four shared values: contract number, open date, info text and a color
 * int. Each subclass keeps its own copy of the shared values, and its getters read those copies.
 * Both subclasses null-check their reference parameters on construction and define equals,
 * hashCode and toString over every field they store, so two objects built from equal values
 * compare equal and hash alike.
 */
package app.sinister.model;

import fr.fenmeria.welmevio.model.ws.DocUpLoaded;
import fr.fenmeria.welmevio.model.ws.InfosGarage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class SinisterRecord {
   /**
    * Set from the subclass constructors through super; the subclass getters return the subclass's
    * own copies, not these fields.
    */
   private final String contractNumber;
   private final String openDate;
   private final String infos;
   private final int color;

   /**
    * Reachable from outside this class only through the marker constructor below.
    */
   private SinisterRecord(String contractNumber, String openDate, String infos, int color) {
      this.contractNumber = contractNumber;
      this.openDate = openDate;
      this.infos = infos;
      this.color = color;
   }

   /**
    * The marker argument is ignored and both subclasses pass null; it only distinguishes this
    * signature from the private one.
    */
   public SinisterRecord(String contractNumber, String openDate, String infos, int color, DefaultConstructorMarker marker) {
      this(contractNumber, openDate, infos, color);
   }

   /**
    * Value type over the four shared values; equality requires this exact class, so a Sinister
    * never equals a Declaration even with the same shared values.
    */
   public static final class Declaration extends SinisterRecord {
      private final String contractNumber2;
      private final String openDate2;
      private final String infos2;
      private final int color2;

      /**
       * super must run first, so the base fields are assigned before the null checks; a null
       * string still makes construction throw with an error naming the parameter.
       */
      public Declaration(String contractNumber, String openDate, String infos, int color) {
         super(contractNumber, openDate, infos, color, null);
         Intrinsics.checkNotNullParameter(contractNumber, "contractNumber");
         Intrinsics.checkNotNullParameter(openDate, "openDate");
         Intrinsics.checkNotNullParameter(infos, "infos");
         this.contractNumber2 = contractNumber;
         this.openDate2 = openDate;
         this.infos2 = infos;
         this.color2 = color;
      }

      /**
       * Getters return this subclass's own copies, which hold the same values passed to super.
       */
      public int getColor() {
         return this.color2;
      }

      public String getContractNumber() {
         return this.contractNumber2;
      }

      public String getInfos() {
         return this.infos2;
      }

      public String getOpenDate() {
         return this.openDate2;
      }

      @Override
      public boolean equals(Object other) {
         // The identity check skips field comparison when both references are the same object.
         if (this == other) {
            return true;
         } else if (!(other instanceof SinisterRecord.Declaration)) {
            return false;
         } else {
            SinisterRecord.Declaration declaration = (SinisterRecord.Declaration)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, though the
            // constructor already rules out null here.
            if (!Intrinsics.areEqual(this.getContractNumber(), declaration.getContractNumber())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getOpenDate(), declaration.getOpenDate())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getInfos(), declaration.getInfos())) {
               return false;
            } else {
               return this.getColor() == declaration.getColor();
            }
         }
      }

      @Override
      public int hashCode() {
         // Folds the fields in equals order with multiplier 31, wrapping on int overflow; e.g.
         // hashes a, b, c and color d give ((a * 31 + b) * 31 + c) * 31 + d. The strings are
         // non-null by construction, so no null guard is needed.
         return ((this.getContractNumber().hashCode() * 31 + this.getOpenDate().hashCode()) * 31 + this.getInfos().hashCode()) * 31 + this.getColor();
      }

      @Override
      public String toString() {
         // Prints each field as name=value inside Declaration(...).
         return "Declaration(contractNumber=" + this.getContractNumber() + ", openDate=" + this.getOpenDate() + ", infos=" + this.getInfos() + ", color=" + this.getColor() + ")";
      }
   }

   /**
    * Adds fourteen values to the four shared ones: six strings, a document list, six boolean flags
    * and an optional InfosGarage.
    */
   public static final class Sinister extends SinisterRecord {
      private final String contractNumber3;
      private final String openDate3;
      private final String infos3;
      private final String infosGest;
      private final int color3;
      private final String sinisterId;
      private final String codeUgs;
      private final String triUgs;
      /**
       * Holds the caller's list itself, not a copy, so later changes to that list show through
       * getUploadedDocs, equals and hashCode.
       */
      private final List<DocUpLoaded> uploadedDocs;
      private final String universeName;
      private final boolean isPj;
      private final String telNumber;
      private final boolean hasTimelineAccess;
      private final boolean shouldDisplaySendDoc;
      private final boolean shouldDisplayDoc;
      /**
       * Read within this class only by equals, hashCode and toString.
       */
      private final boolean shouldDisplayInClosDallalio;
      /**
       * The only non-final field; it takes part in equals and hashCode, so two records that differ
       * only in this flag are unequal and usually hash differently.
       */
      private boolean isDocumentsExpanded;
      /**
       * May be null: the constructor does not check it, hashCode uses 0 for null and toString
       * prints null.
       */
      private final InfosGarage infosGarage;

      /**
       * Ten reference parameters are null-checked after super runs; infosGarage may be null, and
       * the booleans and color are primitives.
       */
      public Sinister(String contractNumber, String openDate, String infos, String infosGest, int color, String sinisterId, String codeUgs, String triUgs, List<? extends DocUpLoaded> uploadedDocs, String universeName, boolean isPj, String telNumber, boolean hasTimelineAccess, boolean shouldDisplaySendDoc, boolean shouldDisplayDoc, boolean shouldDisplayInClosDallalio, boolean isDocumentsExpanded, InfosGarage infosGarage) {
         super(contractNumber, openDate, infos, color, null);
         Intrinsics.checkNotNullParameter(contractNumber, "contractNumber");
         Intrinsics.checkNotNullParameter(openDate, "openDate");
         Intrinsics.checkNotNullParameter(infos, "infos");
         Intrinsics.checkNotNullParameter(infosGest, "infosGest");
         Intrinsics.checkNotNullParameter(sinisterId, "sinisterId");
         Intrinsics.checkNotNullParameter(codeUgs, "codeUgs");
         Intrinsics.checkNotNullParameter(triUgs, "triUgs");
         Intrinsics.checkNotNullParameter(uploadedDocs, "uploadedDocs");
         Intrinsics.checkNotNullParameter(universeName, "universeName");
         Intrinsics.checkNotNullParameter(telNumber, "telNumber");
         this.contractNumber3 = contractNumber;
         this.openDate3 = openDate;
         this.infos3 = infos;
         this.infosGest = infosGest;
         this.color3 = color;
         this.sinisterId = sinisterId;
         this.codeUgs = codeUgs;
         this.triUgs = triUgs;
         // Casts away the wildcard so the field can be typed List<DocUpLoaded>; the reference is
         // stored as given.
         this.uploadedDocs = (List<DocUpLoaded>)uploadedDocs;
         this.universeName = universeName;
         this.isPj = isPj;
         this.telNumber = telNumber;
         this.hasTimelineAccess = hasTimelineAccess;
         this.shouldDisplaySendDoc = shouldDisplaySendDoc;
         this.shouldDisplayDoc = shouldDisplayDoc;
         this.shouldDisplayInClosDallalio = shouldDisplayInClosDallalio;
         this.isDocumentsExpanded = isDocumentsExpanded;
         this.infosGarage = infosGarage;
      }

      public final String getCodeUgs() {
         return this.codeUgs;
      }

      public int getColor() {
         return this.color3;
      }

      public String getContractNumber() {
         return this.contractNumber3;
      }

      public final boolean getHasTimelineAccess() {
         return this.hasTimelineAccess;
      }

      public String getInfos() {
         return this.infos3;
      }

      public final InfosGarage getInfosGarage() {
         return this.infosGarage;
      }

      public final String getInfosGest() {
         return this.infosGest;
      }

      public String getOpenDate() {
         return this.openDate3;
      }

      public final boolean getShouldDisplayDoc() {
         return this.shouldDisplayDoc;
      }

      public final boolean getShouldDisplaySendDoc() {
         return this.shouldDisplaySendDoc;
      }

      public final String getSinisterId() {
         return this.sinisterId;
      }

      public final String getTelNumber() {
         return this.telNumber;
      }

      public final String getTriUgs() {
         return this.triUgs;
      }

      public final String getUniverseName() {
         return this.universeName;
      }

      public final List<DocUpLoaded> getUploadedDocs() {
         return this.uploadedDocs;
      }

      public final boolean isPj() {
         return this.isPj;
      }

      /**
       * Compares all eighteen fields in declaration order and stops at the first difference;
       * uploadedDocs uses List.equals, which compares elements pairwise in order.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SinisterRecord.Sinister)) {
            return false;
         } else {
            SinisterRecord.Sinister sinister = (SinisterRecord.Sinister)other;
            if (!Intrinsics.areEqual(this.getContractNumber(), sinister.getContractNumber())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getOpenDate(), sinister.getOpenDate())) {
               return false;
            } else if (!Intrinsics.areEqual(this.getInfos(), sinister.getInfos())) {
               return false;
            } else if (!Intrinsics.areEqual(this.infosGest, sinister.infosGest)) {
               return false;
            } else if (this.getColor() != sinister.getColor()) {
               return false;
            } else if (!Intrinsics.areEqual(this.sinisterId, sinister.sinisterId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.codeUgs, sinister.codeUgs)) {
               return false;
            } else if (!Intrinsics.areEqual(this.triUgs, sinister.triUgs)) {
               return false;
            } else if (!Intrinsics.areEqual(this.uploadedDocs, sinister.uploadedDocs)) {
               return false;
            } else if (!Intrinsics.areEqual(this.universeName, sinister.universeName)) {
               return false;
            } else if (this.isPj != sinister.isPj) {
               return false;
            } else if (!Intrinsics.areEqual(this.telNumber, sinister.telNumber)) {
               return false;
            } else if (this.hasTimelineAccess != sinister.hasTimelineAccess) {
               return false;
            } else if (this.shouldDisplaySendDoc != sinister.shouldDisplaySendDoc) {
               return false;
            } else if (this.shouldDisplayDoc != sinister.shouldDisplayDoc) {
               return false;
            } else if (this.shouldDisplayInClosDallalio != sinister.shouldDisplayInClosDallalio) {
               return false;
            } else if (this.isDocumentsExpanded != sinister.isDocumentsExpanded) {
               return false;
            } else {
               // areEqual makes two null garages equal.
               return Intrinsics.areEqual(this.infosGarage, sinister.infosGarage);
            }
         }
      }

      @Override
      public int hashCode() {
         // Folds the fields in the same order equals compares them, multiplying by 31 at each
         // step; this line already multiplies by 31 ahead of isPj.
         int result = (((((((((this.getContractNumber().hashCode() * 31 + this.getOpenDate().hashCode()) * 31 + this.getInfos().hashCode()) * 31 + this.infosGest.hashCode()) * 31 + this.getColor()) * 31 + this.sinisterId.hashCode()) * 31 + this.codeUgs.hashCode()) * 31 + this.triUgs.hashCode()) * 31 + this.uploadedDocs.hashCode()) * 31 + this.universeName.hashCode()) * 31;
         // Booleans contribute 1 for true and 0 for false; e.g. with running value r, isPj true
         // gives (r + 1) * 31 before telNumber's hash is added.
         result = ((result + (this.isPj ? 1 : 0)) * 31 + this.telNumber.hashCode()) * 31;
         result = (result + (this.hasTimelineAccess ? 1 : 0)) * 31;
         result = (result + (this.shouldDisplaySendDoc ? 1 : 0)) * 31;
         result = (result + (this.shouldDisplayDoc ? 1 : 0)) * 31;
         result = (result + (this.shouldDisplayInClosDallalio ? 1 : 0)) * 31;
         result = (result + (this.isDocumentsExpanded ? 1 : 0)) * 31;
         InfosGarage garage = this.infosGarage;
         // A null infosGarage adds 0, matching equals, which treats two nulls as equal.
         return result + (garage == null ? 0 : garage.hashCode());
      }

      @Override
      public String toString() {
         // Fields are read into locals, then appended one by one as name=value in constructor
         // order; booleans print as true or false and the list through its own toString.
         String contractNumber = this.getContractNumber();
         String openDate = this.getOpenDate();
         String infos = this.getInfos();
         String infosGest = this.infosGest;
         int color = this.getColor();
         String sinisterId = this.sinisterId;
         String codeUgs = this.codeUgs;
         String triUgs = this.triUgs;
         List<DocUpLoaded> uploadedDocs = this.uploadedDocs;
         String universeName = this.universeName;
         boolean isPj = this.isPj;
         String telNumber = this.telNumber;
         boolean hasTimelineAccess = this.hasTimelineAccess;
         boolean shouldDisplaySendDoc = this.shouldDisplaySendDoc;
         boolean shouldDisplayDoc = this.shouldDisplayDoc;
         boolean shouldDisplayInClosDallalio = this.shouldDisplayInClosDallalio;
         boolean isDocumentsExpanded = this.isDocumentsExpanded;
         InfosGarage infosGarage = this.infosGarage;
         StringBuilder builder = new StringBuilder();
         builder.append("Sinister(contractNumber=");
         builder.append(contractNumber);
         builder.append(", openDate=");
         builder.append(openDate);
         builder.append(", infos=");
         builder.append(infos);
         builder.append(", infosGest=");
         builder.append(infosGest);
         builder.append(", color=");
         builder.append(color);
         builder.append(", sinisterId=");
         builder.append(sinisterId);
         builder.append(", codeUgs=");
         builder.append(codeUgs);
         builder.append(", triUgs=");
         builder.append(triUgs);
         builder.append(", uploadedDocs=");
         builder.append(uploadedDocs);
         builder.append(", universeName=");
         builder.append(universeName);
         builder.append(", isPj=");
         builder.append(isPj);
         builder.append(", telNumber=");
         builder.append(telNumber);
         builder.append(", hasTimelineAccess=");
         builder.append(hasTimelineAccess);
         builder.append(", shouldDisplaySendDoc=");
         builder.append(shouldDisplaySendDoc);
         builder.append(", shouldDisplayDoc=");
         builder.append(shouldDisplayDoc);
         builder.append(", shouldDisplayInClosDallalio=");
         builder.append(shouldDisplayInClosDallalio);
         builder.append(", isDocumentsExpanded=");
         builder.append(isDocumentsExpanded);
         builder.append(", infosGarage=");
         builder.append(infosGarage);
         builder.append(")");
         return builder.toString();
      }
   }
}
