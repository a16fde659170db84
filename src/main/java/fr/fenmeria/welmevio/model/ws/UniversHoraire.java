/*
 * Holds fourteen daHhOuv* and daHhFermt* strings plus four contact strings behind plain accessors.
 * isValid is the only logic; it reports whether each of the fourteen time fields was filled.
 */
package fr.fenmeria.welmevio.model.ws;

public class UniversHoraire {

	/**
	 * The seven daHhFermt* fields pair by suffix with the seven daHhOuv* fields below. All
	 * fourteen are opaque strings whose format is never checked here.
	 */
	private String daHhFermtDi;
	private String daHhFermtJe;
	private String daHhFermtLu;
	private String daHhFermtMa;
	private String daHhFermtMe;
	private String daHhFermtSa;
	private String daHhFermtVe;
	private String daHhOuvDi;
	private String daHhOuvJe;
	private String daHhOuvLu;
	private String daHhOuvMa;
	private String daHhOuvMe;
	private String daHhOuvSa;
	private String daHhOuvVe;
	/**
	 * These four fields sit outside the isValid check, so any of them may be null even when
	 * isValid returns true.
	 */
	private String liTyNoTel;
	private String liUrlSpb;
	private String mailSpb;
	private String noTel;

	public String getDaHhFermtDi() {
		return daHhFermtDi;
	}

	public String getDaHhFermtJe() {
		return daHhFermtJe;
	}

	public String getDaHhFermtLu() {
		return daHhFermtLu;
	}

	public String getDaHhFermtMa() {
		return daHhFermtMa;
	}

	public String getDaHhFermtMe() {
		return daHhFermtMe;
	}

	public String getDaHhFermtSa() {
		return daHhFermtSa;
	}

	public String getDaHhFermtVe() {
		return daHhFermtVe;
	}

	public String getDaHhOuvDi() {
		return daHhOuvDi;
	}

	public String getDaHhOuvJe() {
		return daHhOuvJe;
	}

	public String getDaHhOuvLu() {
		return daHhOuvLu;
	}

	public String getDaHhOuvMa() {
		return daHhOuvMa;
	}

	public String getDaHhOuvMe() {
		return daHhOuvMe;
	}

	public String getDaHhOuvSa() {
		return daHhOuvSa;
	}

	public String getDaHhOuvVe() {
		return daHhOuvVe;
	}

	public String getLiTyNoTel() {
		return liTyNoTel;
	}

	public String getLiUrlSpb() {
		return liUrlSpb;
	}

	public String getMailSpb() {
		return mailSpb;
	}

	public String getNoTel() {
		return noTel;
	}

	/**
	 * Short-circuits on the first null among the fourteen daHhOuv* and daHhFermt* fields, which
	 * are tested in no fixed suffix order. It checks only for null, so an empty string passes.
	 * Example: with thirteen fields set and daHhFermtSa null, the chain reaches its last term and
	 * returns false. A new time field must be added to this chain by hand, or it goes unchecked.
	 */
	public boolean isValid() {
		return //NOSONAR
				daHhOuvMa != null
				&& daHhOuvDi != null
				&& daHhOuvJe != null
				&& daHhOuvMe != null
				&& daHhFermtLu != null
				&& daHhOuvVe != null
				&& daHhOuvSa != null
				&& daHhFermtVe != null
				&& daHhFermtMa != null
				&& daHhOuvLu != null
				&& daHhFermtJe != null
				&& daHhFermtDi != null
				&& daHhFermtMe != null
				&& daHhFermtSa != null;
	}

	/**
	 * Setters accept null, and a null in any of the fourteen time fields makes isValid return
	 * false.
	 */
	public void setDaHhFermtDi(String daHhFermtDi) {
		this.daHhFermtDi = daHhFermtDi;
	}

	public void setDaHhFermtJe(String daHhFermtJe) {
		this.daHhFermtJe = daHhFermtJe;
	}

	public void setDaHhFermtLu(String daHhFermtLu) {
		this.daHhFermtLu = daHhFermtLu;
	}

	public void setDaHhFermtMa(String daHhFermtMa) {
		this.daHhFermtMa = daHhFermtMa;
	}

	public void setDaHhFermtMe(String daHhFermtMe) {
		this.daHhFermtMe = daHhFermtMe;
	}

	public void setDaHhFermtSa(String daHhFermtSa) {
		this.daHhFermtSa = daHhFermtSa;
	}

	public void setDaHhFermtVe(String daHhFermtVe) {
		this.daHhFermtVe = daHhFermtVe;
	}

	public void setDaHhOuvDi(String daHhOuvDi) {
		this.daHhOuvDi = daHhOuvDi;
	}

	public void setDaHhOuvJe(String daHhOuvJe) {
		this.daHhOuvJe = daHhOuvJe;
	}

	public void setDaHhOuvLu(String daHhOuvLu) {
		this.daHhOuvLu = daHhOuvLu;
	}

	public void setDaHhOuvMa(String daHhOuvMa) {
		this.daHhOuvMa = daHhOuvMa;
	}

	public void setDaHhOuvMe(String daHhOuvMe) {
		this.daHhOuvMe = daHhOuvMe;
	}

	public void setDaHhOuvSa(String daHhOuvSa) {
		this.daHhOuvSa = daHhOuvSa;
	}

	public void setDaHhOuvVe(String daHhOuvVe) {
		this.daHhOuvVe = daHhOuvVe;
	}

	public void setLiTyNoTel(String liTyNoTel) {
		this.liTyNoTel = liTyNoTel;
	}

	public void setLiUrlSpb(String liUrlSpb) {
		this.liUrlSpb = liUrlSpb;
	}

	public void setMailSpb(String mailSpb) {
		this.mailSpb = mailSpb;
	}

	public void setNoTel(String noTel) {
		this.noTel = noTel;
	}
}
