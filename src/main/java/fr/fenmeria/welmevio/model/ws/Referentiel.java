/*
 * Groups reference sections, each held in its own typed field and read or written through matching
 * accessors with no logic. Only categoriesProSante, liensServicesSante and
 * posteSanteEstimateurList carry @Expose. If Gson is set to exclude fields without that
 * annotation, these three are the only ones it reads or writes. Otherwise the annotations have no
 * effect. Every field is null until it is set or filled from JSON.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.toprecherche.model.TopRecherche;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.PosteSanteEstimateur;

import java.util.List;

public class Referentiel {

	private AutresContacts autresContacts;
	@Expose
	private List<TopRecherche> categoriesProSante = null;
	private ContactsAssistance contactsAssistance;
	private ContactsDeclaration contactsDeclaration;
	private DureeAffDeclaEConstat dureeAffDeclaEConstat;
	/**
	 * Two fields of the same type whose names differ only in the case of the first letter. With
	 * Gson's default naming, each is bound to the JSON key spelled exactly like it, so the two are
	 * filled independently.
	 */
	private InactivityApl InactiviteApl;
	private InactivityApl inactiviteApl;
	private Indisponibilites indisponibilites;
	private InfosHumanis infosHumanis;
	private InfosFenmeria infosFenmeria;
	private InfosQuestionnaire infosQuestionnaire;
	private AccessibilityLinks liensAccessibilite;
	/**
	 * Exposed under its own field name as the JSON key, unlike posteSanteEstimateurList, which is
	 * renamed below.
	 */
	@Expose
	private LiensServicesSante liensServicesSante;

	private MessagesInformatifs messagesInformatifs;
	/**
	 * Binds the JSON key postesStEstimateur to this differently named field.
	 */
	@SerializedName("postesStEstimateur")
	@Expose
	private List<PosteSanteEstimateur> posteSanteEstimateurList = null;
	private RefEConstat refEConstat;
	private UrlDecouvUnivers urlDecouvUnivers;
	
	public AutresContacts getAutresContacts() {
		return autresContacts;
	}
	public List<TopRecherche> getCategoriesProSante() {
		return categoriesProSante;
	}
	public ContactsAssistance getContactsAssistance() {
		return contactsAssistance;
	}
	public ContactsDeclaration getContactsDeclaration() {
		return contactsDeclaration;
	}
	public DureeAffDeclaEConstat getDureeAffDeclaEConstat() {
		return dureeAffDeclaEConstat;
	}

	/**
	 * Reads the capitalised InactiviteApl field, while getInactivityApl reads the lower-case one.
	 */
	public InactivityApl getInactiviteAplDemo() {
		return InactiviteApl;
	}

	public InactivityApl getInactivityApl() {
		return inactiviteApl;
	}

	public Indisponibilites getIndisponibilites() {
		return indisponibilites;
	}
	public InfosHumanis getInfosHumanis() {
		return infosHumanis;
	}
	public InfosFenmeria getInfosFenmeria() {
		return infosFenmeria;
	}
	public InfosQuestionnaire getInfosQuestionnaire() {
		return infosQuestionnaire;
	}
	public AccessibilityLinks getLiensAccessibilite() {
		return liensAccessibilite;
	}
	public LiensServicesSante getLiensServicesSante() {
		return liensServicesSante;
	}
	public MessagesInformatifs getMessagesInformatifs() {
		return messagesInformatifs;
	}
	public List<PosteSanteEstimateur> getPosteSanteEstimateurList() {
		return posteSanteEstimateurList;
	}
	public RefEConstat getRefEConstat() {
		return refEConstat;
	}
	public UrlDecouvUnivers getUrlDecouvUnivers() {
		return urlDecouvUnivers;
	}
	public void setAutresContacts(AutresContacts autresContacts) {
		this.autresContacts = autresContacts;
	}
	public void setCategoriesProSante(List<TopRecherche> categoriesProSante) {
		this.categoriesProSante = categoriesProSante;
	}
	public void setContactsAssistance(ContactsAssistance contactsAssistance) {
		this.contactsAssistance = contactsAssistance;
	}

	public void setContactsDeclaration(ContactsDeclaration contactsDeclaration) {
		this.contactsDeclaration = contactsDeclaration;
	}

	public void setDureeAffDeclaEConstat(DureeAffDeclaEConstat dureeAffDeclaEConstat) {
		this.dureeAffDeclaEConstat = dureeAffDeclaEConstat;
	}

	/**
	 * Writes the capitalised field, while setInactivityApl writes the lower-case one, even though
	 * both parameters are named inactiviteApl.
	 */
	public void setInactiviteAplDemo(InactivityApl inactiviteApl) {
		this.InactiviteApl = inactiviteApl;
	}

	public void setInactivityApl(InactivityApl inactiviteApl) {
		this.inactiviteApl = inactiviteApl;
	}

	public void setIndisponibilites(Indisponibilites indisponibilites) {
		this.indisponibilites = indisponibilites;
	}

	public void setInfosHumanis(InfosHumanis infosHumanis) {
		this.infosHumanis = infosHumanis;
	}

	public void setInfosFenmeria(InfosFenmeria infosFenmeria) {
		this.infosFenmeria = infosFenmeria;
	}

	public void setInfosQuestionnaire(InfosQuestionnaire infosQuestionnaire) {
		this.infosQuestionnaire = infosQuestionnaire;
	}

	public void setLiensAccessibilite(AccessibilityLinks liensAccessibilite) {
		this.liensAccessibilite = liensAccessibilite;
	}
	public void setLiensServicesSante(LiensServicesSante liensServicesSante) {
		this.liensServicesSante = liensServicesSante;
	}

	public void setMessagesInformatifs(MessagesInformatifs messagesInformatifs) {
		this.messagesInformatifs = messagesInformatifs;
	}

	public void setPosteSanteEstimateurList(List<PosteSanteEstimateur> posteSanteEstimateurList) {
		this.posteSanteEstimateurList = posteSanteEstimateurList;
	}

	public void setRefEConstat(RefEConstat refEConstat) {
		this.refEConstat = refEConstat;
	}

	public void setUrlDecouvUnivers(UrlDecouvUnivers urlDecouvUnivers) {
		this.urlDecouvUnivers = urlDecouvUnivers;
	}
}
