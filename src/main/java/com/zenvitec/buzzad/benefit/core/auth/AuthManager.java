/*
 * Keeps the current UserProfile in memory and in DataStore, and gets session keys from the server.
 * setUserProfile stores a profile and, for a known user without a session key, calls
 * requestSession. The Volley reply writes the new key and device id back into the same field and
 * store, then broadcasts ACTION_SESSION_READY within the app. hasSession, getAuthToken and
 * getPointManager all read that field, so they see a session only after the reply arrives, and
 * invalidate clears it through setUserProfile.
 */
package com.zenvitec.buzzad.benefit.core.auth;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.VersionContext;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.lib.point.DaggerPointComponent;
import com.zenvitec.lib.point.PointModules;
import com.zenvitec.lib.session.domain.model.Session;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Holds the user profile (kept in the data store under "user-profile") and its session. The
 * profile is anonymous until one with a user id is set; setting one without a session key asks the
 * server for a session.
 */
public final class AuthManager implements BuzzAdSessionRepository {
    /**
     * Sent with setPackage, so only components of this app receive it.
     */
    public static final String ACTION_SESSION_READY = "com.zenvitec.buzzad.benefit.SESSION_READY";

    public final Context context;
    public final String appKey;
    public final DataStore dataStore;
    public final RequestQueue requestQueue;
    /**
     * Every session request's getHeaders returns this map, so its entries go out as HTTP headers.
     */
    public final Map<String, String> requestHeader;
    /**
     * Replaced whole, never changed in place, by setUserProfile and by a session reply.
     */
    public UserProfile userProfile;
    public final VersionContext profileUpdateTracker;

    public AuthManager(Context context, String appKey, DataStore dataStore, RequestQueue requestQueue,
                       Map<String, String> requestHeader) {
        this.context = context;
        this.appKey = appKey;
        this.dataStore = dataStore;
        this.requestQueue = requestQueue;
        this.requestHeader = requestHeader;
        this.profileUpdateTracker = new VersionContext(context, BuzzAdBenefit.SDK_VERSION);
        // Starts from a freshly built empty profile when nothing is stored.
        UserProfile stored = dataStore.get("user-profile", UserProfile.class);
        this.userProfile = stored != null ? stored : new UserProfile.Builder().build();
    }

    @Override
    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        // Saved before any session request, so the profile survives a restart even if the request
        // then fails.
        dataStore.set("user-profile", userProfile);
        // Only a user id without a key triggers a request; an anonymous profile, or one that
        // already has a key, is just saved. A failed request is only logged and leaves the profile
        // without a key.
        if (userProfile.getUserId() != null && userProfile.getSessionKey() == null) {
            requestSession(userProfile).subscribe(
                    sessionKey -> BuzzLog.Companion.d("AuthManager", "session ready"),
                    error -> BuzzLog.e("AuthManager", "Failed to request session", error));
        }
    }

    @Override
    public boolean hasSession() {
        // True as soon as any key is present; the key is not checked against the server.
        return userProfile.getSessionKey() != null;
    }

    public String getAuthToken() {
        return userProfile.getSessionKey();
    }

    /**
     * The user's points on the point server, asked with the session key; null without a session.
     */
    public PointManager getPointManager() {
        String authToken = getAuthToken();
        if (authToken == null) {
            return null;
        }
        // Builds a new PointManager on each call, bound to the current key and base URL. After
        // invalidate, the next call returns null.
        return new PointManager(DaggerPointComponent.builder()
                .pointModule(new PointModules(BuzzAdBenefitCore.getBaseUrl(), authToken)).build().pointUseCase());
    }

    /**
     * Forgets the session; the user id stays.
     */
    public void invalidate() {
        // Copies the profile with no key and device id 0. The user id stays while the key is now
        // null, so setUserProfile asks for a new session right away.
        setUserProfile(new UserProfile.Builder(userProfile).sessionKey(null).userDeviceId(0).build());
    }

    @Override
    public Single<String> requestSession(final UserProfile profile) {
        // Nothing is sent until the Single is subscribed, and each subscription posts a new
        // request.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws JSONException {
                JSONObject body = new JSONObject();
                body.put("app_id", appKey);
                body.put("user_id", profile.getUserId());
                body.put("ifa", profile.getAdId());
                // A birth year of 0 counts as unknown and is left out; a null gender is left out
                // too.
                if (profile.getBirthYear() != 0) {
                    body.put("birth_year", profile.getBirthYear());
                }
                if (profile.getGender() != null) {
                    body.put("gender", profile.getGender().name());
                }
                // Posts the JSON body to the base URL plus "/sessions".
                requestQueue.add(new JsonObjectRequest(Request.Method.POST, BuzzAdBenefitCore.getBaseUrl() + "/sessions", body,
                        response -> {
                            // Reparses the reply from its text into a Session with Gson.
                            Session session = new Gson().fromJson(response.toString(), Session.class);
                            // Builds on the profile passed in, not the current field, so what is
                            // stored is that profile plus the new key and device id.
                            UserProfile.Builder builder = new UserProfile.Builder(profile)
                                    .sessionKey(session.getSessionId());
                            if (session.getDeviceId() != null) {
                                // The device id arrives as a string. A non-numeric one throws
                                // here, before the profile is saved or the emitter is told.
                                builder.userDeviceId(Integer.parseInt(session.getDeviceId()));
                            }
                            userProfile = builder.build();
                            dataStore.set("user-profile", userProfile);
                            // The Single succeeds before the broadcast goes out, so subscribers
                            // run first.
                            emitter.onSuccess(session.getSessionId());
                            context.sendBroadcast(new Intent(ACTION_SESSION_READY).setPackage(context.getPackageName()));
                        },
                        emitter::tryOnError) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return requestHeader;
                    }
                });
            }
        });
    }
}
