/*
 * Carries one live room's details, including host fields and an optional money amount, between
 * Android components through a Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order and types, because a Parcel is read back in sequence. Money is preceded by an
 * int flag so that a null value survives the round trip.
 */
package me.lei.jetpackmvvm.demo.data.model.bean.live

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述  直播间
 */
data class LiveInfo(
    val id: Int,
    val name: String?,
    val img: String,
    val classify: Int,
    val type: Int,
    val goodIs: Int,
    val goods: String?,//商品列表  多个逗号分隔
    val num: Int,
    val maxNum: Int,//最高在线
    val duration: Int,
    val userId: Int,
    var userName: String?,
    var userImg: String?,
    val orderId: String?,
    val money: Double?//提现金额
    ): Parcelable {
    /**
     * Returns 0 because the parcel holds only ints, strings and a double, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(img)
        parcel.writeInt(classify)
        parcel.writeInt(type)
        parcel.writeInt(goodIs)
        parcel.writeString(goods)
        parcel.writeInt(num)
        parcel.writeInt(maxNum)
        parcel.writeInt(duration)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(userImg)
        parcel.writeString(orderId)
        // 写入标记位区分 money 是否为空
        if (money == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(money)
        }

    }

    companion object CREATOR : Parcelable.Creator<LiveInfo> {
        override fun createFromParcel(parcel: Parcel): LiveInfo {
            // Reads the values in exactly the order writeToParcel wrote them. The img read is
            // asserted non-null. A 0 flag makes money null; any other value means the next double
            // is read.
            return LiveInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readDouble()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable contract requires.
         */
        override fun newArray(size: Int): Array<LiveInfo?> {
            return arrayOfNulls(size)
        }
    }
}
