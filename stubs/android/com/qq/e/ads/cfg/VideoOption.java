// Stand-in for the Tencent GDT (Youlianghui) ad SDK's VideoOption, written for this project; the real SDK is not available here.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
