package com.lannevo.allvillage;

/**
 * Ad ids shared by every screen, and the back-press flag that alternates the StartApp back ad.
 */
public class ADCommonClass {
    public static boolean flag;
    public static String BG_Intertitial_KEY = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String BG_Native_Banner = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String StartAppKey = "YOUR_STARTAPP_APP_ID";
}
