/*
 * Supplies the application-wide ApplicationConfig, choosing between a config from a subclass in
 * SDK mode and one built here from fixed service keys, and records the active mode in the static
 * LocalRes.isSDK flag.
 */
package com.autonavi.business.application;

import com.autonavi.foundation.utils.LocalRes;

public class MapApplication extends BaseMapApplication {

    /**
     * App 配置,实例化
     */
    @Override
    public ApplicationConfig getApplicationConfig() {

        // The global flag is written on both branches before returning, so readers of
        // LocalRes.isSDK see the mode chosen by the latest call.
        if (isSdk()) {
            LocalRes.isSDK = true;
            return getConfig();
        } else {
            LocalRes.isSDK = false;
            ApplicationConfig applicationConfig = new ApplicationConfig();

            applicationConfig.setEmAppKey("YOUR_EM_APP_KEY");
            applicationConfig.setCloudPushAppKey("YOUR_CLOUD_PUSH_APP_KEY");
            applicationConfig.setCloudPushAppSecret("YOUR_CLOUD_PUSH_APP_SECRET");
            applicationConfig.setXiaomiPushId("YOUR_XIAOMI_PUSH_ID");
            applicationConfig.setXiaomiPushKey("YOUR_XIAOMI_PUSH_KEY");
            applicationConfig.setOppoPushKey("YOUR_OPPO_PUSH_KEY");
            applicationConfig.setOppoPushSecret("YOUR_OPPO_PUSH_SECRET");
            applicationConfig.setWechatAppId("YOUR_WECHAT_APP_ID");
            applicationConfig.setTecentAppId("");
            applicationConfig.setDingTalkAppId("YOUR_DINGTALK_APP_ID");
            applicationConfig.setAmapOpenSdkKey("YOUR_AMAP_OPEN_SDK_KEY");

            return applicationConfig;
        }

    }

    @Override
    public boolean isSupportImmersive() {
        return true;
    }

    /**
     * Subclass hook; returning true makes getApplicationConfig return getConfig instead of the
     * built-in keys.
     */
    protected boolean isSdk() {
        return false;
    }

    /**
     * Returns null here, so a subclass that enables isSdk must also override this or
     * getApplicationConfig returns null.
     */
    protected ApplicationConfig getConfig() {
        return null;
    }

}
