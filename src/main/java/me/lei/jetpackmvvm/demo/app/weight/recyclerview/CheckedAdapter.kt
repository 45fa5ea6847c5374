/*
 * Backs an AdapterView of checkable texts. toggle adds a position to saveChecked or removes it,
 * then redraws. getView marks each row checked when saveChecked holds its position. In single mode
 * a new check first clears the others.
 */
package me.lei.jetpackmvvm.demo.app.weight.recyclerview

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import androidx.annotation.DrawableRes

/**
 * A list of texts to check, one at a time (isSingle) or several; each row shows checkboxDrawableId in its
 * checked state. saveChecked holds the checked rows: position to text.
 */
class CheckedAdapter(
    private val context: Context,
    private val items: Array<String>,
    private val isSingle: Boolean,
    @DrawableRes private val checkboxDrawableId: Int
) : BaseAdapter() {

    val saveChecked = SparseArray<String>()

    /**
     * A second toggle of the same pos unchecks it. The stored text is kept for callers, but this
     * class only reads whether the position is present.
     */
    fun toggle(pos: Int, text: String) {
        if (saveChecked.get(pos) != null) {
            saveChecked.remove(pos)
        } else {
            // Example in single mode: checking 3 while 1 is checked leaves only {3}. Unchecking
            // never clears other rows.
            if (isSingle) saveChecked.clear()
            saveChecked.put(pos, text)
        }
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is reused only when it is a CheckedTextView. New rows get 16dp padding,
        // which is 48 px at density 3.
        val row = convertView as? CheckedTextView ?: CheckedTextView(context).apply {
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            textSize = 16f
            setCheckMarkDrawable(checkboxDrawableId)
        }
        row.text = items[position]
        row.isChecked = saveChecked.get(position) != null
        return row
    }
}
