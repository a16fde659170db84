/*
 * Declares the backend's HTTP endpoints as a Retrofit interface; Retrofit turns each method into a
 * Call that the caller runs with execute or enqueue. The four oauth/token methods share one path
 * and differ only in form fields such as username and password, jwt_token or refresh_token, with
 * grant_type chosen by the caller. The return type decides decoding: model types go through the
 * converter set in BaseClient, ResponseBody hands back raw bytes the caller must close, and Void
 * drops the body. Headers are passed per call, and Retrofit leaves out any header whose value is
 * null.
 */
package fr.fenmeria.welmevio.network;

import retrofit2.Call;

import fr.fenmeria.welmevio.model.AuthToken;
import fr.fenmeria.welmevio.model.ResponseDallalioList;
import fr.fenmeria.welmevio.model.generated.selfcarenonauto.DocumentsUploadesDto;
import fr.fenmeria.welmevio.model.generated.selfcarenonauto.ReponseDto;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.AttestationContract;
import fr.fenmeria.welmevio.model.ws.CardHolder;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.HumanisLoginResult;
import fr.fenmeria.welmevio.model.ws.InitEafResult;
import fr.fenmeria.welmevio.model.ws.PubStart;
import fr.fenmeria.welmevio.model.ws.Remboursements;
import fr.fenmeria.welmevio.model.ws.SendDocResponse;
import fr.fenmeria.welmevio.model.ws.SuiviDemandeResponse;
import fr.fenmeria.welmevio.model.ws.declaration.DeclarationListDto;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurResponse;
import fr.fenmeria.welmevio.model.ws.localize_pro_sante.CategoriesResponse;
import fr.fenmeria.welmevio.model.ws.localize_pro_sante.ProfessionalSanteResult;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Retrofit endpoints, resolved against the base URL given to BaseClient. Most calls send both
 * Authorization and X-Fenmeria-Header.
 */
public interface ApiService {
  @POST("oauth/token")
  @FormUrlEncoded
  Call<AuthToken> oauth(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader,
      @Field("grant_type") String grantType,
      @Field("username") String username,
      @Field("password") String password);

  @POST("oauth/token")
  @FormUrlEncoded
  Call<AuthToken> oauthWithToken(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader,
      @Field("grant_type") String grantType,
      @Field("jwt_token") String jwtToken);

  /**
   * Same request shape as oauth; only the Java method name differs.
   */
  @POST("oauth/token")
  @FormUrlEncoded
  Call<AuthToken> oauthWithPassword(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader,
      @Field("grant_type") String grantType,
      @Field("username") String username,
      @Field("password") String password);

  /**
   * Trades a refresh token for a new AuthToken; nothing here fixes the grant_type value.
   */
  @POST("oauth/token")
  @FormUrlEncoded
  Call<AuthToken> refresh(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader,
      @Field("grant_type") String grantType,
      @Field("refresh_token") String refreshToken);

  /**
   * The reply is a raw ResponseBody, which must be closed even when its content is ignored.
   */
  @POST("oauth/token/revoke")
  @FormUrlEncoded
  Call<ResponseBody> revoke(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader,
      @Field("access_token") String accessToken);

  /**
   * Sends only X-Fenmeria-Header, with no Authorization, so it can run before any token exists.
   */
  @GET("api/parametres")
  Call<PubStart> parametres(@Header("X-Fenmeria-Header") String xFenmeriaHeader);

  /**
   * Replaces OkHttp's default User-Agent with the caller's value and posts identifiant, numCr and
   * scale as form fields; the reply comes back unparsed.
   */
  @FormUrlEncoded
  @POST("login")
  Call<ResponseBody> login(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader,
      @Header("User-Agent") String userAgent,
      @Field("identifiant") String identifiant,
      @Field("numCr") String numCr,
      @Field("scale") String scale);

  @GET("api/accueil")
  Call<AcceuilModel> acceuil(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader);

  /**
   * The RequestBody's own media type sets Content-Type, and the response bytes come back unparsed.
   */
  @POST("api/es/api/synthese/attestations/pdf")
  Call<ResponseBody> downloadPdfAttestation(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Body RequestBody body);

  /**
   * Gson decodes the top-level JSON array into a List of AttestationContract.
   */
  @GET("api/es/api/synthese/smartphone/attestations")
  Call<List<AttestationContract>> getAllAttestations(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader);


  @GET
  @Streaming // Needed for downloading large File
  Call<ResponseBody> downloadPdf(@Url String fileUrl);

  @POST("api/sante/EnregistrementDevis")
  Call<ResponseBody> sendDevis(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Body RequestBody devisData);

  @POST("api/sante/DemandeRemboursement")
  Call<ResponseBody> askRefund(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Body RequestBody data);

  @POST("api/estimateur/{poste}")
  Call<EstimateurResponse> postEstimateur(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader,
      @Path("poste") String poste,
      @Body RequestBody estimateurInformations);

  @POST("api/sinistres/{idSin}/plis")
  Call<ResponseBody> sendPlis(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader,
      @Path("idSin") String idSin,
      @Body RequestBody params);

  @GET("api/sinistres/_vueDocuments")
  Call<ResponseDallalioList> getSinisterList(
      @Header("Authorization") String authorization,
      @Header("X-Fenmeria-Header") String xFenmeriaHeader);

  /**
   * Retrofit substitutes only names in braces, so here only {site} is filled and numIntPers goes
   * out as literal text, as in the later paths that contain it.
   */
  @GET("api/sante/GetSuiviDemandes/Site/{site}/Identifiant/numIntPers")
  Call<List<SuiviDemandeResponse>> getSuiviDemandes(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Path("site") String site);

  /**
   * Decoded into SendDocResponse, while sendPlis hands back a raw body.
   */
  @POST("api/sinistres/{idDallalio}/documents")
  Call<SendDocResponse> sendDocuments(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Path("idDallalio") String idDallalio,
          @Body RequestBody params);

  @GET("api/sante/GetListePorteursCarteTP/Identifiant/numIntPers")
  Call<List<CardHolder>> getCardHolders(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader);

  /**
   * With Object as element type, Gson decodes each JSON object into a LinkedTreeMap, so callers
   * read fields by key rather than through a model class.
   */
  @GET("api/sante/GetCarteTP/Identifiant/numIntPers/NoBenef/{NoBenef}/TypeDoc/{TypeDoc}")
  Call<List<Object>> getCardDetails(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Path("NoBenef") String noBenef,
          @Path("TypeDoc") String typeDoc);

  @GET("api/sante/GetRemboursements/Identifiant/numIntPers")
  Call<List<Remboursements>> getAllRemboursements(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader);

  /**
   * Retrofit writes the Integer with toString; a null value makes it throw
   * IllegalArgumentException when the request is built.
   */
  @GET("api/sante/GetRemboursements/Identifiant/numIntPers/NbRemboursements/{NbRemboursements}")
  Call<List<Remboursements>> getRemboursements(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Path("NbRemboursements") Integer nbRemboursements);

  @GET("api/dossierDallalio/{idSin}")
  Call<DossierDallalio> getDossierDallalio(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Path("idSin") String idSin);

  /**
   * Uses correlationid instead of X-Fenmeria-Header. Header names are case-insensitive in HTTP, so
   * the lowercase spelling is harmless.
   */
  @POST("api/dallalio-selfcare-non-auto/missions/{identifiant_mission}/documents")
  Call<ReponseDto> uploadDocuments(
          @Header("authorization") String authorization,
          @Header("correlationid") String correlationid,
          @Path("identifiant_mission") String identifiantMission,
          @Body RequestBody body);

  /**
   * The fixed Content-Type overrides the media type of the RequestBody passed in, and Call<Void>
   * means only status and headers are kept.
   */
  @POST("api/v1/declarations")
  @Headers("Content-Type: application/json; charset=utf-8")
  Call<Void> declarerNewApi(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Body RequestBody body);

  /**
   * Uses the same lowercase authorization and correlationid header pair as uploadDocuments.
   */
  @GET("api/dallalio-selfcare-non-auto/sinistres/{identifiant_dallalio}/documents")
  Call<DocumentsUploadesDto> getListDocumentsExpert(
          @Header("authorization") String authorization,
          @Header("correlationid") String correlationid,
          @Path("identifiant_dallalio") String numDallalio);

  @GET("api/humanis/login")
  Call<HumanisLoginResult> loginHumanis(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader);

  /**
   * Adds a third header, partner, next to the usual two.
   */
  @POST("api/v1/init_eaf")
  Call<InitEafResult> initEaf(
          @Header("Authorization") String authorization,
          @Header("X-Fenmeria-Header") String xFenmeriaHeader,
          @Header("partner") String somePartner,
          @Body RequestBody params);

  /**
   * Both search methods hit api/cbp/search: this one sends a point as lat_m and lon_m, the other
   * two corner pairs. Doubles are written with String.valueOf, so a value below 0.001 in magnitude
   * appears in exponent form, such as 1.0E-4.
   */
  @GET("api/cbp/search")
  Call<ProfessionalSanteResult> getProSante(
    @Header("Authorization") String authorization,
    @Header("X-Fenmeria-Header") String xFenmeriaHeader,
    @Query("lat_m") double latitude,
    @Query("lon_m") double longitude,
    @Query("resmed") String resmed,
    @Query("prec_m") int distance,
    @Query("n") int categorie
  );
  /**
   * Shares resmed, prec_m and n with getProSante, so both decode into the same
   * ProfessionalSanteResult.
   */
  @GET("api/cbp/search")
  Call<ProfessionalSanteResult> getProSanteByMapCoordinates(
    @Header("Authorization") String authorization,
    @Header("X-Fenmeria-Header") String xFenmeriaHeader,
    @Query("lat_s_no") double minLatitude,
    @Query("lon_s_no") double minLongitude,
    @Query("lat_s_se") double maxLatitude,
    @Query("lon_s_se") double maxLongitude,
    @Query("resmed") String resmed,
    @Query("prec_m") int distance,
    @Query("n") int categorie
  );

  @GET("api/cbp/categories")
  Call<CategoriesResponse> getCategoriesProSante(
    @Header("Authorization") String authorization,
    @Header("X-Fenmeria-Header") String xFenmeriaHeader
  );

  /**
   * Mixes the lowercase authorization spelling with the X-Fenmeria-Header used by most other
   * calls.
   */
  @GET("api/v1/clients/numIntPers/declarations")
  Call<DeclarationListDto> getConsultationListeDeclarationsClient(
    @Header("authorization") String Authorization,
    @Header("X-Fenmeria-Header") String xFenmeriaHeader
  );
}
