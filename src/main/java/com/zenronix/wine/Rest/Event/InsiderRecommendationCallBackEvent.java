/*
 * Carries no fields and does not extend BaseEvent, so its type is its only content.
 */
package com.zenronix.wine.Rest.Event;

public class InsiderRecommendationCallBackEvent {
}
