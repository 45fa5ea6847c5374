/*
 * Shows an incoming link-mic request from one user and reports the answer through a callback:
 * agree or reject from the two buttons, or reject when the LiveLinkMicViewModel countdown emits
 * -1. Callers chain user and callback before the views are set up, because initView binds the user
 * and starts the countdown.
 */
package com.obtarel.fanxin.ui.live.owner

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.DialogLinkMicRequestBinding
import com.obtarel.framework.dialog.BaseDialogFragment
import com.obtarel.framework.ext.clickOrRepeat
import com.tencent.imsdk.v2.V2TIMUserInfo

class LiveLinkMicRequestDialog : BaseDialogFragment<DialogLinkMicRequestBinding>() {
    
    private val mViewModel: LiveLinkMicViewModel by lazy {
        ViewModelProvider(this)[LiveLinkMicViewModel::class.java]
    }
   
    /**
     * Receives true for agree and false for reject or timeout; if it is never set, answering only
     * dismisses the dialog.
     */
    private var callback : ((agree : Boolean) -> Unit) ? = null
    private var user : V2TIMUserInfo? = null
    
    override val getLayoutId: Int
        get() = R.layout.dialog_link_mic_request
    
    override fun initView(){
        super.initView()
        // -1 means the countdown has run out: treat it as a rejection
        mViewModel.countDown.observe(this, Observer {
            // A null value is read as 0, so it goes to the else branch and only updates the shown
            // time.
            if(it?:0 == -1){
                onResult(false)
            }else{
                mBinding.time = it
            }
        })
        mBinding.onClick = this
        mBinding.user = user
        mViewModel.start()
        
    }
    override fun onClick(v: View) {
        super.onClick(v)
        v.clickOrRepeat() ?: return
        when(v.id){
            R.id.text_agress ->{
                onResult(true)
            }
            R.id.text_reject ->{
                onResult(false)
            } 
        }
    }

    /**
     * Must be called before initView runs, because the user is copied into the binding only there.
     */
    fun user(user: V2TIMUserInfo) : LiveLinkMicRequestDialog{
        this.user = user
        return this
    }
    
    fun callback(callback: (agree : Boolean) -> Unit) : LiveLinkMicRequestDialog{
        this.callback = callback
        return this
    }
    
    /**
     * Both buttons and the timeout end here, and the callback fires before the dialog is
     * dismissed.
     */
    private fun onResult(result : Boolean){
        callback?.invoke(result)
        dismiss()
    }
    
    
}
