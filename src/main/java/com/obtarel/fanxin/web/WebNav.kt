/*
 * Builds H5 page addresses on the AppHost base URL and opens them in H5Activity. Each goto helper
 * joins the base with a hash-route path and query. It then hands the result to gotoH5, which
 * passes it to the activity as the "url" extra.
 */
package com.obtarel.fanxin.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obtarel.fanxin.ui.h5.H5Activity
import com.obtarel.framework.ext.put
import me.lei.jetpackmvvm.demo.app.network.AppHost

/**
 * As a getter, this reads AppHost.url on every use instead of fixing it when first loaded.
 */
val H5_BASE_URL get() = AppHost.url

fun gotoH5(context: Context,vararg url: String){
    val bundle = Bundle()
    // The pieces are joined with no separator, so any slash between the base and the path must
    // come from the base itself.
    bundle.put("url" to url.joinToString(""))
    val intent = Intent(context, H5Activity::class.java)
    intent.putExtras(bundle)
    context.startActivity(intent)
}

fun gotoHome(context: Context)= gotoH5(context,H5_BASE_URL,"h5/index.html#/")

fun gotoUserHome(context: Context, userId:String)=gotoH5(context,H5_BASE_URL,"h5/index.html#/pages/index/gerenzhuye/gerenzhuye?type=99&id=$userId")

fun gotoReport(context: Context, reportUserId:String)=gotoH5(context,H5_BASE_URL,"h5/index.html#/pages/index/jubao?type=99&id=$reportUserId")

fun gotoRecharge(context: Context)=gotoH5(context,H5_BASE_URL,"h5/index.html#/pages/shezhi/wodeqianbao/chongzhi?type=99")

fun gotoPageDetail(context: Context, pageId:String)=gotoH5(context,H5_BASE_URL,"h5/index.html#/pages/index/chaguan/tiezixiangqing?type=99&id=$pageId")

fun gotoLiveGoodsDetail(context: Context, goodsId:String) =gotoH5(context,H5_BASE_URL,"h5/index.html#/pages/index/shangcheng/shangpinxiangqing?type=99&id=$goodsId")

/**
 * This opens the same page as gotoLiveGoodsDetail, but with type=98 instead of 99.
 */
fun gotoShareGoodsDetail(context: Context, goodsId:String) =gotoH5(context,H5_BASE_URL,"h5/index.html#/pages/index/shangcheng/shangpinxiangqing?type=98&id=$goodsId")



/**
 * Unlike the goto helpers, this only returns the address. It is built under fx/index.html with the
 * type supplied by the caller.
 */
fun shareUrl(type:Int,id:String) = "${H5_BASE_URL}fx/index.html?type=$type&id=$id"
