// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    /** Filter of V2TIMGroupManager.getGroupMemberList: every member. */
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
}
