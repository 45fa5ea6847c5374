package com.obtarel

import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK takes a single group listener; this one is set there and passes every event on to the
 * listeners added with listen.
 */
object IMGroupListenerProxy : V2TIMGroupListener() {

    private val listeners = CopyOnWriteArrayList<V2TIMGroupListener>()

    fun listen(listener: V2TIMGroupListener) {
        listeners.addIfAbsent(listener)
    }

    fun unlisten(listener: V2TIMGroupListener) {
        listeners.remove(listener)
    }

    override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
        listeners.forEach { it.onMemberEnter(groupID, memberList) }
    }

    override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
        listeners.forEach { it.onMemberLeave(groupID, member) }
    }

    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        listeners.forEach { it.onGroupDismissed(groupID, opUser) }
    }
}
