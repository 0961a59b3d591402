// Stand-in for the Pangle (GroMore) ad SDK's MediationAdSlot, written for this project; the real SDK is not available here.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    /**
     * Nothing here reads any of these fields, so every setting is only stored and changes nothing,
     * unlike the real SDK, which applies them to the mediated ad request.
     */
    final Map<String, Object> extraObjects = new HashMap<>();
    boolean muted;
    float volume;
    boolean useSurfaceView;
    boolean bidNotify;
    String scenarioId;
    boolean splashShakeButton;
    boolean splashPreLoad;
    String rewardName;
    int rewardAmount;
    boolean allowShowCloseBtn;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) {
            slot.extraObjects.put(key, value);
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            slot.useSurfaceView = useSurfaceView;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public Builder setScenarioId(String scenarioId) {
            slot.scenarioId = scenarioId;
            return this;
        }

        public Builder setSplashShakeButton(boolean splashShakeButton) {
            slot.splashShakeButton = splashShakeButton;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            slot.splashPreLoad = splashPreLoad;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allowShowCloseBtn) {
            slot.allowShowCloseBtn = allowShowCloseBtn;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
