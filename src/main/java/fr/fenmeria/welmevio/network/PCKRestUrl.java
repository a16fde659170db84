/*
 * Holds the authentication web-service URL and the commercial network code in static fields,
 * reached through a lazily created singleton. init fills both values, the URL from a fixed string
 * and the code from a string resource.
 */
package fr.fenmeria.welmevio.network;

import android.content.Context;

import fr.credit_agricole.fenmeria.welmevio.R;

public class PCKRestUrl {

    private static PCKRestUrl instance = null;
    /**
     * Static, so every instance and any direct static access share one value; setUrlWsAuth writes
     * to it through this.
     */
    public static String urlWsAuth;
    public static String cdResCom;

    public synchronized static PCKRestUrl getInstance() {
        if (instance == null) {
            instance = new PCKRestUrl();
        }
        return instance;
    }

    /**
     * Retourne l'url de resource des WS
     */
    public synchronized String getUrlWsAuth() {
        return urlWsAuth;
    }

    /**
     * Définit l'url des WS
     */
    public synchronized void setUrlWsAuth(String urlWsAuth) {
        this.urlWsAuth = urlWsAuth;
    }

    /**
     * Initialise l'url des WS et le code réseau commercial
     */
    public synchronized void init(Context context) {
        setUrlWsAuth("https://auth.example/frontal-authent/");
        // cdResCom is static, so setting it through getInstance has the same effect as setting it
        // on this.
        getInstance().setResCom(context.getString(R.string.code_res_commercial));
    }

    public String getResCom() {
        return cdResCom;
    }

    public void setResCom(String cdResCom) {
        this.cdResCom = cdResCom;
    }
}
