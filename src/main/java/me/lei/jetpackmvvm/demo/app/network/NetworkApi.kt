/*
 * Builds a Retrofit ApiService for AppHost's URL plus "api/" and caches it in mApi together with
 * that base URL. A later call rebuilds the service only when the URL differs, so a host change
 * takes effect on the next call.
 */
package me.lei.jetpackmvvm.demo.app.network

import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private var mApi: Pair<String, ApiService>? = null

/** The API at the current AppHost (built again when the host setting changes). */
@Synchronized
fun getApiService(): ApiService {
    val baseUrl = AppHost.url + "api/"
    mApi?.let { if (it.first == baseUrl) return it.second }
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = AppCacheUtil.getUser()?.satoken
            val request = chain.request().newBuilder()
            // The token is read on each request, not when the client is built, so a login after
            // building still sends satoken. With no cached user, or a user without a token, the
            // header is left off.
            if (token != null) request.header("satoken", token)
            chain.proceed(request.build())
        }
        .build()
    val api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
    mApi = baseUrl to api
    return api
}
