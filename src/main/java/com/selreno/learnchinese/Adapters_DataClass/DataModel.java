/*
 * Holds one word entry: its category and subcategory, the word in Urdu and English, an Urdu
 * transliteration, and the Chinese text with its transliteration. The adapters read these values
 * through the getters to fill row text and detail-screen extras.
 */
package com.selreno.learnchinese.Adapters_DataClass;

public class DataModel {

    int ID;
    public String Category_name;
    public String Urdu_words;
    public String English_words;
    public String Transliteration_urdu;
    public String SubCategory;

    public String chineselang;
    public String chineselangtrans;

    /**
     * Arguments go in this order: category, Urdu word, English word, Urdu transliteration,
     * subcategory, Chinese text, Chinese transliteration. Each is stored as given, null included.
     */
    public DataModel(String C_name, String Ur_words, String  Eng_words, String Transl, String SubCate, String chinese_Lang, String chinese_Trans){
        this.Category_name=C_name;
        this.Urdu_words=Ur_words;
        this.English_words=Eng_words;

        this.Transliteration_urdu=Transl;
        this.SubCategory=SubCate;

        this.chineselang=chinese_Lang;
        this.chineselangtrans=chinese_Trans;

    }

    public String getCategory_name() {
        return Category_name;
    }

    public void setCategory_name(String category_name) {
        Category_name = category_name;
    }

    public String getUrdu_words() {
        return Urdu_words;
    }

    public void setUrdu_words(String urdu_words) {
        Urdu_words = urdu_words;
    }

    /**
     * Must not be null for rows that are searched, because AllListAdapter's filter calls
     * toLowerCase on it.
     */
    public String getEnglish_words() {
        return English_words;
    }

    public void setEnglish_words(String english_words) {
        English_words = english_words;
    }

    public String getTransliteration_urdu() {
        return Transliteration_urdu;
    }

    public void setTransliteration_urdu(String transliteration_urdu) {
        Transliteration_urdu = transliteration_urdu;
    }


    /**
     * Shown as the row label only in the alphabetical list.
     */
    public String getSubCategory() {
        return SubCategory;
    }

    public void setSubCategory(String subCategory) {
        SubCategory = subCategory;
    }


    /**
     * Rows display it inside parentheses, and that displayed form is what the voice button speaks.
     */
    public String getChineselang() {
        return chineselang;
    }

    public void setChineselang(String chineselang) {
        this.chineselang = chineselang;
    }

    public String getChineselangtrans() {
        return chineselangtrans;
    }

    public void setChineselangtrans(String chineselangtrans) {
        this.chineselangtrans = chineselangtrans;
    }


}
