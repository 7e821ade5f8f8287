/*
 * Stores one subscription plan as a Realm record: an id key, price and period numbers, a set of
 * allow switches for device features, and a list of per-language values. Plain getters and setters
 * carry each column. getFlags packs five of the allow switches into a bit mask, and comapreFlags
 * orders two plans by that mask, with the (x, y) to int shape of a Comparator.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import com.google.gson.annotations.Expose;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject makes Realm store instances of this class as rows, and Realm builds
 * instances through the public no-argument constructor when it reads them back.
 */
public class Subscription extends RealmObject {

    /**
     * Realm treats id as the unique key of the table, so two stored plans cannot share an id.
     */
    @PrimaryKey
    private long  id;
    private String sysname;
    private String shortNumber;
    private String activationCode;
    private int trialPeriod;
    private int subscriptionPeriod;
    private float priceRaw;
    private float rewardPriceRaw;
     private boolean isActive;


    private boolean isAllowEsticker;
    private boolean isAllowDeviceLock;
    private boolean isAllowDeviceScreenshot;
    private boolean isAllowDeviceLocation;
    private boolean isAllowDeviceIpAddress;
    private boolean isAllowDeviceSiren;
    private boolean isAllowDeviceWipe;
    private boolean isAllowDeviceWidget;
    private boolean isAllowDeviceWallpaper;
    private boolean isFreemium;

    private boolean isAllowReward;

    private int weight;

    /**
     * Holds the SubscriptionLangValue records linked to this plan; on a plain object created with
     * new it stays null until the setter is called.
     */
    private RealmList<SubscriptionLangValue> subscriptionLangValue;

    public Subscription() {
    }

    public String getSysname() {
        return sysname;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShortNumber() {
        return shortNumber;
    }

    public void setShortNumber(String shortNumber) {
        this.shortNumber = shortNumber;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public int getTrialPeriod() {
        return trialPeriod;
    }

    public void setTrialPeriod(int trialPeriod) {
        this.trialPeriod = trialPeriod;
    }

    public int getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public void setSubscriptionPeriod(int subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public float getPriceRaw() {
        return priceRaw;
    }

    public void setPriceRaw(float priceRaw) {
        this.priceRaw = priceRaw;
    }

    public float getRewardPriceRaw() {
        return rewardPriceRaw;
    }

    public void setRewardPriceRaw(float rewardPriceRaw) {
        this.rewardPriceRaw = rewardPriceRaw;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isAllowEsticker() {
        return isAllowEsticker;
    }

    public void setAllowEsticker(boolean allowEsticker) {
        isAllowEsticker = allowEsticker;
    }

    public boolean isAllowDeviceLock() {
        return isAllowDeviceLock;
    }

    public void setAllowDeviceLock(boolean allowDeviceLock) {
        isAllowDeviceLock = allowDeviceLock;
    }

    public boolean isAllowDeviceScreenshot() {
        return isAllowDeviceScreenshot;
    }

    public void setAllowDeviceScreenshot(boolean allowDeviceScreenshot) {
        isAllowDeviceScreenshot = allowDeviceScreenshot;
    }

    public boolean isAllowDeviceLocation() {
        return isAllowDeviceLocation;
    }

    public void setAllowDeviceLocation(boolean allowDeviceLocation) {
        isAllowDeviceLocation = allowDeviceLocation;
    }

    public boolean isAllowDeviceIpAddress() {
        return isAllowDeviceIpAddress;
    }

    public void setAllowDeviceIpAddress(boolean allowDeviceIpAddress) {
        isAllowDeviceIpAddress = allowDeviceIpAddress;
    }

    public boolean isAllowDeviceSiren() {
        return isAllowDeviceSiren;
    }

    public void setAllowDeviceSiren(boolean allowDeviceSiren) {
        isAllowDeviceSiren = allowDeviceSiren;
    }

    public boolean isAllowDeviceWipe() {
        return isAllowDeviceWipe;
    }

    public void setAllowDeviceWipe(boolean allowDeviceWipe) {
        isAllowDeviceWipe = allowDeviceWipe;
    }

    public boolean isAllowDeviceWidget() {
        return isAllowDeviceWidget;
    }

    public void setAllowDeviceWidget(boolean allowDeviceWidget) {
        isAllowDeviceWidget = allowDeviceWidget;
    }

    public boolean isAllowDeviceWallpaper() {
        return isAllowDeviceWallpaper;
    }

    public void setAllowDeviceWallpaper(boolean allowDeviceWallpaper) {
        isAllowDeviceWallpaper = allowDeviceWallpaper;
    }

    public boolean isFreemium() {
        return isFreemium;
    }

    public void setFreemium(boolean freemium) {
        isFreemium = freemium;
    }

    public boolean isAllowReward() {
        return isAllowReward;
    }

    public void setAllowReward(boolean allowReward) {
        isAllowReward = allowReward;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public RealmList<SubscriptionLangValue> getSubscriptionLangValue() {
        return subscriptionLangValue;
    }

    public void setSubscriptionLangValue(RealmList<SubscriptionLangValue> subscriptionLangValue) {
        this.subscriptionLangValue = subscriptionLangValue;
    }
    @Ignore
    @Expose
    private   long flags;
    /**
     * Rebuilds the mask on every call, so it always reflects the current switches. Esticker sets
     * bit 0 (1), lock sets bit 1 (2), screenshot sets bit 2 (4), location sets bit 3 (8) and IP
     * address sets bit 4 (16). For example, lock and location on with the rest off give 2 + 8 =
     * 10. Siren, wipe, widget, wallpaper, freemium and reward never change the result. Because the
     * bits are distinct, += acts like a bitwise OR.
     */
    public long getFlags(){
       // The reset is needed because bits are added with +=, and without it a second call would
       // add onto the previous result.
       this.flags=0;
        this.flags+=this.isAllowEsticker()?1:0;
        this.flags+=this.isAllowDeviceLock()?1<<1:0;
        this.flags+=this.isAllowDeviceScreenshot()?1<<2:0;
        this.flags+=this.isAllowDeviceLocation()?1<<3:0;
        this.flags+=this.isAllowDeviceIpAddress()?1<<4:0;
        return flags;
    }
    /**
     * Returns -1 when x has every flag bit of y plus at least one more, 1 when the masks differ in
     * any other way, and 0 when they are equal. For example, x = 11 (bits 0, 1, 3) and y = 3 (bits
     * 0, 1) gives 11 > 3 and 11 & 3 = 3, so the result is -1. Swapping them gives 1. With x = 5
     * and y = 3, 5 & 3 = 1, which is not 3, so the result is 1. Calling this also overwrites the
     * cached flags field on both objects.
     */
    public static int comapreFlags(Subscription x, Subscription y) {

        long xf=x.getFlags();
        long yf=y.getFlags();
        // The subset test (xf & yf) == yf stops this from returning -1 just because xf is
        // numerically larger.
        if(xf>yf && ((xf & yf)==yf)){
            return -1;
        }
        if(xf!=yf){
            return 1;
        }
        return 0;
    }

}
