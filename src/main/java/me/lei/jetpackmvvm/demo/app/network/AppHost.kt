package me.lei.jetpackmvvm.demo.app.network

/**
 * The app's host: the API is under url + "api/", the H5 pages under url + "h5/", "fx/".
 * A run or test points the app at another host with the system property "fanxin.host"
 * (e.g. -Dfanxin.host=http://127.0.0.1:8099/); without it, the host the app was built for.
 */
object AppHost {
    const val PROPERTY = "fanxin.host"

    val url: String
        get() = System.getProperty(PROPERTY) ?: "http://203.0.113.1:8099/"
}
