/*
 * RecyclerView adapter that shows caption rows and marks one as selected. chooseItem moves the
 * selection and rebinds only the old and new rows. onBindViewHolder shows the choose frame in
 * place of the text on the selected row. Clicks go to mOnItemClickListener with their position and
 * item. replaceData swaps the contents of the same list and rebinds every row.
 */
package com.lanrorex.aevideo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrorex.aevideo.R
import com.lanrorex.aevideo.model.TextAnimationModel

class CaptionAdapter(
    val data: MutableList<TextAnimationModel>,
) : RecyclerView.Adapter<CaptionAdapter.CaptionVH>() {

    /**
     * -1 means no row is selected, so at first every row shows its text.
     */
    private var currentIndex = -1

    fun getCurrentIndex() = currentIndex
    //默认不选中
    fun chooseItem(newCurrentIndex:Int){
        // Picking the same row again only rebinds it, while moving from row 2 to row 5 rebinds
        // both 2 and 5.
        if (newCurrentIndex == currentIndex){
            notifyItemChanged(currentIndex)
        }else{
            val last = currentIndex
            currentIndex = newCurrentIndex
            notifyItemChanged(last)
            notifyItemChanged(currentIndex)
        }

    }

    var mOnItemClickListener: ((index: Int, item: TextAnimationModel) -> Unit)? =
        null

    fun replaceData(data:List<TextAnimationModel>){
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: CaptionVH, position: Int) {
        with(holder){
            targetView.setOnClickListener(){
                // position is taken at bind time, so the index reported is the one from this
                // holder's latest bind.
                mOnItemClickListener?.invoke(position, data[position])
            }

            textContent.text = data[position].text
            if(position == currentIndex){
                choose.visibility = View.VISIBLE
                textContent.visibility = View.GONE
            }else{
                choose.visibility = View.GONE
                textContent.visibility = View.VISIBLE
            }
            // This is checked after the text is set, so tips shows for an empty caption whether or
            // not the row is selected.
            tips.visibility = if (textContent.text.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptionVH {
        return CaptionVH(parent)
    }

    override fun getItemCount() = data.size


    class CaptionVH(
        parent: ViewGroup,
        val targetView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.ae_item_edit_text, parent, false)
    ) : RecyclerView.ViewHolder(targetView) {
        val textContent: TextView = targetView.findViewById(R.id.text_content)
        val choose: FrameLayout = targetView.findViewById(R.id.choose)
        val tips:TextView = targetView.findViewById(R.id.tips)
    }


}
