/*
 * Maps each product code to a fixed row of display data: universe code and title, product label,
 * four boolean flags, and Android color, drawable and string resource ids. getProduit turns a code
 * string into its constant and falls back to UNKNOWN. getAttestationsLib builds a readable name
 * for an attestation contract: it picks a string template from the contract's product code and
 * fills it from the contract's risk data. The constructor sets every field once, and the rest of
 * the enum only reads them, so nothing changes after class loading.
 */
package app.contract;

import android.content.Context;
import android.text.TextUtils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AttestationContract;
import fr.fenmeria.welmevio.model.ws.RisqueAttestation;

/**
 * [Contract] Contract products and their universes
 */
public enum Universe2 {

	//											/ Position / codeUni / libUni / codeProd / libProd / / Attestation / Accueil / CA / LCL / / Color / icon / contract title / title color / mosaic color /
	UNKNOWN	(-1, "", -1, "", "", false, false, false, false, -1, -1, -1, -1, -1),
	/**
	 * Rows of one universe share codeUnivers, libUnivers and the three color columns. They differ
	 * only in product code, label, flags, icon and title string, as in these eight Auto rows.
	 */
	A2	(0,"Auto",R.string.act_universes_auto_title,"A2",	"Deux roues", true, true, true, true, 		R.color.univers_auto_dark,			R.drawable.ic_a2, 					R.string.universe_motobike, R.color.univers_auto_title,R.color.univers_auto_mosaic_3),
	A4	(1,"Auto",R.string.act_universes_auto_title,"A4",	"Auto", true, true, true, true, 			R.color.univers_auto_dark,  		R.drawable.ic_auto, 				R.string.universe_automobile, R.color.univers_auto_title,R.color.univers_auto_mosaic_3),
	AA	(2,"Auto",R.string.act_universes_auto_title,"AA",	"Automoteur agricole", true, true, true, false,	R.color.univers_auto_dark,			R.drawable.ic_aa, 					R.string.product_pro_motor, R.color.univers_auto_title,R.color.univers_auto_mosaic_3),
	AR	(3,"Auto",R.string.act_universes_auto_title,"AR",	"Petit Automoteur", true, true, true, true, 		R.color.univers_auto_dark,			R.drawable.ic_ar, 					R.string.product_small_motor, R.color.univers_auto_title,R.color.univers_auto_mosaic_3),
	CA	(4,"Auto",R.string.act_universes_auto_title,"CA",	"Caravane", false, true, true, true, 		R.color.univers_auto_dark,			R.drawable.ic_ca, 					R.string.product_caravane, R.color.univers_auto_title,R.color.univers_auto_mosaic_3),
	CM	(5,"Auto",R.string.act_universes_auto_title,"CM",	"Camion", false, true, true, true, 			R.color.univers_auto_dark,			R.drawable.ic_cm, 					R.string.product_pro_camion, R.color.univers_auto_title,R.color.univers_auto_mosaic_3),
	RE	(6,"Auto",R.string.act_universes_auto_title,"RE",	"Remorque", false, true, true, true, 		R.color.univers_auto_dark,			R.drawable.ic_re, 					R.string.product_pro_remorque, R.color.univers_auto_title,R.color.univers_auto_mosaic_3),
	VU	(7,"Auto",R.string.act_universes_auto_title,"VU",	"Véhicule utilitaire", true, true, true, true, 	R.color.univers_auto_dark,  		R.drawable.ic_vu, 					R.string.product_pro_vehicule, R.color.univers_auto_title,R.color.univers_auto_mosaic_3),

	MR	(8,"Habitation",R.string.act_universes_habitation_title,"MR",	"Multirisque habitation", true, true, true, false, 			R.color.univers_habitation_dark,	R.drawable.ic_hab, 	R.string.universe_hab, R.color.univers_habitation_title, R.color.univers_habitation_mosaic_3),
	NH	(9,"Habitation",R.string.act_universes_habitation_title,"NH",	"Assurance habitation", true, true, true, true, 	R.color.univers_habitation_dark,	R.drawable.ic_hab, 	R.string.universe_hab, R.color.univers_habitation_title, R.color.univers_habitation_mosaic_3),
	/**
	 * From here down, libContractTitle is -1, and from PJ down mosaicColor is -1 as well, so
	 * callers reading those columns get -1 instead of a resource id for these rows.
	 */
	AV	(10,"GAV",R.string.act_universes_accidents_title,"AV",	"Accidents de la vie",true, true, true, true, 	R.color.univers_accidents_dark,		R.drawable.ic_accident_vie, -1, R.color.univers_accidents_dark, R.color.univers_accidents_mosaic_3),
	GA	(11,"GAV",R.string.act_universes_accidents_title,"GA",	"Accidents de la vie",true, true, true, true, 	R.color.univers_accidents_dark,		R.drawable.ic_accident_vie, -1, R.color.univers_accidents_dark, R.color.univers_accidents_mosaic_3),
	PJ	(12,"PJ",R.string.act_universes_juridique_title,"PJ",	"Protection juridique", false, true, true, true, R.color.univers_juridique_dark,	R.drawable.ic_protection,-1, R.color.univers_juridique_title,-1),
	/**
	 * The health rows S3 to SZ have an empty libProduit, so getLibProduit returns "" for them. Of
	 * these, only S5 gets an attestation name in getAttestationsLib.
	 */
	S3	(13,"ST",R.string.act_universes_sante_title,"S3",	"", false, true, true, true,					R.color.univers_sante_dark,				R.drawable.ic_sante, -1, R.color.univers_sante_title,-1),
	S4	(14,"ST",R.string.act_universes_sante_title,"S4",	"", false, true, true, true,					R.color.univers_sante_dark,				R.drawable.ic_sante, -1, R.color.univers_sante_title,-1),
	S5	(15,"ST",R.string.act_universes_sante_title,"S5",	"", true, true, true, true,					R.color.univers_sante_dark,				R.drawable.ic_sante, -1, R.color.univers_sante_title,-1),
	S6	(16,"ST",R.string.act_universes_sante_title,"S6",	"", false, true, true, true,					R.color.univers_sante_dark,				R.drawable.ic_sante, -1, R.color.univers_sante_title,-1),
	SV	(17,"ST",R.string.act_universes_sante_title,"SV",	"", false, true, true, true,					R.color.univers_sante_dark,				R.drawable.ic_sante, -1, R.color.univers_sante_title,-1),
	SW	(18,"ST",R.string.act_universes_sante_title,"SW",	"", false, true, true, true,					R.color.univers_sante_dark,				R.drawable.ic_sante, -1, R.color.univers_sante_title,-1),
	SX	(19,"ST",R.string.act_universes_sante_title,"SX",	"", false, true, true, true,					R.color.univers_sante_dark,				R.drawable.ic_sante, -1, R.color.univers_sante_title,-1),
	SY	(20,"ST",R.string.act_universes_sante_title,"SY",	"", false, true, true, true,					R.color.univers_sante_dark,				R.drawable.ic_sante, -1, R.color.univers_sante_title,-1),
	SZ	(21,"ST",R.string.act_universes_sante_title,"SZ",	"", false, true, true, true,					R.color.univers_sante_dark,				R.drawable.ic_sante, -1, R.color.univers_sante_title,-1),

	/**
	 * The icon column is -1 here, but getIcon returns a dedicated drawable for this row instead.
	 */
	ATMATP	(22,"NO",R.string.universe_ts_mobile,"ATMATP",	"Assurance tous mobiles", false, true, true, false, R.color.univers_mobiles_dark, -1,-1, R.color.univers_mobiles_title,-1),

	GL	(23,"GL",R.string.universe_garantie_loc,"GL", 		"Garantie locative", false, true, true, false, 		R.color.univers_locative_dark, 	R.drawable.ic_garantie, -1, R.color.univers_locative_title, -1),
	RC	(24,"RC",R.string.act_universes_civile_title,"RC", 	"Responsabilité civile", true, true, true, false, 	R.color.univers_civile_dark, 	R.drawable.ic_responsabilite, -1, R.color.univers_civile_title, -1),

	GS	(25,"GS",R.string.universe_garantie_scolaire,"GS", "Garantie scolaire", true, true,  false, true, R.color.univers_scolaire_dark, R.drawable.ic_garantie_scolaire, -1, R.color.univers_scolaire_title, -1),

	/**
	 * CT and PL give their libProduit text unchanged as the attestation name, without a string
	 * resource.
	 */
	CT	(26,"Autre", R.string.contrat_autre_title,"CT", "Chasse", true, false,true, true, R.color.attestation_contrat_autre, R.drawable.ic_ct, -1, R.color.attestations_dark, -1),
	PL	(27,"Autre", R.string.contrat_autre_title,"PL", "Plaisance", true, false,true, true, R.color.attestation_contrat_autre, R.drawable.ic_pl, -1, R.color.attestations_dark, -1)

	;

	/**
	 * Several constants share the same value, for example the eight "Auto" rows. getIcon compares
	 * this field to single out ATMATP.
	 */
	private String codeUnivers;
	private int libUnivers;
	private String codeProduit;
	private String libProduit;
	private int icon;
	private int color;
	private boolean isAttestation;
	private boolean isAccueil;
	private boolean isCA;
	private boolean isLCL;
	private int libContractTitle;
	private int contractTitleColor;
	private int mosaicColor;
	/**
	 * Runs 0 to 27 in declaration order and is -1 for UNKNOWN, so it equals ordinal() minus one as
	 * long as rows stay in this order.
	 */
	private int position;

	/**
	 * The argument order must match the column header above each row. Most columns are int, so
	 * swapping two of them still compiles and silently shows the wrong resource.
	 */
	Universe2(int position, String codeUnivers, int libUnivers, String codeProduit, String libProduit, boolean isAttestation, boolean isAccueil, boolean isCA, boolean isLCL, int color, int icon, int libContractTitle, int contractTitleColor, int mosaicColor) {
		this.position = position;
		this.codeUnivers = codeUnivers;
		this.libUnivers = libUnivers;
		this.codeProduit = codeProduit;
		this.libProduit = libProduit;
		this.isAttestation = isAttestation;
		this.isAccueil = isAccueil;
		this.isCA = isCA;
		this.isLCL = isLCL;
		this.color = color;
		this.icon = icon;
		this.libContractTitle = libContractTitle;
		this.contractTitleColor = contractTitleColor;
		this.mosaicColor = mosaicColor;
	}

	/**
	 * Retrieve attestation's lib depending on their product's type
	 */
	public static String getAttestationsLib(AttestationContract contrat, Context context) {
		// The caller must pass a non-null contrat, since it is dereferenced here before any check.
		RisqueAttestation risque = contrat.getRisque();

		// Stays "" when the product code is empty, when risque is null, or when the code has no
		// branch below, for example CM, RE, PJ, GL, ATMATP or the health codes other than S5.
		String name = "";
		String cdPdt = contrat.getCdPdt();

		if (!TextUtils.isEmpty(cdPdt)) {
			if (risque != null) {
				// A null model or plate becomes "" so that %s does not print "null" and the
				// emptiness tests below can use equals.
				String modele = TextUtils.isEmpty(risque.getModele()) ? "" : risque.getModele();
				String immat = TextUtils.isEmpty(risque.getImmat()) ? "" : risque.getImmat();
				if (cdPdt.equals(A2.getCodeProduit()) || cdPdt.equals(A4.getCodeProduit()) || cdPdt.equals(AA.getCodeProduit()) || cdPdt.equals(VU.getCodeProduit())) {
					name = String.format(context.getString(R.string.attestation_name_a2_a4_aa_vu), risque.getMarque(), modele, immat);
					// replace removes every comma, including any inside the brand text. If both
					// model and plate are empty, the separators between them go away with the
					// rest.
					if (modele.equals("") && immat.equals("")) name = name.replace(",", "");
				} else if ((cdPdt.equals(AR.getCodeProduit())) || (cdPdt.equals(CA.getCodeProduit()))) {
					name = String.format(context.getString(R.string.attestation_name_ar), risque.getMarque(), modele);
					// Same comma cleanup as the vehicle branch, but only the model is checked
					// because this template has no plate.
					if (modele.equals("")) name = name.replace(",", "");
				} else if (cdPdt.equals(MR.getCodeProduit()) || cdPdt.equals(NH.getCodeProduit())) {
					// The room count arrives as text and is truncated to an int, so "3.0" becomes
					// 3. A null or non-numeric value leaves the name empty.
					try {
						int nombrePieces = (int) Double.parseDouble(risque.getNombrePieces());
						// The int nombrePieces fills the room-count slot of the housing template,
						// between the housing type label and the postal code and town.
						name = String.format(context.getString(R.string.attestation_name_mr_nh), risque.getLabelTypeHabitation(), nombrePieces, risque.getCodePostal(), risque.getCommune());
					} catch (NullPointerException | NumberFormatException e) {
						name = "";
					}
				} else if (cdPdt.equals(AV.getCodeProduit()) || cdPdt.equals(GA.getCodeProduit())) {
					// An empty formula label selects the template without a formula. Both
					// templates take the insured count from getNbAssures.
					if (TextUtils.isEmpty(risque.getLibelleFormu()))
						name = String.format(context.getString(R.string.attestation_name_av_ga_s5_no_formule), risque.getNbAssures());
					else
						name = String.format(context.getString(R.string.attestation_name_av_ga_s5), risque.getLibelleFormu(), risque.getNbAssures());
				} else if (cdPdt.equals(S5.getCodeProduit())) {
					// S5 always uses the template with a formula, even when the label is empty.
					// Its insured count comes from getNombreAssures instead.
					name = String.format(context.getString(R.string.attestation_name_av_ga_s5), risque.getLibelleFormu(), risque.getNombreAssures());
				} else if (cdPdt.equals(RC.getCodeProduit())) {
					// The name is the risk's product label taken as is, with no template.
					name = risque.getLabelProduit();
				} else if (cdPdt.equals(CT.getCodeProduit())) {
					name = CT.libProduit;
				} else if (cdPdt.equals(PL.getCodeProduit())) {
					name = PL.libProduit;
				} else if (cdPdt.equals(GS.getCodeProduit())) {
					// The school template is filled with the start and end years of validity,
					// taken from the risk.
					name = String.format(context.getString(R.string.attestation_name_gs), risque.getAnneeDebutValidite(), risque.getAnneeFinValidite());
				}
			}
		}

		return name;
	}

	/**
	 * Retrieve the product of the contract by his code
	 */
	public static Universe2 getProduit(String codeProduit) {
		// Null and "" both end here before any equals call, so UNKNOWN, whose own code is "", is
		// never matched by the chain below.
		if (TextUtils.isEmpty(codeProduit)) {
			return UNKNOWN;
		} else if (codeProduit.equals(A2.getCodeProduit())) {
			return A2;
		} else if (codeProduit.equals(A4.getCodeProduit())) {
			return A4;
		} else if (codeProduit.equals(AA.getCodeProduit())) {
			return AA;
		} else if (codeProduit.equals(AR.getCodeProduit())) {
			return AR;
		} else if (codeProduit.equals(CA.getCodeProduit())) {
			return CA;
		} else if (codeProduit.equals(CM.getCodeProduit())) {
			return CM;
		} else if (codeProduit.equals(RE.getCodeProduit())) {
			return RE;
		} else if (codeProduit.equals(VU.getCodeProduit())) {
			return VU;
		} else if (codeProduit.equals(MR.getCodeProduit())) {
			return MR;
		} else if (codeProduit.equals(NH.getCodeProduit())) {
			return NH;
		} else if (codeProduit.equals(AV.getCodeProduit())) {
			return AV;
		} else if (codeProduit.equals(GA.getCodeProduit())) {
			return GA;
		} else if (codeProduit.equals(PJ.getCodeProduit())) {
			return PJ;
		} else if (codeProduit.equals(S3.getCodeProduit())) {
			return S3;
		} else if (codeProduit.equals(S4.getCodeProduit())) {
			return S4;
		} else if (codeProduit.equals(S5.getCodeProduit())) {
			return S5;
		} else if (codeProduit.equals(S6.getCodeProduit())) {
			return S6;
		} else if (codeProduit.equals(SV.getCodeProduit())) {
			return SV;
		} else if (codeProduit.equals(SW.getCodeProduit())) {
			return SW;
		} else if (codeProduit.equals(SX.getCodeProduit())) {
			return SX;
		} else if (codeProduit.equals(SY.getCodeProduit())) {
			return SY;
		} else if (codeProduit.equals(SZ.getCodeProduit())) {
			return SZ;
		} else if (codeProduit.equals(ATMATP.getCodeProduit())) {
			return ATMATP;
		} else if (codeProduit.equals(GL.getCodeProduit())) {
			return GL;
		} else if (codeProduit.equals(RC.getCodeProduit())) {
			return RC;
		} else if (codeProduit.equals(GS.getCodeProduit())) {
			return GS;
		} else if (codeProduit.equals(CT.getCodeProduit())) {
			return CT;
		} else if (codeProduit.equals(PL.getCodeProduit())) {
			return PL;
		}
		// Reached by any non-empty code that is not in the table, such as "ZZ". Matching is exact
		// and case-sensitive, so "a2" also gives UNKNOWN.
		return UNKNOWN;
	}

	public String getCodeProduit() {
		return codeProduit;
	}

	public String getCodeUnivers() {
		return codeUnivers;
	}

	public int getColor() {
		return color;
	}

	public int getContractTitleColor() {
		return contractTitleColor;
	}

	public int getIcon() {
		// Only ATMATP has the universe code "NO", so only it gets the replacement drawable. Every
		// other constant returns its table icon, which is -1 for UNKNOWN.
		if (ATMATP.codeUnivers.equals(codeUnivers)) {
			return R.drawable.ic_produit_atm;
		}
		return icon;
	}

	public int getLibContractTitle() {
		return libContractTitle;
	}

	public String getLibProduit() {
		return libProduit;
	}

	public int getLibUnivers() {
		return libUnivers;
	}

	/**
	 * Returns -1 for UNKNOWN and for every row from PJ onward, so check it before using it as a
	 * color resource.
	 */
	public int getMosaicColor() {
		return mosaicColor;
	}

	public int getPosition() {
		return position;
	}

	public boolean isAccueil() {
		return isAccueil;
	}

	public boolean isAttestation() {
		return isAttestation;
	}

	public boolean isCA() {
		return isCA;
	}

	public boolean isLCL() {
		return isLCL;
	}
}
