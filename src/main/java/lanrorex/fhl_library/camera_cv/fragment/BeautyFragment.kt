/*
 * Shows a row of beauty options as radio buttons and a seek bar that edits the value of the
 * checked option. The face set is used when the type argument is 1, and the body set otherwise.
 * onCreate loads a BeautyData for each key, and onCreateView turns each one into a RadioButton
 * tagged with its key. The checked button's tag becomes mTag, which the seek bar listener, reset
 * and the dot indicators use to fetch the data again from BeautyUtil. Seek bar drags write a new
 * value into that BeautyData and pass it to the activity's CVCameraViewModel through
 * progressLister. BeautyUtil.isOpenBeauty shows or hides the seek bar and enables or disables the
 * buttons.
 */
package lanrorex.fhl_library.camera_cv.fragment

import lanrorex.fhl_library.camera_cv.CVCameraViewModel
import lanrorex.fhl_library.camera_cv.CVOptions
import lanrorex.fhl_library.camera_cv.CameraCVActivity
import lanrorex.fhl_library.camera_cv.R
import lanrorex.fhl_library.camera_cv.model.BeautyData
import lanrorex.fhl_library.camera_cv.util.BeautyUtil
import lanrorex.fhl_library.camera_cv.util.getDp

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BeautyFragment : Fragment() {

    /**
     * Holds one RadioButton per entry of mListBeautyData, each tagged with its key. It is set in
     * onCreateView, so nothing may read it before then.
     */
    private lateinit var mRg: RadioGroup

    /**
     * Uses the view model scoped to the hosting activity. The cast throws on first use unless that
     * activity is a CameraCVActivity.
     */
    private val viewModelParent: CVCameraViewModel by lazy {
        (activity as CameraCVActivity).let {
            ViewModelProvider(it)[CVCameraViewModel::class.java]
        }
    }
    /**
     * Container around the seek bar, hidden while beauty is switched off.
     */
    private var flSeek: View? = null
    /**
     * Read once from the arguments that newInstance sets. A value of 1 selects the face menu; any
     * other value, or missing arguments, selects the body menu.
     */
    private val mType: Int? by lazy {
        arguments?.getInt(TYPE)
    }
    private val mListBeautyData: MutableList<BeautyData> = mutableListOf()

    /**
     * Key of the item the seek bar edits. It starts as the first loaded item's key and then
     * follows the checked radio button.
     */
    private var mTag = "smooth"


    companion object {
        const val TYPE: String = "type"
        /**
         * Creating the fragment this way is what gives mType a value.
         */
        fun newInstance(type: Int) = BeautyFragment().apply {
            arguments = Bundle().apply {
                putInt(TYPE, type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listMenus: MutableList<String> = mutableListOf()
        // Clearing keeps entries from doubling if onCreate runs again on the same instance.
        mListBeautyData.clear()
        if (mType == 1) {
            listMenus.add("smooth")
            listMenus.add("Internal_Deform_Overall")
            listMenus.add("Internal_Deform_Eye")
            listMenus.add("whiten")
            listMenus.add("sharp")
        } else {
            listMenus.add("BEF_BEAUTY_BODY_SLIM_WAIST")
            listMenus.add("BEF_BEAUTY_BODY_LONG_LEG")
        }
        for (menu in listMenus) {
            // Keys that BeautyUtil returns null for are dropped, so the list can be shorter than
            // the menu.
            BeautyUtil.getBeautyData(menu)?.let { mListBeautyData.add(it) }
        }
        if (mListBeautyData.isNotEmpty()) {
            mTag = mListBeautyData[0].key
        }
    }

    private lateinit var seekBar: SeekBar
    private lateinit var tvProgress: TextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.cv_fragment_beauty_cv_face, container, false)
        flSeek = root.findViewById(R.id.fl_seek)
        seekBar = root.findViewById(R.id.seekBar)
        tvProgress = root.findViewById(R.id.tv_progress)
        mRg = root.findViewById(R.id.li_menu)
        for (beautyData in mListBeautyData) {
            val rb = RadioButton(requireActivity())
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Face buttons share the row width equally, while body buttons keep their own width
            // with a 40 dp start margin.
            if (mType == 1) {
                lp.weight = 1f
            } else {
                lp.marginStart = getDp(40)
            }
            rb.layoutParams = lp
            // Removes the radio circle so that only the icon and the text show.
            rb.setButtonDrawable(0)
            rb.compoundDrawablePadding = getDp(4)
            val drawableTop = ContextCompat.getDrawable(
                requireActivity(),
                beautyData.resDrawableTop
            )
            var drawableBottom = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.cv_shape_circle_dot_on
            )
            // The bottom dot marks whether the item is in use. A value within 0.001 of minValue
            // counts as unused; for example, minValue 0 and value 0.0005 get the default dot.
            if (beautyData.value - beautyData.minValue <= 0.001f) {
                drawableBottom = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.cv_shape_circle_dot_default
                )
            }
            rb.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, drawableBottom)
            rb.gravity = Gravity.CENTER
            // The checked listener and updateUsedUI find this button through this tag.
            rb.tag = beautyData.key
            rb.text = beautyData.name
            val stateList = resources.getColorStateList(
                R.color.cv_selector_beauty_menu,
                requireActivity().theme
            )
            rb.setTextColor(stateList)
            mRg.addView(rb)
        }
        mRg.setOnCheckedChangeListener { _, id ->
            val radioButton = mRg.findViewById<View>(id)
            // Each button built above carries a String tag, so this cast holds for them.
            mTag = radioButton.tag as String
            val beautyData = BeautyUtil.getBeautyData(mTag)
            if (beautyData != null) {
                setSeekBarValue(beautyData)
                trackData(beautyData.key)
            }
        }

        // Checking the first button after 200 ms fires the checked listener, which fills the seek
        // bar and tracks that item. With an empty menu there is no RadioButton, and nothing is
        // checked.
        Handler(Looper.getMainLooper()).postDelayed({
            val mapView = mRg.getChildAt(0)
            if (mapView is RadioButton) {
                mapView.isChecked = true
            }
        }, 200)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Fraction of the bar; for example, progress 50 of max 100 gives 0.5.
                val value = (progress * 1f) / (seekBar!!.max * 1f)
                // Changes set in code by setSeekBarValue are skipped, so they don't write back or
                // notify the view model.
                if (fromUser) {
                    val beautyData = BeautyUtil.getBeautyData(mTag)
                    if (beautyData != null) {
                        tvProgress.text =
                            beautyData.name + " " + progress + "%"
                        // The inverse of setSeekBarValue, mapping 0..1 onto minValue..1. For
                        // example, minValue 0.2 and fraction 0.5 give 0.2 + 0.8 × 0.5 = 0.6.
                        beautyData.value = beautyData.minValue + (1 - beautyData.minValue) * value
                        viewModelParent.progressLister(beautyData)
                        updateUsedUI(beautyData.key)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Redraws the used dot once more when the drag ends.
                updateUsedUI(mTag)
            }
        })
        seekBar.isEnabled = true
        val thumb = ResourcesCompat.getDrawable(
            resources,
            R.drawable.cv_shape_seekbar_beauty,
            null
        )
        val progress = ResourcesCompat.getDrawable(
            resources,
            R.drawable.cv_layer_list_seekbar_beauty,
            null
        )
        seekBar.progressDrawable = progress
        seekBar.thumb = thumb
        tvProgress.setTextColor(Color.parseColor("#FFFFFF"))

        // Bound to the view lifecycle, so updates stop once the view is destroyed. Each emission
        // toggles the seek bar and sets every button's enabled state.
        BeautyUtil.isOpenBeauty.observe(viewLifecycleOwner) { it ->
            setSeekBarClickable(it)
            for (beautyData in mListBeautyData) {
                updateBeautyOpen(it, beautyData.key)
            }
        }
        return root
    }

    /**
     * Reloads the seek bar for the current key and redraws every dot. The isInitialized check
     * turns this into a no-op before the view exists.
     */
    fun reset() {
        if (this::seekBar.isInitialized) {
            val data =
                BeautyUtil.getBeautyData(mTag)
            if (data != null) {
                setSeekBarValue(data)
            }
            for (beautyData in mListBeautyData) {
                updateUsedUI(beautyData.key)
            }
        }
    }

    // Maps the value range [minValue, 1] onto a 0..100 progress
    private fun setSeekBarValue(data: BeautyData) {
        // Values below minValue are clamped, so progress is never negative.
        var p = data.value
        if (p < data.minValue) {
            p = data.minValue
        }
        // For example, minValue 0.2 and value 0.6 give (60 − 20) / (100 − 20) × 100 = 50, so the
        // bar and label show 50%.
        val progress =
            (p * 100 - data.minValue * 100) / (100 - data.minValue * 100) * 100
        seekBar.progress = progress.toInt()
        tvProgress.text =
            data.name + " " + progress.toInt() + "%"
    }

    private fun setSeekBarClickable(open: Boolean) {
        if (open) {
            flSeek?.visibility = View.VISIBLE
        } else {
            flSeek?.visibility = View.GONE
        }
    }

    private fun updateUsedUI(key: String) {
        val data = BeautyUtil.getBeautyData(key)
        if (data != null) {
            // Both drawables are rebuilt because setCompoundDrawablesWithIntrinsicBounds replaces
            // all four at once.
            val rb = mRg.findViewWithTag<RadioButton>(key)
            var drawableBottom =
                ContextCompat.getDrawable(requireActivity(), R.drawable.cv_shape_circle_dot_on)
            if (data.value - data.minValue <= 0.001f) {
                drawableBottom = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.cv_shape_circle_dot_default
                )
            }
            val drawableTop = ContextCompat.getDrawable(
                requireActivity(),
                data.resDrawableTop
            )
            rb.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, drawableBottom)
        }
    }

    private fun updateBeautyOpen(open: Boolean, key: String) {
        val data = BeautyUtil.getBeautyData(key)
        if (data != null) {
            val rb = mRg.findViewWithTag<RadioButton>(key)
            // A disabled button can't be checked, so the selection can't move while beauty is off.
            rb.isEnabled = open
        }
    }

    private fun trackData(key: String) {
        // Keys with no case below leave this empty, and then no event is sent.
        var trackKey: String = ""
        when (key) {
            "BEF_BEAUTY_BODY_SLIM_WAIST" -> {

                trackKey = "czmk_dpmb_pcss_click"

            }
            "BEF_BEAUTY_BODY_LONG_LEG" -> {
                trackKey = "czmk_dpmb_pcct_click"

            }
            "smooth" -> {
                trackKey = "czmk_dpmb_pcmp_click"

            }
            "whiten" -> {
                trackKey = "czmk_dpmb_pcmb_click"

            }
            "sharp" -> {
                trackKey = "czmk_dpmb_pcrh_click"

            }
            "Internal_Deform_Overall" -> {
                trackKey = "czmk_dpmb_pcsl_click"
            }
            "Internal_Deform_Eye" -> {
                trackKey = "czmk_dpmb_pcdy_click"
            }
        }
        if (trackKey.isNotEmpty()) {
            val options = CVOptions.getInstance(context)
            // The event is sent with an empty map. When aftTrackLister is null, the safe call
            // skips it.
            val kvMap = HashMap<String, Any>()
            options.aftTrackLister?.track(trackKey, kvMap)
        }
    }
}
