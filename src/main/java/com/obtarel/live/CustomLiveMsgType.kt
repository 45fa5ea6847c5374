/*
 * Lists the custom live-room message kinds, each with its string type tag.
 */
package com.obtarel.live

enum class CustomLiveMsgType(val type: String) {
    Enter("Enter"),
    Leave("Leave"),
    Like("Like"),
    Gift("Gift"),
    Finish("Finish")
}
