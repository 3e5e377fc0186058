package com.pelnedex.business.view.material

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelnedex.business.adapter.CommonAdapter
import com.pelnedex.business.adapter.CommonAssetAdapter
import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.sdk.business.R
import com.sdk.meishesdk.bean.asset.AssetInfo
import com.sdk.meishesdk.interf.IBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class AssetTypeFragmentTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val asked = mutableListOf<Pair<String?, String?>>()

    private fun asset(name: String) = AssetInfo().apply { setName(name) }

    /** A last-level category opens as a grid of the assets its listener gives for (parent, type). */
    private fun open(assets: List<IBaseInfo>): AssetTypeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bean = AssetTypeBean().apply { parentId = "2"; type_id = "7"; type_name = "氛围" }
        val fragment = AssetTypeFragment(bean, false, true, false, false, true, object : AssetTypeFragment.IAssetTypeFragmentListener {
            override fun getData(id: String?, extra: String?): List<IBaseInfo> { asked.add(id to extra); return assets }
            override fun onSelectItem(baseInfo: IBaseInfo?, position: Int) {}
            override fun updateSeekBarValue(baseInfo: IBaseInfo?, value: Float) {}
            override fun getSeekBarValue(value: Int) = 0f
            override fun getSeekBarMaxShow() = "100"
            override fun getSeekBarCurrentShow(value: Int) = "$value"
            override fun onStopTrackingGridTouch() {}
            override fun onCancelSelect(typeName: String?) {}
            override fun onConfirm() {}
            override fun applyToAll() {}
            override fun downloadAsset(assetInfo: IBaseInfo?, position: Int, callback: IDownloadBaseInfoCallback?) {}
            override fun getAdapter(): CommonAdapter = CommonAssetAdapter()
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun aLastLevelCategoryListsItsAssets() {
        val fragment = open(listOf(asset("星光"), asset("落雪")))
        assertEquals(listOf<Pair<String?, String?>>("2" to "7"), asked)
        assertEquals(2, fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, fragment.requireView().findViewById<TextView>(R.id.tv_hint).visibility)
    }

    @Test
    fun anEmptyCategorySaysSoWithItsTypeId() {
        val fragment = open(emptyList())
        val hint = fragment.requireView().findViewById<TextView>(R.id.tv_hint)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals("7" + fragment.getString(R.string.no_asset), hint.text.toString())
    }

    @Test
    fun aCategoryIsBackAfterTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val bean = AssetTypeBean().apply { parentId = "2"; type_id = "7"; type_name = "氛围" }
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AssetTypeFragment(bean, false, true, false, false, true, null)).commitNow()
        // the app's activity tracking reads the device's ANDROID_ID on pause, which Robolectric's device lacks
        android.provider.Settings.Secure.putString(screen.get().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        // a rotation: the fragment manager builds the fragment again through its no-argument constructor
        screen.recreate()
        assertEquals(AssetTypeFragment::class.java, screen.get().supportFragmentManager.findFragmentById(android.R.id.content)?.javaClass)
    }
}
