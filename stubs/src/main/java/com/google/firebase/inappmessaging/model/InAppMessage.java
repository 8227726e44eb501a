/*
 * Part of the Firebase In-App Messaging stand-in (see FirebaseInAppMessaging).
 */
package com.google.firebase.inappmessaging.model;

/**
 * Has no members, unlike Firebase's InAppMessage with its campaign metadata.
 */
public class InAppMessage {
}
