/*
 * Stand-in for the Insider SDK's content-optimizer value types (see Insider).
 */
package com.pelteno.insider;

public enum ContentOptimizerDataType {
    ELEMENT
}
