package com.lannevo.allvillage;

import android.app.Activity;
import android.widget.FrameLayout;

public class Custom {
    /**
     * The exit dialog's native ad: the same fallback chain as every other native frame.
     */
    public static class CommonNative {
        public CommonNative(Activity activity, FrameLayout frameLayout) {
            SkipActivity.Nativebanner.NativeBannerAdd(activity, frameLayout);
        }
    }
}
