/*
 * Concrete WebViewModel subtype for H5Activity; adds no members.
 */
package com.obtarel.fanxin.ui.h5

import com.obtarel.fanxin.ui.common.WebViewModel

class H5ViewModel : WebViewModel() {
}
