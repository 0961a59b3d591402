// Stand-in for the Tencent GDT (Youlianghui) ad SDK's DownAPPConfirmPolicy, written for this project; the real SDK is not available here.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
