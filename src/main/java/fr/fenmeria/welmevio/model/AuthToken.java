/*
 * Carries a token response that Gson fills, keeping scope, token type, expiry and the lnnom,
 * lnpnom and notel fields in memory, while the access and refresh tokens live in SecureStorage
 * under two fixed keys, and their getters and setters bypass the fields entirely. Gson writes the
 * raw access_token and refresh_token fields, which no getter reads. secureAuthToken must therefore
 * run after parsing, to copy them into SecureStorage and clear them. Before that, the getters
 * return whatever was stored earlier.
 */
package fr.fenmeria.welmevio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import storage.SecureStorage;

public class AuthToken {

    /**
     * Keys shared by the getters, setters and secureAuthToken; changing one breaks the link
     * between what is written and what is read back.
     */
    private final static String LIB_TOKEN_SECURE = "accessTokenSecure";
    private final static String LIB_REFRESH_TOKEN_SECURE = "refreshTokenSecure";

    @Expose
    private String access_token;
    @Expose
    private int expires_in;
    /**
     * SerializedName maps the hyphenated JSON keys, which are not valid Java identifiers, onto
     * these fields.
     */
    @SerializedName("ln-nom")
    @Expose
    private String lnnom;
    @SerializedName("ln-pnom")
    @Expose
    private String lnpnom;
    @SerializedName("no-tel")
    @Expose
    private String notel;
    @Expose
    private String refresh_token;
    @Expose
    private String scope;
    @Expose
    private String token_type;

    /**
     * @return
     * The access_token
     */
    public String getAccess_token() {
        // Reads SecureStorage rather than the field, so a token Gson just parsed is not visible
        // here until secureAuthToken has run; the second argument is "" here and null in
        // getRefresh_token.
        return SecureStorage.read(LIB_TOKEN_SECURE, "");
    }

    /**
     * @return
     * The expires_in
     */
    public int getExpires_in() {
        return expires_in;
    }

    /**
     * @return
     * The lnnom
     */
    public String getLnnom() {
        return lnnom;
    }

    /**
     * @return
     * The lnpnom
     */
    public String getLnpnom() {
        return lnpnom;
    }

    /**
     * @return
     * The notel
     */
    public String getNotel() {
        return notel;
    }

    /**
     * @return
     * The refresh_token
     */
    public String getRefresh_token() {
        return SecureStorage.read(LIB_REFRESH_TOKEN_SECURE, null);
    }

    /**
     * @return
     * The scope
     */
    public String getScope() {
        return scope;
    }

    /**
     * @return
     * The token_type
     */
    public String getToken_type() {
        return token_type;
    }

    /**
     * @param access_token
     * access token
     */
    public void setAccess_token(String access_token) {
        if (access_token != null) {
            SecureStorage.write(LIB_TOKEN_SECURE, access_token);
        } else {
            SecureStorage.write(LIB_TOKEN_SECURE, null);
        }

    }

    /**
     * @param expires_in
     * expires_in
     * The expires_in
     */
    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    /**
     * @param lnnom
     * le nom
     * The lnnom
     */
    public void setLnnom(String lnnom) {
        this.lnnom = lnnom;
    }

    /**
     * @param lnpnom
     * le prenom
     * The lnpnom
     */
    public void setLnpnom(String lnpnom) {
        this.lnpnom = lnpnom;
    }

    /**
     * @param notel
     * The notel
     */
    public void setNotel(String notel) {
        this.notel = notel;
    }

    /**
     * @param refresh_token
     * The refresh_token
     */
    public void setRefresh_token(String refresh_token) {
        if (refresh_token != null) {
            SecureStorage.write(LIB_REFRESH_TOKEN_SECURE, refresh_token);
        } else {
            SecureStorage.write(LIB_REFRESH_TOKEN_SECURE, null);
        }
    }

    /**
     * @param scope
     * le scope
     * The scope
     */
    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * @param token_type
     * type token
     * The token_type
     */
    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    /**
     * Copies both parsed tokens into SecureStorage, null included, then nulls the fields so no
     * token stays in this object; a later Gson serialization, which skips null fields by default,
     * leaves them out.
     */
    public void secureAuthToken(){
        if (access_token != null) {
            SecureStorage.write(LIB_TOKEN_SECURE, access_token);
        } else {
            SecureStorage.write(LIB_TOKEN_SECURE, null);
        }
        access_token = null;
        if (refresh_token != null) {
            SecureStorage.write(LIB_REFRESH_TOKEN_SECURE, refresh_token);
        } else {
            SecureStorage.write(LIB_REFRESH_TOKEN_SECURE, null);
        }
        refresh_token = null;
    }

}
