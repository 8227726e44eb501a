/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zenronix.wine.FCM;

public class MyFirebaseInstanceIDService {

}
