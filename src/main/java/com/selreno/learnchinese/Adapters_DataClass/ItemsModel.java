/*
 * Holds one menu card's data for GridAdapter: English heading, drawable resource id for its image,
 * and Urdu text.
 */
package com.selreno.learnchinese.Adapters_DataClass;

public class ItemsModel {

    public String headingName;
    int imagetoHeading;
    public String urduTranslation;

    public ItemsModel(String headingName, int imagetoHeading, String urduTranslation) {
        this.headingName = headingName;
        this.imagetoHeading = imagetoHeading;
       this.urduTranslation = urduTranslation;
    }
}
