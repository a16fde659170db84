/*
 * Builds an immutable request payload through its nested builder. The builder's constructor takes
 * five identifiers and sets defaults, the chained setters replace those defaults, and build()
 * passes the builder to the outer constructor. That constructor copies each value through
 * package-private static accessors. Dates default to empty strings, the person list defaults to
 * one entry stamped with the current time, and the subscriber defaults to null.
 */
package fr.fenmeria.welmevio.model.ws;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Mmadats001InComDto {
    private final String cdDocAts;
    private final String cdModEnv;
    private final String cpdt;
    private final String daDebAts;
    private final String daFinAts;
    private final String noCnt;
    private final String noImg;
    private final String nuOrdAts;
    private final List<PersoneAttestation> personnes;
    private final Souscripteur souscripteur;
    private final String typDoss;

    /**
     * Keeps the builder's person list by reference instead of copying it, so every DTO built from
     * one builder shares that same list instance.
     */
    public Mmadats001InComDto(Mmadats001InComDtoBuilder builder) {
        this.cpdt = Mmadats001InComDtoBuilder.getCpdt(builder);
        this.noCnt = Mmadats001InComDtoBuilder.getNoCnt(builder);
        this.noImg = Mmadats001InComDtoBuilder.getNoImg(builder);
        this.cdDocAts = Mmadats001InComDtoBuilder.getCdDocAts(builder);
        this.nuOrdAts = Mmadats001InComDtoBuilder.getNuOrdAts(builder);
        this.daDebAts = Mmadats001InComDtoBuilder.getDaDebAts(builder);
        this.daFinAts = Mmadats001InComDtoBuilder.getDaFinAts(builder);
        this.personnes = Mmadats001InComDtoBuilder.getPersonnes(builder);
        Objects.requireNonNull(builder);
        // These two values are fixed here instead of read from the builder, so every DTO carries
        // "L" and "PR".
        this.cdModEnv = "L";
        this.typDoss = "PR";
        this.souscripteur = Mmadats001InComDtoBuilder.getSouscripteur(builder);
    }

    public String getCdDocAts() {
        return this.cdDocAts;
    }

    public String getCdModEnv() {
        return this.cdModEnv;
    }

    public String getCpdt() {
        return this.cpdt;
    }

    public String getDaDebAts() {
        return this.daDebAts;
    }

    public String getDaFinAts() {
        return this.daFinAts;
    }

    public String getNoCnt() {
        return this.noCnt;
    }

    public String getNoImg() {
        return this.noImg;
    }

    public String getNuOrdAts() {
        return this.nuOrdAts;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this DTO and in any other
     * DTO that shares the list.
     */
    public List<PersoneAttestation> getPersonnes() {
        return this.personnes;
    }

    public Souscripteur getSouscripteur() {
        return this.souscripteur;
    }

    public String getTypDoss() {
        return this.typDoss;
    }

    public static class Mmadats001InComDtoBuilder {
        private final String cdDocAts;
        private final String cdModEnv = "L";
        private final String cpdt;
        private String daDebAts;
        private String daFinAts;
        /**
         * The quoted 'Z' is printed as a literal letter, and the hours come from the JVM's default
         * time zone.
         */
        private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        private final String noCnt;
        private final String noImg;
        private final String nuOrdAts;
        private List<PersoneAttestation> personnes;
        private Souscripteur souscripteur;
        private final String typDoss = "PR";

        /**
         * The five identifiers are not checked, so null or empty values pass through to the DTO
         * unchanged.
         */
        public Mmadats001InComDtoBuilder(String cpdt, String noCnt, String noImg, String cdDocAts, String nuOrdAts) {
            this.cpdt = cpdt;
            this.noCnt = noCnt;
            this.noImg = noImg;
            this.cdDocAts = cdDocAts;
            this.nuOrdAts = nuOrdAts;
            this.daDebAts = "";
            this.daFinAts = "";
            // A mutable list so the default entry can be added. A later Personnes call replaces
            // the whole list, which drops that default entry.
            this.personnes = new ArrayList();
            // Default attestation entry dated now
            this.personnes.add(new PersoneAttestation(this.formatter.format(new Date()), "", ""));
            this.souscripteur = null;
        }

        static String getCdDocAts(Mmadats001InComDtoBuilder builder) {
            return builder.cdDocAts;
        }

        static String getCpdt(Mmadats001InComDtoBuilder builder) {
            return builder.cpdt;
        }

        static String getDaDebAts(Mmadats001InComDtoBuilder builder) {
            return builder.daDebAts;
        }

        static String getDaFinAts(Mmadats001InComDtoBuilder builder) {
            return builder.daFinAts;
        }

        static String getNoCnt(Mmadats001InComDtoBuilder builder) {
            return builder.noCnt;
        }

        static String getNoImg(Mmadats001InComDtoBuilder builder) {
            return builder.noImg;
        }

        static String getNuOrdAts(Mmadats001InComDtoBuilder builder) {
            return builder.nuOrdAts;
        }

        static List getPersonnes(Mmadats001InComDtoBuilder builder) {
            return builder.personnes;
        }

        static Souscripteur getSouscripteur(Mmadats001InComDtoBuilder builder) {
            return builder.souscripteur;
        }

        /**
         * Stores the text as given, with no parsing or format check. Until this is called, the
         * start date stays the empty string.
         */
        public Mmadats001InComDtoBuilder DateDebAts(String daDebAts) {
            this.daDebAts = daDebAts;
            return this;
        }

        public Mmadats001InComDtoBuilder DateFinAts(String daFinAts) {
            this.daFinAts = daFinAts;
            return this;
        }

        /**
         * Copies the argument into a new list, so later edits to the caller's list do not reach
         * the builder. A null argument throws NullPointerException from the ArrayList constructor.
         */
        public Mmadats001InComDtoBuilder Personnes(List<PersoneAttestation> personnes) {
            this.personnes = new ArrayList(personnes);
            return this;
        }

        /**
         * Each call creates a new DTO from the builder's current values.
         */
        public Mmadats001InComDto build() {
            return new Mmadats001InComDto(this);
        }

        public Mmadats001InComDtoBuilder souscripteur(Souscripteur souscripteur) {
            this.souscripteur = souscripteur;
            return this;
        }
    }
}
