package me.lei.jetpackmvvm.demo.app.ext

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Glide options: the image cropped to its view, with corners rounded by radius (px).
 */
fun corners(radius: Int): RequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(radius))
