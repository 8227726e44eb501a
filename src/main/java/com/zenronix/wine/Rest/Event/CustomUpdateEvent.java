/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.zenronix.wine.Rest.Event;

public class CustomUpdateEvent {
}
