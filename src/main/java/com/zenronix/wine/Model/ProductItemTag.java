/*
 * Pairs a tag label with its tag text, both fixed at construction and read through getters.
 */
package com.zenronix.wine.Model;

public class ProductItemTag{
    public String tagLabel;
    public String tagString;

    public ProductItemTag(String tagLabel, String tagString){
        this.tagLabel = tagLabel;
        this.tagString = tagString;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public String getTagString() {
        return tagString;
    }
}
