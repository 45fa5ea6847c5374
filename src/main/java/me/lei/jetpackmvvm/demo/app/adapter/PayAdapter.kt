package me.lei.jetpackmvvm.demo.app.adapter

import android.util.SparseArray
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.lei.jetpackmvvm.demo.R
import me.lei.jetpackmvvm.demo.data.model.bean.live.PayInfo

/**
 * The ways to pay, one of which is chosen by a tap. saveChecked holds the chosen one: its index in the data
 * (0 balance, 1 WeChat, 2 Alipay, as the dialog lists them) to its text.
 */
class PayAdapter(layoutResId: Int) : BaseQuickAdapter<PayInfo, BaseViewHolder>(layoutResId) {

    val saveChecked = SparseArray<String>()

    init {
        setOnItemClickListener { _, _, position ->
            data.forEachIndexed { index, info -> info.isSelected = index == position }
            saveChecked.clear()
            saveChecked.put(position, data[position].payText)
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: PayInfo) {
        holder.setImageResource(R.id.image_pay_icon, item.icon)
            .setText(R.id.text_pay_name, item.payText)
        holder.getView<CheckBox>(R.id.check_pay).isChecked = item.isSelected
    }
}
