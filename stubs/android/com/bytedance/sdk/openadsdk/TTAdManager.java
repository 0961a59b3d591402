// Stand-in for the Pangle (GroMore) ad SDK's TTAdManager, written for this project; the real SDK is not available here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
