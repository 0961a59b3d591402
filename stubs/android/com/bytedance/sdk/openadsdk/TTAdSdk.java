// Stand-in for the Pangle (GroMore) ad SDK's TTAdSdk, written for this project; the real SDK is not available here.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
