package me.lei.jetpackmvvm.demo.app.event

import android.app.Activity
import android.content.Intent
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.BaseViewModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.ui.MatisseActivity
import me.lei.jetpackmvvm.demo.app.network.NetException
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.app.util.PermissionUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Uploads files to the app's server, and picks one image or video to upload.
 */
open class UploadViewModel : BaseViewModel() {

    /**
     * Uploads file (type 1 image, 2 video) and hands its URL to onGet; a failed answer is shown as a toast.
     */
    fun uploadFile(file: File, type: Int, onGet: (String) -> Unit = {}) {
        launchOnUI(true) {
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody())
            val resp = apiService.upload(part, type.toString().toRequestBody())
            if (!resp.isSucces) throw NetException(resp.code, resp.msg)
            onGet(resp.data)
        }
    }

    fun selectAndUploadImgOne(activity: BaseActivity<*, *>, onGet: (String) -> Unit) =
        selectAndUploadOne(activity, MimeType.ofImage(), 1, onGet)

    fun selectAndUploadVideoOne(activity: BaseActivity<*, *>, onGet: (String) -> Unit) =
        selectAndUploadOne(activity, MimeType.ofVideo(), 2, onGet)

    /**
     * Once storage may be read, opens the picker for one item; the picked file is uploaded, nothing when
     * the picker is left without a pick.
     */
    private fun selectAndUploadOne(
        activity: BaseActivity<*, *>,
        mimeTypes: Set<MimeType>,
        type: Int,
        onGet: (String) -> Unit
    ) {
        PermissionUtils.isGrantedWithStorage {
            Matisse.from(activity).choose(mimeTypes).maxSelectable(1).imageEngine(GlideEngine())
            activity.startActivityForResult(Intent(activity, MatisseActivity::class.java)) { result ->
                val path = result.data?.let { Matisse.obtainPathResult(it).firstOrNull() }
                if (result.resultCode == Activity.RESULT_OK && path != null) uploadFile(File(path), type, onGet)
            }
        }
    }
}
