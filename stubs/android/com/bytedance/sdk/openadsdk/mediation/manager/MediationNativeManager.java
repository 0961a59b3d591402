// Stand-in for the Pangle (GroMore) ad SDK's MediationNativeManager, written for this project; the real SDK is not available here.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isReady();

    boolean isExpress();

    /** Null until the ad has been shown. */
    MediationAdEcpmInfo getShowEcpm();
}
