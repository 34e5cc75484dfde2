/*
 * Holds the service keys and ids that a BaseMapApplication subclass fills in through the setters
 * and returns from getApplicationConfig. The class only stores them.
 */
package com.autonavi.business.application;

/**
 * The app's keys for the services that it uses.
 */
public class ApplicationConfig {

    /**
     * Each field stays null until its setter is called.
     */
    private String mEmAppKey;

    private String mCloudPushAppKey;

    /**
     * Set separately from the cloud push app key above, so nothing here ensures that both are
     * given.
     */
    private String mCloudPushAppSecret;

    private String mXiaomiPushId;

    /**
     * Like the Xiaomi push id above, this has its own setter, and either can be set without the
     * other.
     */
    private String mXiaomiPushKey;

    private String mOppoPushKey;

    /**
     * Paired with mOppoPushKey but set through its own setter.
     */
    private String mOppoPushSecret;

    private String mWechatAppId;

    private String mTecentAppId;

    private String mDingTalkAppId;

    private String mAmapOpenSdkKey;

    /**
     * Every setter overwrites the field without checks. A null or repeated value is stored as
     * given, and the last call wins.
     */
    public void setEmAppKey(String emAppKey) {
        mEmAppKey = emAppKey;
    }

    public void setCloudPushAppKey(String cloudPushAppKey) {
        mCloudPushAppKey = cloudPushAppKey;
    }

    public void setCloudPushAppSecret(String cloudPushAppSecret) {
        mCloudPushAppSecret = cloudPushAppSecret;
    }

    public void setXiaomiPushId(String xiaomiPushId) {
        mXiaomiPushId = xiaomiPushId;
    }

    public void setXiaomiPushKey(String xiaomiPushKey) {
        mXiaomiPushKey = xiaomiPushKey;
    }

    public void setOppoPushKey(String oppoPushKey) {
        mOppoPushKey = oppoPushKey;
    }

    public void setOppoPushSecret(String oppoPushSecret) {
        mOppoPushSecret = oppoPushSecret;
    }

    public void setWechatAppId(String wechatAppId) {
        mWechatAppId = wechatAppId;
    }

    public void setTecentAppId(String tecentAppId) {
        mTecentAppId = tecentAppId;
    }

    public void setDingTalkAppId(String dingTalkAppId) {
        mDingTalkAppId = dingTalkAppId;
    }

    public void setAmapOpenSdkKey(String amapOpenSdkKey) {
        mAmapOpenSdkKey = amapOpenSdkKey;
    }
}
