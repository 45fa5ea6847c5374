// Stand-in for Tencent IM's cloud (not an SDK class): one in-process IM server behind the V2TIM / TIM / TUIKit
// stand-ins. It keeps users and profiles, logged-in clients, groups and their members, messages, conversations with
// unread counts, and friends, and computes every answer from that state.
//
// Test-facing API (a test acting as the other side):
//   V2TIMServer.get()                      the server; reset() clears it (logs every client out, no events)
//   newClient(userID)                      another user's client, initialised and logged in (a V2TIMManager:
//                                          joinGroup / sendGroupTextMessage / sendGroupCustomMessage /
//                                          sendC2CTextMessage / addSimpleMsgListener / setGroupListener ...)
//   setProfile(userID, nick, faceUrl)      a user's profile (as an account import would)
//   conversationsOf(userID)                that user's conversations, newest first
//   groupMembers(groupID), groupExists(groupID)
//   expireUserSig(userID)                  sig-expiry of that user's client
//   addFriend(fromUserID, toUserID)        makes them friends (both ways)
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class V2TIMServer {
    private static final V2TIMServer INSTANCE = new V2TIMServer();

    public static V2TIMServer get() {
        return INSTANCE;
    }

    /** An error answer: the code and text a callback's onError receives. */
    static final class Err extends Exception {
        final int code;

        Err(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static final class Group {
        final String id;
        final String type;
        final String name;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String id, String type, String name, String owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }
    }

    private final Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    private final Map<String, V2TIMManager> sessions = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> c2cHistory = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, List<V2TIMFriendApplication>> applications = new HashMap<>();
    private long msgSeq;

    private V2TIMServer() {
    }

    // ---- test-facing ----

    public synchronized void reset() {
        for (V2TIMManager client : new ArrayList<>(sessions.values())) {
            client.loginUser = null;
        }
        sessions.clear();
        users.clear();
        groups.clear();
        conversations.clear();
        c2cHistory.clear();
        friends.clear();
        applications.clear();
    }

    /** A client for another user, initialised and logged in as userID. */
    public V2TIMManager newClient(String userID) {
        V2TIMManager client = new V2TIMManager(this);
        client.initSDK(null, 1, null);
        client.login(userID, "sig-" + userID, null);
        return client;
    }

    public synchronized void setProfile(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo user = user(userID);
        user.setNickName(nickName == null ? "" : nickName);
        user.setBaseFaceUrl(faceUrl == null ? "" : faceUrl);
    }

    public synchronized List<V2TIMConversation> conversationsOf(String userID) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation conv : sortedConvs(userID)) list.add(copy(conv));
        return list;
    }

    public synchronized List<String> groupMembers(String groupID) {
        Group group = groups.get(groupID);
        return group == null ? Collections.emptyList() : new ArrayList<>(group.members);
    }

    public synchronized boolean groupExists(String groupID) {
        return groups.containsKey(groupID);
    }

    public synchronized boolean isLoggedIn(String userID) {
        return sessions.containsKey(userID);
    }

    public synchronized void expireUserSig(String userID) {
        V2TIMManager client = sessions.remove(userID);
        if (client != null) {
            client.loginUser = null;
            if (client.sdkListener != null) client.sdkListener.onUserSigExpired();
        }
    }

    // ---- sessions and users ----

    synchronized void login(V2TIMManager client, String userID, String userSig) throws Err {
        if (!client.initialized) throw new Err(6013, "sdk not initialized");
        if (userID == null || userID.isEmpty()) throw new Err(6017, "invalid userID");
        if (userSig == null || userSig.isEmpty()) throw new Err(70001, "userSig is empty");
        if (client.loginUser != null) sessions.remove(client.loginUser, client);
        V2TIMManager other = sessions.get(userID);
        user(userID);
        sessions.put(userID, client);
        client.loginUser = userID;
        if (other != null && other != client) {
            other.loginUser = null;
            if (other.sdkListener != null) other.sdkListener.onKickedOffline();
        }
    }

    synchronized void logout(V2TIMManager client) {
        if (client.loginUser != null) sessions.remove(client.loginUser, client);
        client.loginUser = null;
    }

    synchronized List<V2TIMUserFullInfo> usersInfo(V2TIMManager client, List<String> userIDs) throws Err {
        self(client);
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDs) {
            V2TIMUserFullInfo user = users.get(id);
            if (user != null) list.add(copy(user));
        }
        return list;
    }

    // ---- groups ----

    synchronized String createGroup(V2TIMManager client, String type, String groupID, String name) throws Err {
        String self = self(client);
        // A null or empty group id fails here, unlike the SDK, where the server assigns a group id
        // when none is given.
        if (groupID == null || groupID.isEmpty()) throw new Err(6017, "invalid groupID");
        if (groups.containsKey(groupID)) throw new Err(10025, "group id has been used");
        Group group = new Group(groupID, type, name, self);
        group.members.add(self);
        groups.put(groupID, group);
        return groupID;
    }

    synchronized void joinGroup(V2TIMManager client, String groupID) throws Err {
        String self = self(client);
        Group group = group(groupID);
        if (!group.members.add(self)) return;
        List<V2TIMGroupMemberInfo> entered = new ArrayList<>();
        entered.add(member(self));
        for (V2TIMManager other : clientsOf(group, self)) {
            if (other.groupListener != null) other.groupListener.onMemberEnter(groupID, entered);
        }
    }

    synchronized void quitGroup(V2TIMManager client, String groupID) throws Err {
        String self = self(client);
        Group group = group(groupID);
        if (!group.members.remove(self)) throw new Err(10007, "not a group member");
        V2TIMGroupMemberInfo left = member(self);
        for (V2TIMManager other : clientsOf(group, self)) {
            if (other.groupListener != null) other.groupListener.onMemberLeave(groupID, left);
        }
    }

    synchronized void dismissGroup(V2TIMManager client, String groupID) throws Err {
        String self = self(client);
        Group group = group(groupID);
        if (!self.equals(group.owner)) throw new Err(10007, "only the owner can dismiss the group");
        List<V2TIMManager> others = clientsOf(group, self);
        groups.remove(groupID);
        for (Map<String, V2TIMConversation> map : conversations.values()) map.remove("group_" + groupID);
        V2TIMGroupMemberInfo op = member(self);
        for (V2TIMManager other : others) {
            if (other.groupListener != null) other.groupListener.onGroupDismissed(groupID, op);
        }
    }

    /** AVChatRoom members are the users in the room; the online ones are those logged in. */
    synchronized int onlineCount(V2TIMManager client, String groupID) throws Err {
        self(client);
        int count = 0;
        for (String member : group(groupID).members) {
            if (sessions.containsKey(member)) count++;
        }
        return count;
    }

    synchronized List<V2TIMGroupMemberFullInfo> members(V2TIMManager client, String groupID) throws Err {
        self(client);
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (String member : group(groupID).members) list.add(member(member));
        return list;
    }

    // ---- messages ----

    synchronized V2TIMMessage sendGroup(V2TIMManager client, String groupID, String text, byte[] data)
            throws Err {
        String self = self(client);
        Group group = group(groupID);
        if (!group.members.contains(self)) throw new Err(10007, "not a group member");
        V2TIMMessage msg = message(self, text);
        msg.groupID = groupID;
        if (!"AVChatRoom".equals(group.type)) {
            for (String member : group.members) {
                V2TIMConversation conv = conv(member, "group_" + groupID);
                conv.groupID = groupID;
                conv.showName = group.name;
                conv.faceUrl = "";
                conv.lastMessage = msg;
                if (!member.equals(self)) conv.unreadCount++;
            }
        }
        V2TIMGroupMemberInfo sender = member(self);
        for (V2TIMManager other : clientsOf(group, self)) {
            for (V2TIMSimpleMsgListener l : other.simpleListeners) {
                if (text != null) l.onRecvGroupTextMessage(msg.msgID, groupID, sender, text);
                else l.onRecvGroupCustomMessage(msg.msgID, groupID, sender, data);
            }
            for (V2TIMAdvancedMsgListener l : other.messageManager.advancedListeners) l.onRecvNewMessage(msg);
        }
        return msg;
    }

    synchronized V2TIMMessage sendC2C(V2TIMManager client, String userID, String text) throws Err {
        String self = self(client);
        if (userID == null || userID.isEmpty()) throw new Err(6017, "invalid receiver");
        user(userID);
        V2TIMMessage msg = message(self, text);
        history(self, userID).add(msg);
        c2cConv(self, userID).lastMessage = msg;
        V2TIMConversation peerConv = c2cConv(userID, self);
        peerConv.lastMessage = msg;
        if (!userID.equals(self)) peerConv.unreadCount++;
        V2TIMManager peer = sessions.get(userID);
        if (peer != null && peer != client) {
            V2TIMUserInfo sender = copy(users.get(self));
            for (V2TIMSimpleMsgListener l : peer.simpleListeners) l.onRecvC2CTextMessage(msg.msgID, sender, text);
            for (V2TIMAdvancedMsgListener l : peer.messageManager.advancedListeners) l.onRecvNewMessage(msg);
        }
        return msg;
    }

    /** The last count messages with userID, oldest first. */
    synchronized List<V2TIMMessage> c2cHistory(V2TIMManager client, String userID, int count) throws Err {
        List<V2TIMMessage> all = history(self(client), userID);
        return new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
    }

    synchronized void markRead(V2TIMManager client, String conversationID) throws Err {
        V2TIMConversation conv = convs(self(client)).get(conversationID);
        if (conv != null) conv.unreadCount = 0;
    }

    synchronized V2TIMConversationResult conversationPage(V2TIMManager client, long nextSeq, int count) throws Err {
        List<V2TIMConversation> all = sortedConvs(self(client));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        List<V2TIMConversation> page = new ArrayList<>();
        for (V2TIMConversation conv : all.subList(from, to)) page.add(copy(conv));
        return new V2TIMConversationResult(to, to >= all.size(), page);
    }

    // ---- friends ----

    /**
     * fromUserID adds toUserID as a friend (both ways; a pending application between them is settled).
     * Returns null when they became friends, or the reason they did not.
     */
    public synchronized String addFriend(String fromUserID, String toUserID) {
        // Friendship is made at once and both ways here, unlike the cloud, which can leave a
        // pending application instead when the receiver's add-friend setting needs confirmation.
        if (friendSet(fromUserID).contains(toUserID)) return "Err_SNS_FriendAdd_Friend_Exist";
        user(fromUserID);
        user(toUserID);
        friendSet(fromUserID).add(toUserID);
        friendSet(toUserID).add(fromUserID);
        apps(fromUserID).removeIf(a -> a.userID.equals(toUserID));
        apps(toUserID).removeIf(a -> a.userID.equals(fromUserID));
        return null;
    }

    synchronized List<V2TIMFriendInfo> friendList(V2TIMManager client) throws Err {
        List<V2TIMFriendInfo> list = new ArrayList<>();
        // Each entry is blank here, with no user id or profile, unlike the SDK's friend info,
        // which names the friend; only the size of the list carries information.
        for (String id : friendSet(self(client))) list.add(new V2TIMFriendInfo());
        return list;
    }

    synchronized List<V2TIMFriendApplication> applicationList(V2TIMManager client) throws Err {
        return new ArrayList<>(apps(self(client)));
    }

    // ---- helpers ----

    private String self(V2TIMManager client) throws Err {
        if (client.loginUser == null) throw new Err(6014, "not logged in");
        return client.loginUser;
    }

    private Group group(String groupID) throws Err {
        Group group = groupID == null ? null : groups.get(groupID);
        if (group == null) throw new Err(10010, "group does not exist or was dismissed");
        return group;
    }

    private List<V2TIMManager> clientsOf(Group group, String except) {
        List<V2TIMManager> list = new ArrayList<>();
        for (String member : group.members) {
            V2TIMManager client = sessions.get(member);
            if (client != null && !member.equals(except)) list.add(client);
        }
        return list;
    }

    private V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo user = users.get(userID);
        if (user == null) {
            user = new V2TIMUserFullInfo();
            user.setUserID(userID);
            users.put(userID, user);
        }
        return user;
    }

    private V2TIMGroupMemberFullInfo member(String userID) {
        V2TIMUserFullInfo user = user(userID);
        V2TIMGroupMemberFullInfo member = new V2TIMGroupMemberFullInfo();
        member.userID = userID;
        member.nickName = user.getNickName();
        member.faceUrl = user.getFaceUrl();
        return member;
    }

    private static V2TIMUserFullInfo copy(V2TIMUserFullInfo user) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setUserID(user.getUserID());
        info.setNickName(user.getNickName());
        info.setBaseFaceUrl(user.getFaceUrl());
        return info;
    }

    private V2TIMConversation copy(V2TIMConversation conv) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conv.conversationID;
        c.userID = conv.userID;
        c.groupID = conv.groupID;
        if (conv.userID != null) {
            V2TIMUserFullInfo peer = user(conv.userID);
            c.showName = peer.getNickName().isEmpty() ? peer.getUserID() : peer.getNickName();
            c.faceUrl = peer.getFaceUrl();
        } else {
            c.showName = conv.showName;
            c.faceUrl = conv.faceUrl;
        }
        c.lastMessage = conv.lastMessage;
        c.unreadCount = conv.unreadCount;
        c.draftText = conv.draftText;
        return c;
    }

    private V2TIMMessage message(String sender, String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.seq = ++msgSeq;
        msg.msgID = "msg-" + msg.seq;
        msg.sender = sender;
        msg.timestamp = System.currentTimeMillis() / 1000;
        if (text != null) {
            msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
            msg.textElem = new V2TIMTextElem(text);
        } else {
            // A custom message keeps none of its data here: only simple listeners receive the
            // bytes, while advanced listeners, histories and conversations see a custom message
            // with no content, unlike the SDK, whose message carries a custom elem.
            msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        }
        return msg;
    }

    private Map<String, V2TIMConversation> convs(String userID) {
        return conversations.computeIfAbsent(userID, k -> new LinkedHashMap<>());
    }

    private List<V2TIMConversation> sortedConvs(String userID) {
        List<V2TIMConversation> list = new ArrayList<>(convs(userID).values());
        list.sort((a, b) -> Long.compare(seqOf(b), seqOf(a)));
        return list;
    }

    private V2TIMConversation conv(String userID, String conversationID) {
        return convs(userID).computeIfAbsent(conversationID, id -> {
            V2TIMConversation conv = new V2TIMConversation();
            conv.conversationID = id;
            conv.draftText = "";
            return conv;
        });
    }

    private V2TIMConversation c2cConv(String userID, String peer) {
        V2TIMConversation conv = conv(userID, "c2c_" + peer);
        conv.userID = peer;
        return conv;
    }

    private List<V2TIMMessage> history(String a, String b) {
        String key = a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
        return c2cHistory.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static long seqOf(V2TIMConversation conv) {
        return conv.lastMessage == null ? 0 : conv.lastMessage.seq;
    }

    private Set<String> friendSet(String userID) {
        return friends.computeIfAbsent(userID, k -> new LinkedHashSet<>());
    }

    private List<V2TIMFriendApplication> apps(String userID) {
        return applications.computeIfAbsent(userID, k -> new ArrayList<>());
    }
}
