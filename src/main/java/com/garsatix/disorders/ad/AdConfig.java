/*
 * Global ad settings kept in static fields: ad unit IDs behind getters and setters, the adDisable
 * switch, reward and count values, and the vacation mode. Nothing is synchronized or saved, so
 * values last only while the process runs. AdActivity and AdFragment read adDisable and vacation
 * before each ad request.
 */
package com.garsatix.disorders.ad;

public class AdConfig {
    /**
     * 流量主ID
     */
    private static String AD_APP_ID = "1";
    /**
     * 插屏广告ID
     */
    private static String DialogCodeId = "";
    /**
     * banner广告ID
     */
    private static String BannerCodeId = "";
    /**
     * 横幅广告ID，推荐尺寸600x150
     */
    private static String BannerCodeId_600x150 = "";
    /*
     * 广告开关关闭后，全局禁止显示广告
     */
    public static boolean adDisable = false;
    /**
     * 广告全局开关
     */
    public static boolean isShowAd = true;
    /**
     * 广告看完后回调的奖励价值
     */
    public static int rewardAmount = 8;
    /**
     * 插屏广告显示次数
     */
    public static int dialogAdAmount = 6;
    public static int showDialogAdCount = 0;
    /**
     * These counters start at 0; nothing in this class changes them.
     */
    public static int showVideoCount = 0;

    /**
     * 激励视频广告ID
     */
    private static String VideoCodeId = "";
    /**
     * Tag string for ad-related log output.
     */
    public static final String AD_LOG_TAG = "广告TAG";

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    /**
     * Java lets a method use a static field declared further down, so SplashCodeId being declared
     * below this getter is fine.
     */
    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    /**
     * Replaces the default app ID of "1".
     */
    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    /**
     * 开屏广告id
     */
    private static String SplashCodeId = "";

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    /**
     * The default of 0 equals VACATION_WORKING, so unless it is changed, video requests use
     * showVideoAd1 and loadVacationDialog shows no dialog.
     */
    public static int vacation = 0;
    public static final int VACATION_HOLIDAY = 2;
    public static final int VACATION_WORKING = 0;
    public static final int VACATION_OFF_WORK = 1;
    public static String UmengId = "YOUR_UMENG_APP_KEY";

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }
}
