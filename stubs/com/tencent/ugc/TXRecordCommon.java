/*
 * Stand-in for LiteAV's com.tencent.ugc.TXRecordCommon (recorder settings; LiteAV is not served): only the simple
 * preview config the app sets.
 */
package com.tencent.ugc;

public class TXRecordCommon {
    public static final class TXUGCSimpleConfig {
        public boolean isFront = true;
        public boolean touchFocus = true;
    }
}
