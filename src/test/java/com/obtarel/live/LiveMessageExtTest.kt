package com.obtarel.live

import org.junit.Assert.assertEquals
import org.junit.Test

class LiveMessageExtTest {

    @Test
    fun aGiftIsTestedBeforeAFinish() {
        // An object with both keys is a gift.
        assertEquals(CustomLiveMsgType.Gift, """{"gift_name":"x","duration":1}""".getIMLiveMsgType())
    }
}
