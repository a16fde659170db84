/*
 * Sends the user to a web page, optionally with a token and session attached as query parameters.
 * initEaf2 builds an InitEafBody from the activity's panne fields and posts it with the session
 * bearer token, the device id and an insurer code. The activity's loading layout stays visible
 * while the call runs. On success, the "partner" response header becomes the token and the body's
 * id becomes the session. On failure or a non-2xx status, the bare base URL is opened.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import app.util.ContextExtensionsKt;
import app.util.JsonKt;

import android.net.Uri;
import android.view.View;

import fr.fenmeria.welmevio.model.ws.InitEafBody;
import fr.fenmeria.welmevio.model.ws.InitEafResult;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.SessionManager;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EafLauncher {
    /**
     * Passes the id as the session and the partner as the token, so an empty partner opens the
     * plain URL and the id is dropped.
     */
    public static final void openEaf(EvenementAutoAbstractActivity activity, String baseUrl, String fId, String partnerId) {
        openUrl(activity, baseUrl, fId, partnerId);
    }

    /**
     * Both operands are the same literal, so the comparison holds and "CRCA" is returned.
     */
    private static final String getInsurerCode() {
        return "CA".equals("CA") ? "CRCA" : "LCL";
    }

    // Without a token the plain URL is opened; otherwise token and session are passed as query parameters
    private static final void openUrl(EvenementAutoAbstractActivity activity, String url, String sessionId, String token) {
        // Built before the token check but used only when a token is present; the plain branch
        // opens the original string.
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        if (token.length() == 0) {
            ContextExtensionsKt.openLink(activity, url);
            return;
        }
        buildUpon.appendQueryParameter("token", token);
        // Example: session "42" and token "abc" give base?token=abc&session=42; an empty session
        // adds only the token parameter.
        if (sessionId.length() > 0) {
            buildUpon.appendQueryParameter("session", sessionId);
        }
        Uri uri = buildUpon.build();
        ContextExtensionsKt.openUri(activity, uri);
    }

    public static final void initEaf2(final EvenementAutoAbstractActivity activity, final String baseUrl) {
        String firstName;
        String userLastName = activity.panneLastName;
        boolean plateBlank = true;
        // A null or blank field is replaced by a fixed placeholder, so none of the four body
        // fields is sent empty.
        String lastName = userLastName == null || StringsKt.isBlank(userLastName) ? "Nom" : activity.panneLastName;
        String userFirstName = activity.panneFirstName;
        if (userFirstName == null || StringsKt.isBlank(userFirstName)) {
            firstName = "Prenom";
        } else {
            firstName = activity.panneFirstName;
        }
        String userPhone = activity.pannePhone;
        String phone = userPhone == null || StringsKt.isBlank(userPhone) ? "06 00 00 00 00" : activity.pannePhone;
        String userPlate = activity.panneplate;
        if (userPlate != null && !StringsKt.isBlank(userPlate)) {
            plateBlank = false;
        }
        String plate = plateBlank ? "XX-XXX-XX" : activity.panneplate;
        final InitEafBody initEafBody = new InitEafBody(firstName, lastName, phone, plate);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonKt.toJson2(initEafBody));
        // getAuthToken() is dereferenced directly, so the session must already hold a token when
        // this runs.
        String authorization = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        Call<InitEafResult> initEaf = new RetrofitClient().getApiService().initEaf(authorization, DeviceInfo.getDeviceId(activity), getInsurerCode(), requestBody);
        View loadingLayout = activity.loadingLayout;
        // Shown before enqueue and hidden first in each callback, so every outcome removes it.
        loadingLayout.setVisibility(View.VISIBLE);
        initEaf.enqueue(new Callback<InitEafResult>() {
            @Override
            public void onFailure(Call<InitEafResult> call, Throwable t) {
                View view = activity.loadingLayout;
                view.setVisibility(View.GONE);
                EafLauncher.openUrl(activity, baseUrl, "", "");
            }

            @Override
            public void onResponse(Call<InitEafResult> call, Response<InitEafResult> response) {
                View loadingLayout2 = activity.loadingLayout;
                loadingLayout2.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A missing header becomes "", which openUrl treats as no token.
                    String partner = response.headers().get("partner");
                    if (partner == null) {
                        partner = "";
                    }
                    InitEafResult initEafResult = response.body();
                    // A successful response without a body hides the loader and opens nothing.
                    if (initEafResult == null) {
                        return;
                    }
                    EafLauncher.openEaf(activity, baseUrl, initEafResult.getId(), partner);
                    return;
                }
                // Non-2xx statuses fall back to the bare base URL, the same as a network failure.
                EafLauncher.openUrl(activity, baseUrl, "", "");
            }
        });
    }
}
