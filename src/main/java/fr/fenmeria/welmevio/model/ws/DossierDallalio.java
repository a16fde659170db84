/*
 * Holds one claim record from the web service, with JSON keys mapped to Java fields by Gson
 * annotations: short keys such as "idSin" or "daOuvSin" fill named fields, and five date fields go
 * through JsonSerialiseDeserialiseDate instead of Gson's default date handling. Gson can build an
 * instance through the no-arg constructor and then fill the fields from JSON, while other code can
 * pass every value to the full constructor. After that, callers read or replace each field through
 * a final getter or setter pair, and no method checks or transforms any value.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import fr.fenmeria.welmevio.model.JsonSerialiseDeserialiseDate;

import java.util.Date;
import java.util.List;

public final class DossierDallalio {
    @SerializedName("cdGar")
    @Expose
    private String codeGarantieDallalio;

    /**
     * Both reading and writing this date go through JsonSerialiseDeserialiseDate, so the date
     * format on the wire is whatever that adapter produces and accepts.
     */
    @SerializedName("daSvnSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate.class)
    private Date dateSurvenanceDallalio;

    @SerializedName("daOuvSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate.class)
    private Date dateOuvertureDallalio;
    @SerializedName("noCnt")
    @Expose
    private String numeroContrat;
    @SerializedName("idSin")
    @Expose
    private String idDallalio;
    @SerializedName("cdSttSin")
    @Expose
    private String statutDallalio;

    @SerializedName("cdTySin")
    @Expose
    private String typeDallalio;

    @SerializedName("daCloSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate.class)
    private Date dateClotureDallalio;

    @SerializedName("daMdfSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate.class)
    private Date dateModificationDallalio;

    @SerializedName("daReoSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate.class)
    private Date dateReouvertureDallalio;
    @Expose
    private ListContactDossier listeContacts;

    @SerializedName("lisDom")
    @Expose
    private List<String> listDommagesDeclare;
    @Expose
    private List<Rubrique> rubriques;

    @Expose
    private List<RemboursementTimeline> remboursements;

    /**
     * A primitive boolean cannot be null: when the JSON omits "inTmlIds", the field keeps the
     * false set by the no-arg constructor.
     */
    @SerializedName("inTmlIds")
    @Expose
    private boolean indicateurTimelineIndispo;

    @SerializedName("inRcmCrs")
    @Expose
    private boolean indicateurReclamationEnCours;

    private String darvaMissionId;

    /**
     * Stores every argument by reference: the three lists and the contact object are not copied,
     * so later changes through the caller's references show up in this object.
     */
    public DossierDallalio(String codeGarantieDallalio, Date dateSurvenanceDallalio, Date dateOuvertureDallalio,
            String numeroContrat, String idDallalio, String statutDallalio, String typeDallalio,
            Date dateClotureDallalio, Date dateModificationDallalio, Date dateReouvertureDallalio,
            ListContactDossier listeContacts, List<String> listDommagesDeclare, List<Rubrique> rubriques,
            List<RemboursementTimeline> remboursements, boolean indicateurTimelineIndispo,
            boolean indicateurReclamationEnCours, String darvaMissionId) {
        this.codeGarantieDallalio = codeGarantieDallalio;
        this.dateSurvenanceDallalio = dateSurvenanceDallalio;
        this.dateOuvertureDallalio = dateOuvertureDallalio;
        this.numeroContrat = numeroContrat;
        this.idDallalio = idDallalio;
        this.statutDallalio = statutDallalio;
        this.typeDallalio = typeDallalio;
        this.dateClotureDallalio = dateClotureDallalio;
        this.dateModificationDallalio = dateModificationDallalio;
        this.dateReouvertureDallalio = dateReouvertureDallalio;
        this.listeContacts = listeContacts;
        this.listDommagesDeclare = listDommagesDeclare;
        this.rubriques = rubriques;
        this.remboursements = remboursements;
        this.indicateurTimelineIndispo = indicateurTimelineIndispo;
        this.indicateurReclamationEnCours = indicateurReclamationEnCours;
        this.darvaMissionId = darvaMissionId;
    }

    public final String getCodeGarantieDallalio() {
        return this.codeGarantieDallalio;
    }

    public final Date getDateSurvenanceDallalio() {
        return this.dateSurvenanceDallalio;
    }

    public final Date getDateOuvertureDallalio() {
        return this.dateOuvertureDallalio;
    }

    public final String getNumeroContrat() {
        return this.numeroContrat;
    }

    public final String getIdDallalio() {
        return this.idDallalio;
    }

    public final String getStatutDallalio() {
        return this.statutDallalio;
    }

    public final String getTypeDallalio() {
        return this.typeDallalio;
    }

    public final Date getDateClotureDallalio() {
        return this.dateClotureDallalio;
    }

    public final Date getDateModificationDallalio() {
        return this.dateModificationDallalio;
    }

    public final Date getDateReouvertureDallalio() {
        return this.dateReouvertureDallalio;
    }

    public final ListContactDossier getListeContacts() {
        return this.listeContacts;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * record, and the result is null when nothing was set.
     */
    public final List<String> getListDommagesDeclare() {
        return this.listDommagesDeclare;
    }

    public final List<Rubrique> getRubriques() {
        return this.rubriques;
    }

    public final List<RemboursementTimeline> getRemboursements() {
        return this.remboursements;
    }

    /**
     * Uses a get prefix instead of is, so callers and any bean-based tooling see the property
     * under the name getIndicateurTimelineIndispo.
     */
    public final boolean getIndicateurTimelineIndispo() {
        return this.indicateurTimelineIndispo;
    }

    public final boolean getIndicateurReclamationEnCours() {
        return this.indicateurReclamationEnCours;
    }

    /**
     * Leaves every object field null and both flags false, except darvaMissionId, which starts as
     * "". A record built this way, or filled by Gson from JSON that lacks these keys, returns ""
     * rather than null from getDarvaMissionId.
     */
    public DossierDallalio() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, "");
    }

    public final String getDarvaMissionId() {
        return this.darvaMissionId;
    }

    public final void setCodeGarantieDallalio(String codeGarantieDallalio) {
        this.codeGarantieDallalio = codeGarantieDallalio;
    }

    public final void setDateSurvenanceDallalio(Date dateSurvenanceDallalio) {
        this.dateSurvenanceDallalio = dateSurvenanceDallalio;
    }

    public final void setDateOuvertureDallalio(Date dateOuvertureDallalio) {
        this.dateOuvertureDallalio = dateOuvertureDallalio;
    }

    public final void setNumeroContrat(String numeroContrat) {
        this.numeroContrat = numeroContrat;
    }

    public final void setIdDallalio(String idDallalio) {
        this.idDallalio = idDallalio;
    }

    public final void setStatutDallalio(String statutDallalio) {
        this.statutDallalio = statutDallalio;
    }

    public final void setTypeDallalio(String typeDallalio) {
        this.typeDallalio = typeDallalio;
    }

    public final void setDateClotureDallalio(Date dateClotureDallalio) {
        this.dateClotureDallalio = dateClotureDallalio;
    }

    public final void setDateModificationDallalio(Date dateModificationDallalio) {
        this.dateModificationDallalio = dateModificationDallalio;
    }

    public final void setDateReouvertureDallalio(Date dateReouvertureDallalio) {
        this.dateReouvertureDallalio = dateReouvertureDallalio;
    }

    public final void setListeContacts(ListContactDossier listeContacts) {
        this.listeContacts = listeContacts;
    }

    public final void setListDommagesDeclare(List<String> listDommagesDeclare) {
        this.listDommagesDeclare = listDommagesDeclare;
    }

    public final void setRubriques(List<Rubrique> rubriques) {
        this.rubriques = rubriques;
    }

    public final void setRemboursements(List<RemboursementTimeline> remboursements) {
        this.remboursements = remboursements;
    }

    public final void setIndicateurTimelineIndispo(boolean indicateurTimelineIndispo) {
        this.indicateurTimelineIndispo = indicateurTimelineIndispo;
    }

    public final void setIndicateurReclamationEnCours(boolean indicateurReclamationEnCours) {
        this.indicateurReclamationEnCours = indicateurReclamationEnCours;
    }

    public final void setDarvaMissionId(String darvaMissionId) {
        this.darvaMissionId = darvaMissionId;
    }
}
