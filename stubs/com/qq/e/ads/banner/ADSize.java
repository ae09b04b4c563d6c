// Stand-in for the ad SDK's banner size enum; BANNER is the only size the app asks for.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
