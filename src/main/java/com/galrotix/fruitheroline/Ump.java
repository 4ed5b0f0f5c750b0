/*
 * Runs Google's User Messaging Platform consent flow for one activity and starts ads once consent
 * allows it. init must be called first to store the activity; until then, each request method only
 * logs and returns. The public request methods build request parameters, with or without debug
 * settings, and pass them to one shared private routine. That routine updates the consent
 * information, shows the form if it is required, and on both success and failure checks
 * canRequestAds before calling FruitHero_EN.InitAds. reset needs a prior request, because the
 * consent information field is only set there.
 */
package com.galrotix.fruitheroline;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class Ump {
    private String _adMobAppId;
    private ConsentInformation _consentInformation;
    public Activity activity;

    public void init(Activity activity, String appId) {
        this.activity = activity;
        _adMobAppId = appId;

        FruitHero_EN.Tracelog("ump.initialize");
    }

    public void requestConsentInfoUpdate() {
        if(activity == null) {
            FruitHero_EN.Tracelog("ump not initialize");
            return;
        }
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        _requestConsentInfoUpdate(params);
    }
    public void testRequestConsentInfoUpdate(String testDeviceHashedId) {
        if(activity == null) {
            FruitHero_EN.Tracelog("ump not initialize");
            return;
        }
        // This overload fixes the debug geography to the EEA, so the given test device is treated
        // as located there.
        int geography = ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(geography)
                .addTestDeviceHashedId(testDeviceHashedId)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        _requestConsentInfoUpdate(params);
    }

    public void testRequestConsentInfoUpdate(int geography, String testDeviceHashedId) {
        if(activity == null) {
            FruitHero_EN.Tracelog("ump not initialize");
            return;
        }
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(geography)
                .addTestDeviceHashedId(testDeviceHashedId)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        _requestConsentInfoUpdate(params);
    }

    private void _requestConsentInfoUpdate(ConsentRequestParameters params){
        FruitHero_EN.Tracelog("ump requestConsentInfoUpdate");
        // Kept in a field so that _requestAdsEvent and reset can read the same consent information
        // later.
        _consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        _consentInformation.requestConsentInfoUpdate(this.activity, params, () -> {
            // The form is shown only when the updated status requires it, and this callback runs
            // afterwards whether or not the form appeared.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                    error -> {
                        if (error != null) {
                            FruitHero_EN.TracelogError("ump loadAndShowConsentFormIfRequired error", error.getMessage());
                        }
                        _requestAdsEvent();
                    });
            },  (FormError error) -> {
                FruitHero_EN.TracelogError("ump requestConsentInfoUpdate error", error.getMessage());
                // Ads are still attempted after a failed update, and canRequestAds decides from
                // the consent state already stored.
                _requestAdsEvent();
            });
    }

    private void _requestAdsEvent() {
        if (_consentInformation.canRequestAds()) {
            FruitHero_EN.InitAds();
        }
    }

    public void reset() {
        _consentInformation.reset();
    }
}
