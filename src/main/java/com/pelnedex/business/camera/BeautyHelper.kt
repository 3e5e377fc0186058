/*
 * Shows a bottom-sheet dialog where one seek bar adjusts five beauty parameters. A radio group
 * picks which parameter the bar edits, and each parameter's last value is kept as a string in
 * mapBeautyValue under its tag name. That map is restored from PropertiesUtil as JSON when the
 * helper is built and written back in realse. An on/off toggle disables the bar and stops changes
 * from reaching the listener, which receives the tag name together with the progress.
 */
package com.pelnedex.business.camera

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.pelnedex.business.utils.PropertiesUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sdk.business.R
import com.sdk.common.utils.GsonUtils
import com.sdk.common.utils.ex.fdp
import kotlin.math.absoluteValue

//美颜
class BeautyHelper(val activity: Context) {

    /**
     * The tag strings serve both as map keys and as the type passed to changeProgress.
     */
    companion object {
        const val BeautyParameterValue = "BeautyParameterValue"

        //默认值
        const val initValue = 50

        //磨皮
        const val TAG_MO_PI = "Strength"

        //美白
        const val TAG_MEI_BAI = "Whitening"

        //瘦脸
        const val TAG_SHOU_LIAN: String = "Cheek Thinning"

        //大眼
        const val TAG_DA_YAN = "Eye Enlarging"

        //红润
        const val TAG_HONG_RUN = "Reddening"
    }

    private val dialog = BottomSheetDialog(activity, R.style.cut_BottomSheetDialog)

    private val fl by lazy { dialog.findViewById<View>(R.id.fl) }

    private val tvProgress by lazy { dialog.findViewById<TextView>(R.id.tv_progress) }
    private val seekBar by lazy { dialog.findViewById<SeekBar>(R.id.seekBar) }
    private val mRgMenu by lazy { dialog.findViewById<RadioGroup>(R.id.li_menu) }
    /**
     * This is an index into beautyArray. It is set from the checked radio child's tag and used by
     * every seek bar callback.
     */
    private var currentTag = 0
    //下标与菜单项的 tag 对应
    val beautyArray = arrayOf(TAG_MO_PI, TAG_MEI_BAI, TAG_SHOU_LIAN, TAG_DA_YAN, TAG_HONG_RUN)

    //设置监听
    private var mListener: BeautyListener? = null

    /**
     * The map may be replaced wholesale in init by the decoded saved JSON.
     */
    var mapBeautyValue = ArrayMap<String, String>()

    //是否打开美颜功能
    private var isOpenBeauty: Boolean = true

    fun show() {
        dialog.show()
    }

    fun setListener(listener: BeautyListener) {
        mListener = listener
    }

    /**
     * Saves the current values and drops the listener. After this call, drags still update the map
     * but notify nobody.
     */
    fun realse() {
        val toJson = GsonUtils.toJson(mapBeautyValue)
        PropertiesUtil.saveValue(BeautyParameterValue, toJson)
        currentTag = 0
        mListener = null
    }

    init {

        isOpenBeauty = true
        //把保存的值读取到内存中
        var json = PropertiesUtil.getValue(BeautyParameterValue)

        // On a first run smoothing, whitening and reddening start at 50, while cheek thinning and
        // eye enlarging start at 0.
        if (json.isNullOrEmpty()) {
            mapBeautyValue[TAG_MO_PI] = initValue.toString()
            mapBeautyValue[TAG_MEI_BAI] = initValue.toString()
            mapBeautyValue[TAG_HONG_RUN] = initValue.toString()
            mapBeautyValue[TAG_SHOU_LIAN] = 0.toString()
            mapBeautyValue[TAG_DA_YAN] = 0.toString()
        } else {
            // Keys missing from the saved JSON stay absent, and selecting such a parameter puts
            // the bar at 0.
            mapBeautyValue = (GsonUtils.fromJson<ArrayMap<String, String>>(json, ArrayMap::class.java)!!)
        }


        //底部的view
        dialog.behavior.isDraggable = false
        dialog.setContentView(R.layout.cut_dialog_record_beauty)

        dialog.findViewById<View>(R.id.close)?.setOnClickListener {
            dialog.dismiss()
            dialog.cancel()
        }

        //开关
        dialog.findViewById<View>(R.id.isOpenBeauty)?.setOnClickListener {
            // The on/off state is not persisted, so every new helper starts switched on.
            isOpenBeauty = !isOpenBeauty

            (it as ImageView).setImageResource(
               if (isOpenBeauty) R.drawable.cut_svg_beauty_open else R.drawable.cut_svg_beauty_colse
            )


            mListener?.beautyOpenLister(isOpenBeauty)

            setSeekBarClickable()
        }

        // Each radio child's tag must be a numeric string that is a valid index into beautyArray;
        // a tag of "2" selects TAG_SHOU_LIAN. Setting the progress here fires onProgressChanged,
        // which forwards the stored value to the listener. If the progress is unchanged, no
        // callback fires.
        mRgMenu?.setOnCheckedChangeListener { group, checkedId ->
            val childAt = group.findViewById<View>(checkedId)
            currentTag = (childAt.tag as String).toInt()
            val get = mapBeautyValue[beautyArray[currentTag]]
            //equal 不能是空，否则会运行异常
            seekBar?.progress = get?.toInt() ?: 0
        }

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Unlike the exposure dialog, this runs for changes made in code too. Switching the
            // menu therefore re-sends the selected parameter's value.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                moveText(progress)

                tvProgress?.text = "$progress%"
                if (isOpenBeauty) {
                    mListener?.changeProgress(beautyArray[currentTag], progress)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A value is stored only when a touch ends. Changes made in code are never written
                // back to the map.
                mapBeautyValue[beautyArray[currentTag]] = seekBar?.progress.toString()
            }

        })


        // Posting defers the first selection until the views are laid out, so moveText sees real
        // widths and the listener gets the initial value.
        tvProgress?.post {
            mRgMenu?.check(R.id.mo_pi)
        }

        // This only warns while beauty is off. Adjusting the bar is blocked separately by
        // setSeekBarClickable.
        fl?.setOnClickListener {
            if (!isOpenBeauty) {
                Toast.makeText(activity, "你已关闭美颜功能，无法调节", Toast.LENGTH_SHORT).show()
            }

        }

    }

    //seekbar的文字移动
    private fun moveText(progress: Int) {
        var textWidth = tvProgress?.width ?: 0
        val left = seekBar!!.left
        val max = seekBar!!.max.absoluteValue
        val sbPadding = 15.fdp
        val average = (seekBar!!.width - 2 * sbPadding) / max
        //总长度-font的长度=0-max
        //总长度
        var pox = left - textWidth / 2 + sbPadding + progress * average
        tvProgress?.x = pox.toFloat()
    }

    //设置Seekbar的可用性
    private fun setSeekBarClickable() {
        // Besides the enabled flags, the bar swaps both its track and its thumb drawables, and the
        // label color changes so the off state looks inactive.
        if (isOpenBeauty) {
            seekBar?.isClickable = true
            seekBar?.isEnabled = true
            seekBar?.isSelected = true
            seekBar?.isFocusable = true
            var dra = ContextCompat.getDrawable(activity, R.drawable.cut_shape_seekbar_beauty)
            var dra2 = ContextCompat.getDrawable(activity, R.drawable.cut_layer_list_seekbar_beauty)
            seekBar?.progressDrawable = dra2
            seekBar?.thumb = dra
            tvProgress?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            seekBar?.isClickable = false
            seekBar?.isEnabled = false
            seekBar?.isSelected = false
            seekBar?.isFocusable = false
            var dra = ContextCompat.getDrawable(activity, R.drawable.cut_shape_seekbar_beauty_unenable)
            var dra2 = ContextCompat.getDrawable(activity, R.drawable.cut_layer_list_seekbar_beauty_unenable)
            seekBar?.progressDrawable = dra2
            seekBar?.thumb = dra
            tvProgress?.setTextColor(Color.parseColor("#19FF872A"))
        }

    }

    interface BeautyListener {
        //值发生改变的时候
        fun changeProgress(type: String, progress: Int)

        //美化是否打开
        fun beautyOpenLister(isOPen: Boolean)
    }
}
