/*
 * Reads the saved login state once, while the module is being built, from Hawk set up with this
 * app's encryption and storage. It keeps that state in a map that JS fetches through a callback.
 * Hawk's setup must finish before any get, and each fetch sends its own copy of the map.
 */
package com.lannorix.app2;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.lannorix.hawk.Hawk;

@ReactModule(name = LoginInfoModule.NAME)
public class LoginInfoModule extends ReactContextBaseJavaModule {

    public static final String NAME = "LoginInfoModule";
    private static final String MEMBER_PROFILE = "MEMBER_PROFILE";
    private static final String JSESSION_ID = "JSESSION_ID";
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String IS_REMEMBER_ME = "isRememberMe";
    /**
     * Filled only in the constructor; if a step throws, the map keeps only the keys put before the
     * failure, possibly none.
     */
    WritableNativeMap result = new WritableNativeMap();

    public LoginInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        try {
            Hawk.init(reactContext)
                    .setEncryption(new MyEncryption(reactContext, "WW_CK", "ww.keys"))
                    .setStorage(new MyStorage(reactContext, "ww"))
                    .build();
            // The stored flag is turned into text, so JS receives a string such as "true" rather
            // than a boolean.
            String isRememberMe = Hawk.get(IS_REMEMBER_ME, false ).toString();
            // The profile goes on as the Gson text that Hawk keeps it in (LoginResponse has no
            // toString), and as null when no member is stored.
            Object memberProfile = Hawk.get(MEMBER_PROFILE, null);
            String member_profile = memberProfile == null ? null : new Gson().toJson(memberProfile);
            String JSessionID = Hawk.get(JSESSION_ID, null);
            String device_id = Hawk.get(DEVICE_ID, null);
            result.putString(IS_REMEMBER_ME, isRememberMe);
            result.putString(MEMBER_PROFILE, member_profile);
            result.putString(JSESSION_ID, JSessionID);
            result.putString(DEVICE_ID, device_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Hands the login info read at construction to the JS side.
    @ReactMethod
    public void getApp2LoginInfo( Callback getApp2LoginInfo ) {
        try {
            // Each call gets a fresh map merged from result, since a native map handed over the
            // bridge is consumed and can't be sent a second time.
            WritableNativeMap copy = new WritableNativeMap();
            copy.merge(result);
            getApp2LoginInfo.invoke(null, copy);
        } catch (Exception e) {
            e.printStackTrace();
            // The callback takes the error first: the error text with null data on failure, or
            // null with the map on success.
            getApp2LoginInfo.invoke(e.toString(), null);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
