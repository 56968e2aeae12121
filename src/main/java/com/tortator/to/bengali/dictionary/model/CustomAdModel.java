/*
 * Plain data holder for one custom ad's texts, image and link references, button labels, package
 * name and time setting, with a getter and setter per field and no checks.
 */
package com.tortator.to.bengali.dictionary.model;

/**
 * Unlike the config classes, the fields carry no SerializedName annotation, so a Gson mapping
 * would use these field names as keys.
 */
public class CustomAdModel {
    /**
     * The String fields start as null and stay null until set; none of the setters reject null or
     * empty values.
     */
    public String addescription;
    public String adimage;
    public String adlink;
    public String adtitle;
    public String buttonnotext;
    public String buttonyestext;
    public String custompackage;
    /**
     * The only primitive field, so it reads 0 rather than null when never set.
     */
    public int customtime;
    public String imglink;

    public String getAddescription() {
        return this.addescription;
    }

    public void setAddescription(String addescription) {
        this.addescription = addescription;
    }

    public String getAdimage() {
        return this.adimage;
    }

    public void setAdimage(String adimage) {
        this.adimage = adimage;
    }

    public String getAdlink() {
        return this.adlink;
    }

    public void setAdlink(String adlink) {
        this.adlink = adlink;
    }

    public String getAdtitle() {
        return this.adtitle;
    }

    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    public String getButtonnotext() {
        return this.buttonnotext;
    }

    public void setButtonnotext(String buttonnotext) {
        this.buttonnotext = buttonnotext;
    }

    public String getButtonyestext() {
        return this.buttonyestext;
    }

    public void setButtonyestext(String buttonyestext) {
        this.buttonyestext = buttonyestext;
    }

    public String getCustompackage() {
        return this.custompackage;
    }

    public void setCustompackage(String custompackage) {
        this.custompackage = custompackage;
    }

    public int getCustomtime() {
        return this.customtime;
    }

    public void setCustomtime(int customtime) {
        this.customtime = customtime;
    }

    public String getImglink() {
        return this.imglink;
    }

    public void setImglink(String imglink) {
        this.imglink = imglink;
    }
}
