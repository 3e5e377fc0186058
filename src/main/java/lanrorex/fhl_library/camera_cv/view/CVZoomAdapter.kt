/*
 * Supplies zoom tick marks to a RecyclerView, each item being a thin CardView line sized and
 * coloured from its CVZoomBean. Setting isWideAngle rebuilds dataList from the shared companion
 * lists and refreshes the whole list. onBindViewHolder then draws each entry as a long or short
 * tick and colours it by its selection state. CVZoomTextDecoration reads the same dataList through
 * the RecyclerView's adapter to label the long ticks.
 */
package lanrorex.fhl_library.camera_cv.view

import lanrorex.fhl_library.camera_cv.R
import lanrorex.fhl_library.camera_cv.util.Utils
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

internal class CVZoomAdapter : RecyclerView.Adapter<CVZoomAdapter.ZoomViewHolder>() {

    /**
     * These lists are built once and shared by every adapter instance. dataList holds the same
     * bean objects, so changing isSelected on one bean changes it everywhere. Beans marked true
     * are the long, labelled ticks.
     */
    companion object {
        val wideAngleList by lazy {
            // 广角镜头
            ArrayList<CVZoomBean>().apply {
                add(CVZoomBean(0.6f, true))
                add(CVZoomBean(0.7f))
                add(CVZoomBean(0.8f))
                add(CVZoomBean(0.9f))
            }
        }

        val normalList by lazy {
            // 普通镜头
            ArrayList<CVZoomBean>().apply {
                add(CVZoomBean(1f, true))
                add(CVZoomBean(1.1f))
                add(CVZoomBean(1.2f))
                add(CVZoomBean(1.3f))
                add(CVZoomBean(1.4f))
                add(CVZoomBean(1.5f))
                add(CVZoomBean(1.6f))
                add(CVZoomBean(1.7f))
                add(CVZoomBean(1.8f))
                add(CVZoomBean(1.9f))

                add(CVZoomBean(2f, true))
                add(CVZoomBean(2.1f))
                add(CVZoomBean(2.2f))
                add(CVZoomBean(2.3f))
                add(CVZoomBean(2.4f))
                add(CVZoomBean(2.5f))
                add(CVZoomBean(2.6f))
                add(CVZoomBean(2.7f))
                add(CVZoomBean(2.8f))
                add(CVZoomBean(2.9f))

                add(CVZoomBean(3f, true))
            }
        }
    }

    private val normalWidth by lazy {
        Utils.dp2px(1.5f).toInt()
    }
    private val normalHeight by lazy {
        Utils.dp2px(13f).toInt()
    }
    private val smallWidth by lazy {
        Utils.dp2px(1f).toInt()
    }
    private val smallHeight by lazy {
        Utils.dp2px(8f).toInt()
    }

    val dataList by lazy {
        ArrayList<CVZoomBean>()
    }

    /**
     * dataList stays empty until this property is assigned, because the initial value does not run
     * the setter. Setting it to true gives 4 wide-angle entries plus 21 normal ones, 25 in total,
     * with 0.6 at position 0.
     */
    var isWideAngle: Boolean = false
        set(value) {
            field = value
            dataList.clear()
            if (value) {
                dataList.addAll(wideAngleList)
            }
            dataList.addAll(normalList)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoomViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.cv_adapter_zoom, parent, false)
        return ZoomViewHolder(mView)
    }

    override fun onBindViewHolder(holder: ZoomViewHolder, position: Int) {
        val item = dataList[position]
        // Long ticks use the larger Utils.dp2px sizes. When not selected, short ticks use
        // translucent white and long ticks use solid white.
        holder.lineView.layoutParams.run {
            if (item.isLong) {
                width = normalWidth
                height = normalHeight
                if (item.isSelected) {
                    holder.lineView.setCardBackgroundColor(Color.parseColor("#FED01B"))
                } else {
                    holder.lineView.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            } else {
                width = smallWidth
                height = smallHeight
                if (item.isSelected) {
                    holder.lineView.setCardBackgroundColor(Color.parseColor("#FED01B"))
                } else {
                    holder.lineView.setCardBackgroundColor(Color.parseColor("#99FFFFFF"))
                }
            }
            // Assigning the params back makes the view re-layout with the new width and height.
            holder.lineView.layoutParams = this
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ZoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lineView by lazy {
            itemView.findViewById<CardView>(R.id.line_view)
        }
    }
}
