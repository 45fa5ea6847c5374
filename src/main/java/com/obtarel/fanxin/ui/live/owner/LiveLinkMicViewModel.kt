/*
 * Publishes the remaining seconds of a ten-second countdown as LiveData by polling the clock in a
 * UI coroutine.
 */
package com.obtarel.fanxin.ui.live.owner

import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import kotlinx.coroutines.delay

class LiveLinkMicViewModel : BaseViewModel(){
    
    
    val countDown : MutableLiveData<Int> by lazy { MutableLiveData<Int >()}
    
    
    // Counts down ten seconds in whole seconds, then emits -1
    fun start(){
        val start = System.currentTimeMillis()
        val end  = (start+10 * 1000)
        launchOnUI {
            while (true){
               val current = System.currentTimeMillis()
                if(current > end){
                    countDown.value = -1
                    break
                }
                // Integer division truncates the remaining time: with 4200 ms left this posts 4,
                // and it shows 9 as soon as less than 10000 ms remain.
                countDown.value = ((end - current)/1000).toInt()
                delay(300)
            }
        }
        
    }
    
}
