package com.pelnedex.business

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.sdk.business.R
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.robolectric.annotation.Config
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The cloud material pickers' tag search, opened as the brand video picker opens it (keyword, brand and series tags). */
@RunWith(RobolectricTestRunner::class)
class EditorCloudPickersTest {
    @get:Rule val ending = EndsWhatItOpened()

    @Test
    fun aKeywordFindsTheServersTagsAndTheChosenOneIsHandedBack() = EditorDrafts.withServer { server ->
        server.put("fhl-app/coms/common/tag/listByKeyword", json("id" to "t1", "name" to "宝马X5 外观"))
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudSearchKeywordActivity::class.java)
            .putExtra("keyword", "宝马").putExtra("brand_id_tag", "b1").putExtra("series_id_tag", "s1")
        val search = Robolectric.buildActivity(CloudSearchKeywordActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("t1", shadowOf(search).resultIntent.getStringExtra("tagIds"))
        assertEquals("宝马X5 外观", shadowOf(search).resultIntent.getStringExtra("tagNames"))
    }

    @Test
    fun aCarPartTagChosenOnTheFilterPageIsHandedBack() = EditorDrafts.withServer { server ->
        server.put("fhl-app/coms/common/tag/list/operationAll", json("name" to "汽车部件", "sort" to 0).apply {
            add("tagList", com.google.gson.JsonArray().apply { add(json("id" to "c1", "name" to "轮毂", "tagTypeId" to "4")) })
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudFilterTypeActivity::class.java)
            .putExtra("brand_id_tag", "b1").putExtra("series_id_tag", "s1")
        val page = Robolectric.buildActivity(CloudFilterTypeActivity::class.java, intent).setup().get()
        val parts = page.findViewById<RecyclerView>(R.id.recyclerViewTop)
        idleUntil { (parts.adapter?.itemCount ?: 0) > 0 }
        parts.measure(0, 0); parts.layout(0, 0, 1080, 400)
        parts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("c1", shadowOf(page).resultIntent.getStringExtra("tagIds"))
        assertEquals("轮毂", shadowOf(page).resultIntent.getStringExtra("tagNames"))
    }

    /** The filter's search bar opens the keyword page wherever it is tapped: its field is typed in on that page, not here. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aTapAnywhereOnTheFiltersSearchBarOpensTheKeywordPage() = EditorDrafts.withServer {
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudFilterTypeActivity::class.java)
            .putExtra("brand_id_tag", "b1").putExtra("series_id_tag", "s1")
        val page = Robolectric.buildActivity(CloudFilterTypeActivity::class.java, intent).setup().get()
        val bar = page.findViewById<View>(R.id.rlSearch)
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val x = at[0] + bar.width * 0.6f
        val y = at[1] + bar.height / 2f
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CloudSearchKeywordActivity::class.java.name, shadowOf(page).nextStartedActivityForResult?.intent?.component?.className)
    }

    /** The brand or series wheel confirmed while it holds nothing closes as a cancel. */
    @Test
    fun anEmptyChooserConfirmedClosesAsACancel() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val helper = CommonChooseHelper(activity)
        var cancelled = false
        helper.setListener(object : CommonChooseHelper.onEventListener {
            override fun onCancel() { cancelled = true }
            override fun onEnter(baseBean: com.sdk.common.bean.BaseBean?) {}
            override fun onSearch() {}
        })
        helper.setData(ArrayList())
        helper.show("", "选择车系", "")
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSure).performClick()
        assertEquals(true, cancelled)
    }
}
