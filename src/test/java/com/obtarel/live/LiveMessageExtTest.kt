package com.obtarel.live

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LiveMessageExtTest {

    @Test
    fun markersAreMatchedBeforeJson() {
        assertEquals(CustomLiveMsgType.Enter, IMEnter.getIMLiveMsgType())
        assertEquals(CustomLiveMsgType.Leave, IMLeave.getIMLiveMsgType())
        assertEquals(CustomLiveMsgType.Like, IMLike.getIMLiveMsgType())
    }

    @Test
    fun jsonIsTypedByItsKeys() {
        assertEquals(CustomLiveMsgType.Gift, """{"gift_name":"heart","gift_count":2}""".getIMLiveMsgType())
        assertEquals(CustomLiveMsgType.Finish, """{"duration":61,"money":2.5,"num":3}""".getIMLiveMsgType())
        // A gift is tested first, so an object with both keys is a gift.
        assertEquals(CustomLiveMsgType.Gift, """{"gift_name":"x","duration":1}""".getIMLiveMsgType())
        assertNull("""{"other":1}""".getIMLiveMsgType())
    }
}
