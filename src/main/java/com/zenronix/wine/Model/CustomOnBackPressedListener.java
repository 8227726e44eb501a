/*
 * Callback contract for a back press; each implementer defines the whole behaviour.
 */
package com.zenronix.wine.Model;

public interface CustomOnBackPressedListener {

    void onBackPressed();
}
