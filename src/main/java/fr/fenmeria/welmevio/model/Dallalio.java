package fr.fenmeria.welmevio.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import fr.fenmeria.welmevio.utils.AttachmentUtils;
import fr.fenmeria.welmevio.utils.ClaimEventType;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.contract.VehicleContractType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Classe représentant les informations liées au dallalio par l'interface utilisateur.
 * Implementation du pattern Builder
 */

public class Dallalio {
    /**
     * Matches the three slots photoSin1 to photoSin3. photos() ignores any path after the third.
     */
    private static final int PHOTO_MAX_SIZE = 3;
    private final String cdPdt;
    private final String idElCnt;
    private final String noTel;
    private final String lnNomUnv;
    private final String inPceBls;
    private final String daSvnSin;
    private final String liTySin;
    private final String liCirSin;
    private final String liDpnRap;
    private final String photoSin1;
    private final String photoSin2;
    private final String photoSin3;
    /**
     * Only the setters fill these fields, after build(). The builder never sets argTypeAccident,
     * listPhotos or typeAcc, and getDallalioJson leaves them out.
     */
    private ClaimEventType argTypeAccident;
    private ArrayList<String> listPhotos;

    /**
     * Non sérialisé par Gson (transient).
     */
    private transient ArrayList<Boolean> disponibilities;

    private String typeAcc;

    /**
     * Construit le dallalio à partir des valeurs du builder.
     *
     * @param builder builder contenant les valeurs du dallalio
     */

    public Dallalio(final DallalioBuilder builder) {
        // Copies the builder values only. The non-final fields stay null until their setters run.
        cdPdt = builder.cdPdt;
        idElCnt = builder.idElCnt;
        noTel = builder.noTel;
        lnNomUnv = builder.lnNomUnv;
        inPceBls = builder.inPceBls;
        daSvnSin = builder.daSvnSin;
        liTySin = builder.liTySin;
        liCirSin = builder.liCirSin;
        liDpnRap = builder.liDpnRap;
        photoSin1 = builder.photoSin1;
        photoSin2 = builder.photoSin2;
        photoSin3 = builder.photoSin3;

    }

    /**
     * Pour AutoMoteur
     *
     * @return true si l'identifiant produit correspond au contrat AutoMoteur
     */
    public static boolean isAutoMoteur(final String productId) {
        // productId is upper-cased before the comparison, so a lowercase id still matches; the
        // contract code is compared as stored. A null id gives false instead of throwing. The
        // other isX checks follow the same rule.
        return ((productId != null) && productId.toUpperCase().equals(VehicleContractType.AUTOMOTEUR.getContractCode()));
    }

    /**
     * Pour Automobile
     *
     * @return true si l'identifiant produit correspond au contrat Automobile
     */
    public static boolean isAutomobile(final String productId) {
        return ((productId != null) && productId.toUpperCase().equals(VehicleContractType.AUTOMOBILE.getContractCode()));
    }

    /**
     * Pour Camion
     *
     * @return true si l'identifiant produit correspond au contrat Camion
     */
    public static boolean isCamion(final String productId) {
        return ((productId != null) && productId.toUpperCase().equals(VehicleContractType.CAMION.getContractCode()));
    }

    /**
     * Pour Caravane
     *
     * @return true si l'identifiant produit correspond au contrat Caravane
     */
    public static boolean isCaravane(final String productId) {
        return ((productId != null) && productId.toUpperCase().equals(VehicleContractType.CARAVANE.getContractCode()));
    }

    /**
     * Pour Motobike
     *
     * @return true si l'identifiant produit correspond au contrat Motobike
     */
    public static boolean isMotobike(final String productId) {
        return ((productId != null) && productId.toUpperCase().equals(VehicleContractType.MOTOBIKE.getContractCode()));
    }

    /**
     * Pour Remorque
     *
     * @return true si l'identifiant produit correspond au contrat Remorque
     */
    public static boolean isRemorque(final String productId) {
        return ((productId != null) && productId.toUpperCase().equals(VehicleContractType.REMORQUE.getContractCode()));
    }

    /**
     * Pour Tracteur
     *
     * @return true si l'identifiant produit correspond au contrat Tracteur
     */
    public static boolean isTracteur(final String productId) {
        return ((productId != null) && productId.toUpperCase().equals(VehicleContractType.TRACTEUR.getContractCode()));
    }

    /**
     * Pour Vehicule profesionnel
     *
     * @return true si l'identifiant produit correspond au contrat Vehicule professionnel
     */
    public static boolean isVehiculeProfessionnel(final String productId) {
        return ((productId != null) && productId.toUpperCase().equals(VehicleContractType.VEHICULEPROFESSIONNEL.getContractCode()));
    }

    /**
     * Helper method to retrieve the product name of the matching contract type
     *
     * @param productId product id
     * @param context context used to resolve the name resource
     * @return string object containing the product name
     */
    public static String productConcerned(final String productId, final Context context) {
        // context must not be null. The value returned is the string resource named by the
        // contract type resolved for productId.
        return context.getString(VehicleContractType.getContract(productId).getContractName());
    }

    /**
     * @return ClaimEventType of the accident
     */
    public ClaimEventType getArgTypeAccident() {
        return argTypeAccident;
    }

    /**
     * @return String cdPdt
     */
    public String getCdPdt() {
        return cdPdt;
    }

    /**
     * @return String daSvnSin
     */
    public String getDaSvnSin() {
        return daSvnSin;
    }

    /**
     * @return ArrayList<Boolean> disponibilities
     */
    public ArrayList<Boolean> getDisponibilities() {
        return disponibilities;
    }

    /**
     * @return String idElCnt
     */
    public String getIdElCnt() {
        return idElCnt;
    }

    /**
     * @return String inPceBls
     */
    public String getInPceBls() {
        return inPceBls;
    }

    /**
     * @return String liCirSin
     */
    public String getLiCirSin() {
        return liCirSin;
    }

    /**
     * @return String liDpnRap
     */
    public String getLiDpnRap() {
        return liDpnRap;
    }

    /**
     * @return String liTySin
     */
    public String getLiTySin() {
        return liTySin;
    }

    /**
     * @return ArrayList<String>
     */
    public ArrayList<String> getListPhotos() {
        return listPhotos;
    }

    /**
     * @return String lnNomUnv
     */
    public String getLnNomUnv() {
        return lnNomUnv;
    }

    /**
     * @return String noTel
     */
    public String getNoTel() {
        return noTel;
    }

    /**
     * @return String photoSin1
     */
    public String getPhotoSin1() {
        return photoSin1;
    }

    /**
     * @return String photoSin2
     */
    public String getPhotoSin2() {
        return photoSin2;
    }

    /**
     * @return String photoSin3
     */
    public String getPhotoSin3() {
        return photoSin3;
    }

    /**
     * @return json object from the sinister
     */
    public JSONObject getDallalioJson() {
        // The payload is built by hand, so only the builder fields appear here; argTypeAccident,
        // listPhotos, typeAcc and disponibilities are never sent this way.
        final JSONObject jsonDataDallalio = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null field is missing from
            // the object rather than sent as null.
            jsonDataDallalio.put("cdPdt", cdPdt);
            jsonDataDallalio.put("idElCnt", idElCnt);
            jsonDataDallalio.put("noTel", noTel);
            jsonDataDallalio.put("lnNomUnv", lnNomUnv);
            jsonDataDallalio.put("inPceBls", inPceBls);
            jsonDataDallalio.put("daSvnSin", daSvnSin);
            jsonDataDallalio.put("liCirSin", liCirSin);
            jsonDataDallalio.put("liTySin", liTySin);
            jsonDataDallalio.put("liDpnRap", liDpnRap);
            // A photo key is added only when its slot is filled.
            if (photoSin1 != null) {
                jsonDataDallalio.put("photoSin1", photoSin1);
            }
            if (photoSin2 != null) {
                jsonDataDallalio.put("photoSin2", photoSin2);
            }
            if (photoSin3 != null) {
                jsonDataDallalio.put("photoSin3", photoSin3);
            }
        } catch (JSONException e) {
            // A failure is only logged. The object is still returned with the keys put before the
            // exception.
            Logger.getAnonymousLogger().log(Level.WARNING, "getDallalioJson", e);
        }

        return jsonDataDallalio;
    }

    /**
     * @return json element from the sinister
     */
    public JsonElement getDallalioJsonElement() {
        final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJsonTree(this);
    }

    /**
     * @return String typeAcc
     */
    public String getTypeAcc() {
        return typeAcc;
    }

    /**
     * @param argTypeAccident ClaimEventType to accident type to setup
     */
    public void setArgTypeAccident(final ClaimEventType argTypeAccident) {
        this.argTypeAccident = argTypeAccident;
    }

    /**
     * @param disponibilities ArrayList<Boolean>
     */
    public void setDisponibilities(final ArrayList<Boolean> disponibilities) {
        this.disponibilities = disponibilities;
    }

    /**
     * @param listPhotos ArrayList<String> to set up
     */
    public void setListPhotos(final ArrayList<String> listPhotos) {
        this.listPhotos = listPhotos;
    }

    /**
     * @param typeAcc String to type accident to set up
     */
    public void setTypeAcc(final String typeAcc) {
        this.typeAcc = typeAcc;
    }

    /**
     * Contient toute les variables nécessaires à la création d'un dallalio
     *
     */
    public static class DallalioBuilder {
        /**
         * The eight final fields are required through the constructor. liCirSin and the photo
         * slots are optional and stay null unless circonstances() or photos() set them.
         */
        private final String cdPdt;
        private final String idElCnt;
        private final String noTel;
        private final String lnNomUnv;
        private final String inPceBls;
        private final String daSvnSin;
        private final String liTySin;
        private final String liDpnRap;
        private String liCirSin;
        private String photoSin1;
        private String photoSin2;
        private String photoSin3;

        /**
         * Constructeur du builder
         *
         * @param cdPdt
         * @param idElCnt
         * @param noTel
         * @param lnNomUnv
         * @param inPceBls
         * @param daSvnSin
         * @param liTySin
         * @param liDpnRap
         */
        public DallalioBuilder(final String cdPdt, final String idElCnt, final String noTel, final String lnNomUnv, final String inPceBls, final String daSvnSin,
                final String liTySin, final String liDpnRap) {

            this.cdPdt = cdPdt;
            this.idElCnt = idElCnt;
            this.noTel = noTel;
            this.lnNomUnv = lnNomUnv;
            this.inPceBls = inPceBls;
            this.daSvnSin = daSvnSin;
            this.liTySin = liTySin;
            this.liDpnRap = liDpnRap;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String cdPdt
         */
        static String getCdPdt2(final DallalioBuilder builder) {
            // Static accessors that read builder fields directly, with no check or copy.
            return builder.cdPdt;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String daSvnSin
         */
        static String getDaSvnSin2(final DallalioBuilder builder) {
            return builder.daSvnSin;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String idElCnt
         */
        static String getIdElCnt2(final DallalioBuilder builder) {
            return builder.idElCnt;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String inPceBls
         */
        static String getInPceBls2(final DallalioBuilder builder) {
            return builder.inPceBls;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String liCirSin
         */
        static String getLiCirSin2(final DallalioBuilder builder) {
            return builder.liCirSin;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String liDpnRap
         */
        static String getLiDpnRap2(final DallalioBuilder builder) {
            return builder.liDpnRap;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String liTySin
         */
        static String getLiTySin2(final DallalioBuilder builder) {
            return builder.liTySin;
        }

        /**
         * Photo encoding to params set up
         *
         * @param photoUri path to photo to convert to base64
         *
         * @return photo encodée en base64
         */
        private String getBase64FromPhotoUri(final String photoUri) {
            // Encoding happens inside photos(), so from then on the builder holds each photo as a
            // base64 string and no longer as a path.
            return AttachmentUtils.encodePhotoToBase64(photoUri, true);
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String lnNomUnv
         */
        static String getLnNomUnv2(final DallalioBuilder builder) {
            return builder.lnNomUnv;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String noTel
         */
        static String getNoTel2(final DallalioBuilder builder) {
            return builder.noTel;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String photoSin1
         */
        static String getPhotoSin12(final DallalioBuilder builder) {
            return builder.photoSin1;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String photoSin2
         */
        static String getPhotoSin22(final DallalioBuilder builder) {
            return builder.photoSin2;
        }

        /**
         * @param builder DallalioBuilder to param to fetch
         *
         * @return String photoSin3
         */
        static String getPhotoSin32(final DallalioBuilder builder) {
            return builder.photoSin3;
        }

        /**
         *
         * @return Dallalio sinister to create
         */
        public Dallalio build() {
            // Values are copied when the Dallalio is constructed, so reusing the builder
            // afterwards affects only objects built later.
            return new Dallalio(this);
        }

        /**
         *
         * @param liCirSin1 String to Circonstances du dallalio
         *
         * @return this builder
         */
        public DallalioBuilder circonstances(final String liCirSin1) {
            // A null value is accepted; getDallalioJson then leaves out liCirSin.
            liCirSin = liCirSin1;
            return this;
        }

        /**
         * Si une photo existe enregistre photo à partir d'un uri.
         *
         * @param photos Lise de path vers des photo à convertir
         *
         */
        public DallalioBuilder photos(final ArrayList<String> photos) {

            // photos must not be null. The count is capped at three: a list of five paths fills
            // slots only from indices 0, 1 and 2.
            final int size = (photos.size() > Dallalio.PHOTO_MAX_SIZE) ? Dallalio.PHOTO_MAX_SIZE : photos.size();

            String photoPath;

            for (int i = 0; i < size; i++) {

                photoPath = photos.get(i);

                // A null or empty path skips its slot without shifting later ones: ["", "b"] fills
                // photoSin2 and leaves photoSin1 as it was. Calling photos() again overwrites only
                // the slots given a non-empty path.
                if ((photoPath != null) && !photoPath.isEmpty()) {
                    switch (i) {
                    case 0:
                        photoSin1 = getBase64FromPhotoUri(photoPath);
                        break;
                    case 1:
                        photoSin2 = getBase64FromPhotoUri(photoPath);
                        break;
                    case 2:
                        photoSin3 = getBase64FromPhotoUri(photoPath);
                        break;
                    // Never reached while size is at most PHOTO_MAX_SIZE.
                    default:
                        break;
                    }
                }
            }
            return this;
        }
    }
}
