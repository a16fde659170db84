/*
 * Process-wide session holder reached through getInstance. The home model, auth token, pending
 * deep-link Uri and current Dallalio live in memory, while the claim list and PJ hours are stored
 * as JSON strings in AppPreferences and parsed again on every read. isLoggedIn needs both the home
 * model and the token. clearSession resets every piece, then notifies PCKApp.
 */
package fr.fenmeria.welmevio.utils;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import fr.fenmeria.welmevio.activity.PCKApp;
import fr.fenmeria.welmevio.model.AuthToken;
import fr.fenmeria.welmevio.model.Dallalio;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.HorairePJ;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SessionManager
    {

    private static SessionManager instance;
    private AcceuilModel homeModel;
    private AuthToken authToken;
    private Uri deepLinkUri;
    private Dallalio dallalio;
    /**
     * Set by setHomeModel: true when the model's referentiels carry a getInactiviteAplDemo value.
     */
    private boolean demoInactive;

    /**
     * Lazily creates the single instance. The method is synchronized so that two threads calling
     * it first cannot create two instances.
     */
    public static synchronized SessionManager getInstance()
        {
        if (instance == null)
            {
            instance = new SessionManager();
            }
        return instance;
        }

    private void sortSinistres(List<ResponseDallalio> responseDallalioList)
        {
        if (responseDallalioList!=null){
        Collections.sort(responseDallalioList, new Comparator<ResponseDallalio>() {
            @Override
            public int compare(ResponseDallalio responseDallalio, ResponseDallalio t1) {
                // The arguments are compared in reverse, so claims come out newest opened date
                // first.
                return t1.getSinisterOpenedDate().compareTo(responseDallalio.getSinisterOpenedDate());
            }
        });
            }
        }

    public AcceuilModel getHomeModel()
    {
        return homeModel;
    }

    public AuthToken getAuthToken()
        {
        return authToken;
        }

    public HorairePJ getHorairePJ()
        {
        String data= AppPreferences.getInstance().getHorairesPj();
        // setHorairePJ(null) stores an empty string, which this maps back to null.
        if(data.isEmpty())
            return null;

        Gson gsonParse = new GsonBuilder().serializeNulls().create();
        HorairePJ list = gsonParse.fromJson(data,  new TypeToken<HorairePJ>() {}.getType());
        return list;
        }


    public List<ResponseDallalio> getSinistres()
    {
        String dataSnistre= AppPreferences.getInstance().getSinistresList();
        Gson gsonParseDallalio = new GsonBuilder().serializeNulls().create();
        // Gson returns null for an empty stored string, so callers can get null here. After
        // clearSession the stored value is [], and the result is an empty list.
        List<ResponseDallalio> list = gsonParseDallalio.fromJson(dataSnistre,  new TypeToken<List<ResponseDallalio>>() {}.getType());


        if(list != null){
        return list;
    }
    return null;
    }

    public Dallalio getDallalio()
    {
        return dallalio;
    }

    public List<ResponseDallalio> getSinistresByUnivers(String univers)
        {


        // Keeps claims whose universe equals univers exactly, then sorts them newest first. When
        // nothing is stored, it returns an empty list rather than null.
        List<ResponseDallalio> tmp = new ArrayList<>();
            List<ResponseDallalio> listSi= getSinistres();
        if(listSi!=null) {
            for (ResponseDallalio dallalio : listSi) {

                if (dallalio.getSinisterUnivers().equals(univers)) {
                    tmp.add(dallalio);
                }
            }
        }
         sortSinistres(tmp);

        return tmp;
        }

    public Uri getDeepLinkUri()
        {
        return deepLinkUri;
        }

    public boolean isLoggedIn()
        {
        return (homeModel != null && authToken != null);
        }

    public void clearSession()
        {
        getInstance().setHomeModel(null);
        getInstance().setAuthToken(null);
        getInstance().setDeepLinkUri(null);
        getInstance().setDallalio(null);
        getInstance().setSinistres(new ArrayList<>());
        getInstance().setHorairePJ(null);
        // Stored preferences are wiped only when isCheckId is false. The logged-in flag is cleared
        // in both cases.
        if (!AppPreferences.getInstance().isCheckId()) AppPreferences.getInstance().clearAll();
        AppPreferences.getInstance().setUserLoggedIn(false);
        PCKApp.getInstance().onSessionCleared();
        }

    public void setHomeModel(AcceuilModel homeModel)
        {
        this.homeModel = homeModel;
        demoInactive = (homeModel != null && homeModel.getReferentiels().getInactiviteAplDemo() != null);
        }

    public void setAuthToken(AuthToken authToken)
        {
        // A non-null token passes through secureAuthToken before it is kept. Null simply clears
        // it.
        if (authToken != null) authToken.secureAuthToken();
        this.authToken = authToken;
        }


    public void setHorairePJ(HorairePJ horairePJ)
        {

        if(horairePJ==null)
            AppPreferences.getInstance().setHorairesPj("");
        else
        {
            Gson gson = new GsonBuilder().serializeNulls().create();
            JsonElement jsonElement = gson.toJsonTree(horairePJ);
            jsonElement.getAsJsonObject();

            // Written with nulls serialized, the same Gson setup getHorairePJ parses with.
            AppPreferences.getInstance().setHorairesPj(jsonElement.toString());
        }
        }

    public void setSinistres(List<ResponseDallalio> listSinistres)
        {
        Gson gson = new GsonBuilder().serializeNulls().create();
        JsonElement jsonElement = gson.toJsonTree(listSinistres);
        jsonElement.getAsJsonArray();
        AppPreferences.getInstance().setSinistresList(jsonElement.toString());

        }



    public void setDallalio(Dallalio dallalio)
    {
        this.dallalio = dallalio;
    }

    public void setDeepLinkUri(Uri uri)
        {
        deepLinkUri = uri;
        }

    }
