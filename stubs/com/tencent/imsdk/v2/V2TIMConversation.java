// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    String conversationID;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    V2TIMMessage lastMessage;
    int unreadCount;
    String draftText;

    public String getConversationID() {
        return conversationID;
    }

    /** The other user of a one-to-one conversation; null for a group conversation. */
    public String getUserID() {
        return userID;
    }

    /** Null for a one-to-one conversation. */
    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getDraftText() {
        return draftText;
    }
}
