// Stand-in for the Pangle (GroMore) ad SDK's TTAdDislike, written for this project; the real SDK is not available here.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
