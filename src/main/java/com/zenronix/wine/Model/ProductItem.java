/*
 * Product card data set through the one constructor and read through getters: image URL, name,
 * description, tags, regular price and offer price. The fields are also public.
 */
package com.zenronix.wine.Model;

import java.util.ArrayList;

public class ProductItem {
    public String imageUrl;
    public String productName;
    public String producDesc;
    public ArrayList<ProductItemTag> tagList;
    public Price regularPrice;
    public Price offerPrice;

    public ProductItem(String imageUrl, String productName, String producDesc, ArrayList<ProductItemTag> tagList, Price regularPrice, Price offerPrice){
        this.imageUrl = imageUrl;
        this.productName = productName;
        this.producDesc = producDesc;
        this.tagList = tagList;
        this.regularPrice = regularPrice;
        // A null offer price is replaced by Price(0), so getOfferPrice does not return null unless
        // the public field is reassigned. regularPrice gets no such default and can be null.
        if(offerPrice!=null){
            this.offerPrice = offerPrice;
        } else{
            this.offerPrice = new Price(0);
        }

    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Price getOfferPrice() {
        return offerPrice;
    }

    public String getProducDesc() {
        return producDesc;
    }

    public String getProductName() {
        return productName;
    }

    public Price getRegularPrice() {
        return regularPrice;
    }

    public ArrayList<ProductItemTag> getTagList() {
        return tagList;
    }
}
