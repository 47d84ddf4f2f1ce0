/*
 * Stand-in for the StartApp SDK (com.startapp:inapp-sdk, not served): the ad handed to listeners.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
