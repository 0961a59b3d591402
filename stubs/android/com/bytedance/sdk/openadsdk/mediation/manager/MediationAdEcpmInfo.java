// Stand-in for the Pangle (GroMore) ad SDK's MediationAdEcpmInfo, written for this project; the real SDK is not available here.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getSdkName();

    String getSlotId();

    String getEcpm();
}
