// Stand-in for the Pangle (GroMore) ad SDK's TTAdConstant, written for this project; the real SDK is not available here.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
