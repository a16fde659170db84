package session;

import android.content.Context;

import app.util.ContextExtensionsKt;

import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs after a token refresh made for a session check (SessionActivity.requestSessionCheck): the
 * web cookies of the old token are dropped, the home data is fetched again with the new token
 * through the client that made the refresh, and the pending check is cleared.
 */
public final class ClientCleaner {

    private ClientCleaner() {
    }

    public static void clean(Context context, RetrofitClient retrofitClient) {
        ContextExtensionsKt.clearCookies(context);
        SessionActivity.setSessionCheckPending(false);
        if (SessionManager.getInstance().getAuthToken() == null) {
            return;
        }
        String bearer = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        retrofitClient.getApiService()
                .acceuil(bearer, DeviceInfo.getClientId(context))
                .enqueue(new Callback<AcceuilModel>() {
                    @Override
                    public void onResponse(Call<AcceuilModel> call, Response<AcceuilModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            SessionManager.getInstance().setHomeModel(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<AcceuilModel> call, Throwable t) {
                    }
                });
    }
}
