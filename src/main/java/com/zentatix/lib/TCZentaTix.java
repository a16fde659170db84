/*
 * Collects tag and data parameters, builds a query-string payload from them and hands it to
 * HitSender, gated by a consent status. The constructor calls init, which sets the starting status
 * from the privacy behaviour, registers for consent callbacks and formats the endpoint from siteID
 * and containerID. addTagData and addData fill two ParameterMaps. executeTags merges timeline
 * state, tag data and plain data into one payload, sends it, notifies TimelineItemState and then
 * clears only the tag data. Consent callbacks change the status, but a denial is ignored under
 * PB_ALWAYS_ENABLED.
 */
package com.zentatix.lib;

import android.content.Context;
import android.util.Log;

import java.util.Locale;
import java.util.Map;

import app.consent.ConsentManager;
import core.ConsentState;
import app.core.HitSender;
import core.Logger2;
import app.core.ParameterMap;
import app.core.SharedState;

public class TCZentaTix implements HitSender.ConsentListener {
    /**
     * Persistent data: resetData does not clear it, so each value is sent again with every later
     * hit.
     */
    final ParameterMap dataMap;
    final ParameterMap tagMap;
    private final Context appContext;
    PrivacyBehaviour behaviour;
    /**
     * Index of the next addTagData call in the current batch; resetData sets it back to 0 after
     * each send.
     */
    int executionCount;
    private String endpointUrl;
    private ConsentState status;

    public TCZentaTix(int siteID, int containerID, Context context) {
        this.appContext = context.getApplicationContext();
        this.tagMap = new ParameterMap();
        this.dataMap = new ParameterMap();

        PrivacyBehaviour startBehaviour = PrivacyBehaviour.PB_DEFAULT_BEHAVIOUR;
        this.init(siteID, containerID, context, startBehaviour);
    }

    public void addTagData(String name, TagDataSource dataSource) {
        // While the status is DISABLED, the values are dropped and executionCount does not
        // advance.
        if (this.status == ConsentState.DISABLED) return;
        for (Map.Entry<String, String> pair : dataSource.getValues().entrySet()) {
            // Keys take the form name[key][n]. For example, name "cart", key "id" on the third
            // call (count 2) gives "cart[id][2]", so repeated calls with the same name do not
            // overwrite each other.
            String key = String.format(Locale.ENGLISH, "%s[%s][%d]", name, pair.getKey(), this.executionCount);
            this.tagMap.put(key, pair.getValue());
        }
        executionCount++;
    }

    public void addData(String name, String value) {
        dataMap.put(name, value);
    }

    void resetData() {
        tagMap.clear();
        executionCount = 0;
    }

    public void executeTags(TagContext context) {
        if (this.status == ConsentState.DISABLED) return;
        Logger2.getInstance().log("Tag Commander Executing with: \n" + this.tagMap.toString(), 4);
        // The payload is built before resetData runs, so it still contains the current tag data.
        final String payload = this.buildPayload(context);
        HitSender.getInstance().send(this.endpointUrl, payload, null);
        TimelineItemState.getInstance().onHitSent();
        this.resetData();
    }

    @Override
    public void onConsentGranted(String url) {
        this.status = ConsentState.ENABLED;
        Logger2.getInstance().log("Tag Commander's SDK is now activated", 3);
    }

    @Override
    public void onConsentDenied() {
        // Always-enabled mode ignores denials, while grants are applied in every mode.
        if(this.behaviour == PrivacyBehaviour.PB_ALWAYS_ENABLED) return;
        this.status = ConsentState.DISABLED;
        Logger2.getInstance().log("Tag Commander's SDK is now deactivated", 3);
    }

    public String getData(String key) {
        return dataMap.get(key);
    }

    public String buildPayload(TagContext tagContext) {
        // Refreshes the timeline state first so that its data is current when it is added to the
        // payload.
        TimelineItemState.getInstance().refresh();
        final QueryStringBuilder builder = new QueryStringBuilder();
        // Sources are added in this order: timeline data, then tag data, then plain data.
        builder.add(TimelineItemState.getInstance().data);
        builder.add(this.tagMap);
        builder.add(this.dataMap);
        return builder.build();
    }

    void init(int siteID, int containerID, Context context, PrivacyBehaviour b) {
        new ContextInitializer(appContext);
        Logger2.getInstance().log("Commanders Act SDK init with version: 4.6.0", Log.INFO);
        // The IDs are logged only when both are non-zero, but the endpoint is built from them
        // either way.
        if(siteID != 0 && containerID != 0) {
            final String message = "SDK init with siteID " + siteID + " and containerID " + containerID;
            Logger2.getInstance().log(message, Log.INFO);
        }
        behaviour = b;
        switch(behaviour) {
            case PB_DEFAULT_BEHAVIOUR:
                try{
                    // Referencing ConsentManager checks whether the consent module is present
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    final int none = ConsentManager.NONE;
                    this.status = ConsentState.WAITING_FOR_CONSENT;
                }catch (ClassNotFoundException e) {
                    // If the consent module cannot be loaded, collection starts enabled instead of
                    // waiting for consent.
                    this.status = ConsentState.ENABLED;
                }
                break;
            case PB_ALWAYS_ENABLED:
                this.status = ConsentState.ENABLED;
                // Only the two fixed modes write their status into SharedState; the default mode
                // leaves it unchanged.
                SharedState.getInstance().consent.state = this.status;
                Logger2.getInstance().log("Starting ZentaTix as 'Always Enabled'", Log.DEBUG);
                break;
            case PB_DISABLED_BY_DEFAULT:
                this.status = ConsentState.DISABLED;
                SharedState.getInstance().consent.state = this.status;
                Logger2.getInstance().log("Starting ZentaTix as 'Disabled by default'", Log.DEBUG);
                break;
        }
        HitSender.getInstance().addConsentListener(this); // we register to listen for consent denied/accepted from HitSender.
        // Locale.ENGLISH keeps the formatted IDs in ASCII digits whatever the device locale.
        endpointUrl = String.format(Locale.ENGLISH, "https://serverside%d.zentatix.com/%d/", siteID, containerID);
        this.executionCount = 0;
    }

    public void sendTags() {
        this.executeTags(null);
    }
}
