/*
 * Represents one reimbursement as a details list and three Gson-exposed text values. The payment
 * request date is stored as text and turned into a Date only on demand. The details supply the
 * first names that combineSurnameIfMultiple joins.
 */
package fr.fenmeria.welmevio.model.ws;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Remboursements {

	@com.google.gson.annotations.Expose
	private List<DetailsRemboursement> DetailsRemboursement;

	/**
	 * Cache filled by the first successful parse. setDateDemandePaiement clears it.
	 */
	private Date DateDemandePaiementAsDate;
	/**
	 * Expects a two-digit day, a two-digit month and a four-digit year separated by slashes.
	 * SimpleDateFormat is lenient by default, so out-of-range values roll over instead of failing.
	 */
	private DateFormat DateDemandePaiementDateFormat = new SimpleDateFormat("dd/MM/yyyy");

	@com.google.gson.annotations.Expose
	private String DateDemandePaiement;

	@com.google.gson.annotations.Expose
	private String NoDossier;

	@com.google.gson.annotations.Expose
	private String MontantPaye;

	/**
	 * Collects the distinct first names of the reimbursement details.
	 * @return a string containing these names with a comma as separator.
	 */
	public String combineSurnameIfMultiple() {
		// Names are compared after trimming and case-sensitively, keeping first-seen order.
		// Details with first names "A ", "B" and "A" give "A, B". A null or empty list yields an
		// empty string.
		List<String> ownerNames = new ArrayList<>();
		if (DetailsRemboursement != null) {
			for (DetailsRemboursement detailRemboursement : DetailsRemboursement) {
				String ownerName = detailRemboursement.getPrenom().trim();
				if (!ownerNames.contains(ownerName)) {
					ownerNames.add(ownerName);
				}
			}
		}
		return TextUtils.join(", ", ownerNames);
	}

	public String getDateDemandePaiement() {
		return DateDemandePaiement;
    }

	public Date getDateDemandePaiementAsDate() {
		// A null date string returns null without parsing. A ParseException is logged and leaves
		// the cache null, so the next call parses again and logs again.
		if (DateDemandePaiementAsDate == null && DateDemandePaiement != null) {
			try {
				DateDemandePaiementAsDate = DateDemandePaiementDateFormat.parse(DateDemandePaiement);
			} catch (ParseException e) {
				Logger.getAnonymousLogger().log(Level.WARNING, "getDateDemandePaiementAsDate", e);
			}
		}
		return DateDemandePaiementAsDate;
	}

	public List<DetailsRemboursement> getDetailsRemboursement() {
		return DetailsRemboursement;
	}

	public String getMontantPaye() {
		return MontantPaye;
	}

    public String getNoDossier() {
        return NoDossier;
    }

    public void setDateDemandePaiement(String dateDemandePaiement) {
		this.DateDemandePaiement = dateDemandePaiement;
		this.DateDemandePaiementAsDate = null;
	}

	public void setDetailsRemboursement(List<DetailsRemboursement> detailsRemboursement) {
		this.DetailsRemboursement = detailsRemboursement;
	}

	public void setMontantPaye(String montantPaye) {
		this.MontantPaye = montantPaye;
	}

	public void setNoDossier(String noDossier) {
		this.NoDossier = noDossier;
	}

	@Override
	public String toString() {
		return "ClassPojo [DetailsRemboursement = " + DetailsRemboursement 
				+ ", DateDemandePaiement = " + DateDemandePaiement
				+ ", NoDossier = " + NoDossier
				+ ", MontantPaye = " + MontantPaye + "]";
	}
}
