/*
 * Holds the in-memory list of beauty settings and persists it through PropertiesUtil. initBeauty
 * should run first: it posts the open flag, restores the camera type, and fills mListBeautyData
 * once, either from stored JSON or from per-key defaults. Callers then look up entries with
 * getBeautyData and change their values. saveBeautyData writes all values as JSON, together with
 * the open flag and the camera type name, and resetBeautyValue copies each entry's initValue back
 * into its value.
 */
package lanrorex.fhl_library.camera_cv.util

import lanrorex.fhl_library.camera_cv.R
import lanrorex.fhl_library.camera_cv.camera.CameraInterface
import lanrorex.fhl_library.camera_cv.model.BeautyData
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

/**
 * 存放美颜功能的模型、存储等操作
 */
object BeautyUtil {
    // <editor-fold desc="美颜数据 下为美颜默认值 缓存">
    private const val BeautyParameterValue: String = "CV_local_data_key"
    /**
     * initBeauty reads this key and the next one through literal strings, so those literals must
     * stay equal to these constants.
     */
    private const val CameraIdKey = "CV_camera_id_key"
    private const val BeautyIsOpenKey = "CV_beauty_is_open_key"

    /**
     * Set through postValue in initBeauty, so it may still be null right afterwards;
     * saveBeautyData treats null as false.
     */
    var isOpenBeauty = MutableLiveData<Boolean>()
    var cameraType = CameraInterface.CameraType.CAMERA_BACK

    // 美颜的类型 美颜和美型
    const val TYPE_FACE = 1
    const val TYPE_BODY = 2

    const val BEF_BEAUTY_BODY = "body/allslim"
    const val INTERNAL = "reshape_standard"// 缩脸
    const val BEAUTY_ANDROID_STANDARD = "beauty_Android_standard"
    // 美颜
    const val TAG_MO_PI = "smooth"  // 磨皮
    const val TAG_MEI_BAI = "whiten"     // 美白
    const val TAG_QING_XI = "sharp"     // 清晰度
    // 美型
    const val TAG_SHOU_LIAN  = "Internal_Deform_Overall"  // 瘦脸
    const val TAG_DA_YAN = "Internal_Deform_Eye"           // 大眼
    const val TAG_LONG_LEG = "BEF_BEAUTY_BODY_LONG_LEG"    // 长腿
    const val TAG_BODY_THIN = "BEF_BEAUTY_BODY_SLIM_WAIST" // 瘦腰
    // 美颜美型key 默认值
    private fun getDefaultValue(key :String):Float{
        // Any key not listed here defaults to 0.
        return when(key){
            TAG_MO_PI -> 0.65F
            TAG_MEI_BAI -> 0.35F
            TAG_QING_XI -> 0F
            TAG_SHOU_LIAN -> 0.65F
            TAG_DA_YAN -> 0.65F
            TAG_LONG_LEG -> 0F
            TAG_BODY_THIN -> 0F
            else -> 0F
        }
    }

    val mListBeautyData : ArrayList<BeautyData> = ArrayList()
    /**
     * Linear scan that returns the first entry with a matching key, or null when there is none or
     * initBeauty has not filled the list.
     */
    fun getBeautyData(key :String) : BeautyData?{
        mListBeautyData.forEach {
            if (it.key == key ) return it
        }
        return null
    }
    fun saveBeautyData(){
        // 数据持久化
        val localData = ArrayMap<String, Double>()
        mListBeautyData.forEach {
            // Multiplying by 1.0 produces the Double that the map's value type requires.
            localData[it.key] = it.value * 1.0
        }
        val kString = GsonUtils.toJson(localData)
        PropertiesUtil.saveValue(BeautyParameterValue,kString)


        val isOpenBeautyValue = isOpenBeauty.value?:false
        // Stored as "1" or "0"; initBeauty treats only "1" as open.
        PropertiesUtil.saveValue(BeautyIsOpenKey,if (isOpenBeautyValue) "1" else "0")
        PropertiesUtil.saveValue(CameraIdKey,cameraType.name)
    }

    /**
     * 重置为初始值
     */
    fun resetBeautyValue(){
        mListBeautyData.forEach {
            it.value = it.initValue
        }
    }
    fun initBeauty(){

        isOpenBeauty.postValue(PropertiesUtil.getValue("CV_beauty_is_open_key") == "1")
        // The list is built only once; later calls refresh the open flag but do not reload the
        // stored values.
        if (mListBeautyData.isNotEmpty()) return

        try {
            // Any stored value other than the front camera's name, including a missing one,
            // selects CAMERA_BACK.
            cameraType = if (PropertiesUtil.getValue("CV_camera_id_key") == CameraInterface.CameraType.CAMERA_FRONT.name){
                CameraInterface.CameraType.CAMERA_FRONT
            }else{
                CameraInterface.CameraType.CAMERA_BACK
            }
        }catch (e:Exception){

        }
        var localData :ArrayMap<String,Double>? =null
        try {
            val kString = PropertiesUtil.getValue(BeautyParameterValue)
            // Parsed into a raw ArrayMap; any failure leaves localData null, which makes every key
            // fall back to its default.
            localData = GsonUtils.fromJson(kString, ArrayMap::class.java) as ArrayMap<String,Double>
        } catch (e: Exception) {

        }
        // When nothing is stored, each key gets its default, but when a map is stored and lacks a
        // key that key gets 0f. For example, stored {"smooth":0.5} gives whiten 0f rather than
        // 0.35.
        fun getLocalValue(key: String) = try {
            if (localData == null || localData!!.isEmpty()){
                getDefaultValue(key)
            }else{
                localData?.get(key)?.toFloat() ?: 0f
            }
        }catch (e:Exception){
            getDefaultValue(key)
        }

        // Entries are added in this fixed order, each with the default from getDefaultValue and
        // the restored value from getLocalValue; getBeautyData finds them by the TAG_ key.
        mListBeautyData.add(BeautyData("磨皮",R.drawable.cv_selector_beauty_menu_mo_pi,BEAUTY_ANDROID_STANDARD,TAG_MO_PI,getDefaultValue(TAG_MO_PI),getLocalValue(TAG_MO_PI)))
        mListBeautyData.add(BeautyData("美白",R.drawable.cv_selector_beauty_menu_mei_bai,BEAUTY_ANDROID_STANDARD,TAG_MEI_BAI,getDefaultValue(TAG_MEI_BAI),getLocalValue(TAG_MEI_BAI)))
        mListBeautyData.add(BeautyData("瘦脸",R.drawable.cv_selector_beauty_menu_shou_lian,INTERNAL,TAG_SHOU_LIAN,getDefaultValue(TAG_SHOU_LIAN),getLocalValue(TAG_SHOU_LIAN),0.5f,true))
        mListBeautyData.add(BeautyData("大眼",R.drawable.cv_selector_beauty_menu_da_yan,INTERNAL,TAG_DA_YAN,getDefaultValue(TAG_DA_YAN),getLocalValue(TAG_DA_YAN),0.5f,true))
        mListBeautyData.add(BeautyData("长腿",R.drawable.cv_selector_beauty_body_chang_tui,BEF_BEAUTY_BODY,TAG_LONG_LEG,getDefaultValue(TAG_LONG_LEG),getLocalValue(TAG_LONG_LEG)))
        mListBeautyData.add(BeautyData("瘦腰",R.drawable.cv_selector_beauty_shou_shen,BEF_BEAUTY_BODY,TAG_BODY_THIN,getDefaultValue(TAG_BODY_THIN),getLocalValue(TAG_BODY_THIN)))
    }
    // </editor-fold>
}
