/*
 * Dialog showing a live user's profile. A user id, set through the chained setters before showing,
 * starts a load in LiveUserViewModel. That model's userInfo and isFollow LiveData are bound into
 * the layout. Its buttons close the dialog, open the user's home or report page, or toggle
 * following.
 */
package com.obtarel.fanxin.ui.live.common

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.DialogLiveUserBinding
import com.obtarel.fanxin.web.gotoReport
import com.obtarel.fanxin.web.gotoUserHome
import com.obtarel.framework.dialog.BaseDialogFragment
import com.obtarel.framework.ext.clickOrRepeat

class LiveUserDialog : BaseDialogFragment<DialogLiveUserBinding>() {

    /**
     * Scoped to this dialog, so the view model and its data live only as long as the dialog.
     */
    private val viewModel: LiveUserViewModel by lazy {
        ViewModelProvider(this).get(LiveUserViewModel::class.java)
    }
    private var isLiveOwner: Boolean = false
    private var userId: String? = null
    private var onFollowStatusChanged: ((Boolean) -> Unit)? = null

    override val getLayoutId: Int
        get() = R.layout.dialog_live_user

    override fun initView() {
        super.initView()
        mBinding.onClick = this
        viewModel.userInfo.observe(this) {
            mBinding.model = it
        }
        // This fires on the first load as well as after each toggle, so the callback also receives
        // the initial follow state.
        viewModel.isFollow.observe(this) {
            mBinding.isFollow = it
            onFollowStatusChanged?.invoke(it)
        }
        // With no userId set nothing is loaded and the bindings stay empty, so the id must be set
        // before initView runs.
        userId?.let { viewModel.getUserInfo(it) }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // A null result from clickOrRepeat ends handling, so none of the actions below runs for
        // that click.
        v.clickOrRepeat() ?: return
        when (v.id) {
            R.id.btn_close -> {
                dismiss()
            }
            R.id.btn_user_home -> {
                userId?.let { gotoUserHome(requireContext(), it) }
            }
            R.id.btn_follow -> {
                userId?.let { viewModel.toggleFollow(it) }
            }
            R.id.btn_report -> {
                userId?.let { gotoReport(requireContext(), it) }
            }
        }
    }

    /**
     * Each setter returns the dialog itself so that calls can be chained before showing.
     */
    fun userId(userId: String): LiveUserDialog {
        this.userId = userId
        return this
    }

    fun isLiveOwner(): LiveUserDialog {
        this.isLiveOwner = true
        return this
    }

    fun onFollowStatusChanged(onFollowStatusChanged: ((Boolean) -> Unit)? = null): LiveUserDialog {
        this.onFollowStatusChanged = onFollowStatusChanged
        return this
    }


}
