/*
 * Stand-in for the Insider marketing SDK's entry point (com.useinsider.insider.Insider, named
 * com.pelteno.insider here), which isn't served: a plain stand-in that lets the code run. Content
 * lookups answer the default the caller passes; everything else does nothing. See the README.
 */
package com.pelteno.insider;

import android.app.Application;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public enum Insider {
    Instance;

    private final InsiderUser currentUser = new InsiderUser();

    public void init(Application application, String partnerName) {
    }

    public void setSplashActivity(Class<?> splashActivity) {
    }

    public void handleFCMNotification(Context context, RemoteMessage message) {
    }

    public String getContentStringWithName(String name, String defaultValue, ContentOptimizerDataType type) {
        return defaultValue;
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderProduct createNewProduct(String productId, String name, String[] taxonomy, String imageUrl,
            double price, String currency) {
        // Ignores every argument; Insider's product keeps the ID, name, price and the rest.
        return new InsiderProduct();
    }

    public void visitProductDetailPage(InsiderProduct product) {
    }

    public void putException(Exception exception) {
    }

    /** An event to record (Insider's tagEvent(name)...build()); built, it does nothing here. */
    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }
}
