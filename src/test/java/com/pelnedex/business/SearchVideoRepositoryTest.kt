package com.pelnedex.business

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.sdk.business.R
import com.sdk.common.bean.BaseBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The brand search of the cloud teaching video picker (its startSearchActivity extras), over the brands the picker loaded. */
@RunWith(RobolectricTestRunner::class)
class SearchVideoRepositoryTest {
    @get:Rule val ending = EndsWhatItOpened()

    @After
    fun tearDown() { CloudVideoSelectRepository.brandList = mutableListOf() }

    @Test
    fun aTypedNameNarrowsTheBrandsAndTheTappedOneIsHandedBack() {
        CloudVideoSelectRepository.brandList = mutableListOf(BaseBean("b1", "Audi"), BaseBean("b2", "BMW"), BaseBean("b3", "Audi Sport"))
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchVideoRepositoryActivity::class.java)
            .putExtra("type", SearchVideoRepositoryActivity.SEARCH_FOR_BAND).putExtra("brandId", null as String?)
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val search = Robolectric.buildActivity(SearchVideoRepositoryActivity::class.java, intent).setup().get()
        search.findViewById<EditText>(R.id.et_filter).setText("bmw")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("b2", shadowOf(search).resultIntent.getStringExtra("chooseItemId"))
        assertEquals(SearchVideoRepositoryActivity.SEARCH_FOR_BAND, shadowOf(search).resultIntent.getStringExtra("type"))
    }
}
