/*
 * Holds a splash flag, initially false, and an unset scheme Uri, both as LiveData created on first
 * access.
 */
package com.obtarel.fanxin.ui.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.obtarel.fanxin.ui.common.WebViewModel

class MainViewModel : WebViewModel(){

    val isSplash by lazy { MutableLiveData(false) }

    val schemeUri by lazy { MutableLiveData<Uri>() }
}
