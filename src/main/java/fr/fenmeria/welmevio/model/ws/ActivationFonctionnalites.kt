package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActivationFonctionnalites(
    /**  Etat d'activation de la fonctionnalité Estimateur  */
    @Expose
    @SerializedName("inAcsEtm")
    var isEstimateurActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Consultation des remboursements  */
    @Expose
    @SerializedName("inAcsFctRbt")
    var isRemboursementsActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Consultation du tiers payant  */
    @Expose
    @SerializedName("inAcsFctCtp")
    var isCarteTpActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Envoyer un devis  */
    @Expose
    @SerializedName("inAcsFctEnvDev")
    var isEnvoiDevisActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Transmission facture  */
    @Expose
    @SerializedName("inAcsFctTmsFac")
    var isTransmissionFactureActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Prise en charge hospi  */
    @Expose
    @SerializedName("inAcsFctPchHop")
    var isPriseEnChargeHospiActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Localiser un professionnel de santé  */
    @Expose
    @SerializedName("inAcsFctLocProSt")
    var isLocalizeProSanteActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Coaching Bien-être  */
    @Expose
    @SerializedName("inAcsFctCchBienEtre")
    var isCoachBienEtreActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Contact Gestionnaire  */
    @Expose
    @SerializedName("inAcsFctCctGst")
    var isContactGestionnaireActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Contact Assistance  */
    @Expose
    @SerializedName("inAcsFctCctAst")
    var isContactAssistanceActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Accès sourd et malentendant  */
    @Expose
    @SerializedName("inFctAcs")
    var isAccessSourdMalentendantsActivated: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Détails des contrats  */
    @Expose
    @SerializedName("inAcsFctDtlCnt")
    var isAccessToDetailsContract: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Téléconsultations  */
    @Expose
    @SerializedName("inAcsFctTcsu")
    var isAccessToDalbevia: Boolean = false,
    /**  Etat d'activation de la fonctionnalité Valnorex  */
    @Expose
    @SerializedName("inAcsFctHpz")
    var isAccessValnorex: Boolean = false
)
