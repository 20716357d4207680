/*
 * A serializable record for one app entry that Gson fills from JSON, with each @SerializedName key
 * matching a JSON field of the same name. Because Gson builds objects through the no-argument
 * constructor, the field initializers run first, and only keys present in the JSON overwrite them.
 * Boolean flags, strings, a float duration and a creation timestamp are exposed through plain
 * getters and setters. No setter checks its input, so null strings and any float are stored as
 * given.
 */
package org.cocos2dx.moreapplib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppData implements Serializable {

    /**
     * Each boolean flag stays false when its key is missing from the JSON, because Gson leaves
     * unassigned primitives at their Java default.
     */
    @SerializedName("isactive")
    private boolean isactive;
    @SerializedName("isfamilyapp")
    private boolean isfamilyapp;
    @SerializedName("title")
    private String title;
    @SerializedName("appicon")
    private String appicon;
    @SerializedName("packagename")
    private String packagename;
    @SerializedName("fenronor")
    private boolean fenronor;
    @SerializedName("showallapps")
    private boolean showallapps;
    @SerializedName("showbannerads")
    private boolean showbannerads;
    @SerializedName("showboxads")
    private boolean showboxads;
    @SerializedName("showinbanner")
    private boolean showinbanner;
    @SerializedName("showinterstitialads")
    private boolean showinterstitialads;
    @SerializedName("parentallock")
    private boolean parentallock;

    /**
     * Both URLs start non-null, so a missing key still gives a usable string; an explicit JSON
     * null does replace the initial value with null.
     */
    @SerializedName("bannerurl")
    private String bannerurl = "";
    @SerializedName("openurl")
    private String openurl = "";

    /**
     * Stays 0 when the key is absent; nothing in this class limits its range or fixes its unit.
     */
    @SerializedName("refreshduration")
    private float refreshduration = 0;

    /**
     * Set to the current epoch milliseconds when the object is built through either constructor.
     * Gson replaces it only when the JSON carries a timestamp key, so parsed entries without one
     * record their parse time.
     */
    @SerializedName("timestamp")
    private long timestamp = System.currentTimeMillis();

    /**
     * Gson calls this constructor, which is why the initial values above hold for parsed objects.
     */
    public AppData() {
    }

    /**
     * Fills only title, package name and icon. Every flag stays false, refreshduration stays 0,
     * and the URLs and timestamp keep their initial values.
     */
    public AppData(String title, String packagename, String appicon) {
        this.appicon = appicon;
        this.title = title;
        this.packagename = packagename;
    }

    public String getAppicon() {
        return appicon;
    }

    public String getBannerurl() {
        return bannerurl;
    }

    public String getOpenurl() {
        return openurl;
    }

    public String getPackagename() {
        return packagename;
    }

    public float getRefreshduration() {
        return refreshduration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFenronor() {
        return fenronor;
    }

    public boolean isIsactive() {
        return isactive;
    }

    public boolean isIsfamilyapp() {
        return isfamilyapp;
    }

    public boolean isParentallock() {
        return parentallock;
    }

    public boolean isShowallapps() {
        return showallapps;
    }

    public boolean isShowbannerads() {
        return showbannerads;
    }

    public boolean isShowboxads() {
        return showboxads;
    }

    public boolean isShowinbanner() {
        return showinbanner;
    }

    public boolean isShowinterstitialads() {
        return showinterstitialads;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }

    public void setFenronor(boolean fenronor) {
        this.fenronor = fenronor;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public void setIsfamilyapp(boolean isfamilyapp) {
        this.isfamilyapp = isfamilyapp;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setParentallock(boolean parentallock) {
        this.parentallock = parentallock;
    }

    public void setRefreshduration(float refreshduration) {
        this.refreshduration = refreshduration;
    }

    public void setShowallapps(boolean showallapps) {
        this.showallapps = showallapps;
    }

    public void setShowbannerads(boolean showbannerads) {
        this.showbannerads = showbannerads;
    }

    public void setShowboxads(boolean showboxads) {
        this.showboxads = showboxads;
    }

    public void setShowinbanner(boolean showinbanner) {
        this.showinbanner = showinbanner;
    }

    public void setShowinterstitialads(boolean showinterstitialads) {
        this.showinterstitialads = showinterstitialads;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Text form for logging. The float prints in Java's default format, so a refreshduration of 0
     * appears as 0.0, and the timestamp prints as raw milliseconds.
     */
    @Override
    public String toString() {
        return "AppData{" +
                "appicon='" + appicon + '\'' +
                ", bannerurl='" + bannerurl + '\'' +
                ", openurl='" + openurl + '\'' +
                ", packagename='" + packagename + '\'' +
                ", title='" + title + '\'' +
                ", isactive=" + isactive +
                ", showinbanner=" + showinbanner +
                ", showallapps=" + showallapps +
                ", isfamilyapp=" + isfamilyapp +
                ", parentallock=" + parentallock +
                ", refreshduration=" + refreshduration +
                ", showbannerads=" + showbannerads +
                ", showinterstitialads=" + showinterstitialads +
                ", showboxads=" + showboxads +
                ", timestamp=" + timestamp +
                '}';
    }

}
