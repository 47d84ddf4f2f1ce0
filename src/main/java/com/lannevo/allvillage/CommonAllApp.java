package com.lannevo.allvillage;

/**
 * One entry of the promoted-apps grid: the title shown, the package opened in the store and the
 * logo drawable.
 */
public class CommonAllApp {
    private String appName;
    private String packageName;
    private int logo;

    public CommonAllApp(String appName, String packageName, int logo) {
        this.appName = appName;
        this.packageName = packageName;
        this.logo = logo;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getLogo() {
        return logo;
    }
}
