/*
 * Stand-in for the Insider SDK's product (see Insider), made by Insider.Instance.createNewProduct.
 */
package com.pelteno.insider;

public class InsiderProduct {
    InsiderProduct() {
    }
}
