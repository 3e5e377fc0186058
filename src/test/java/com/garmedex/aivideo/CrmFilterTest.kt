package com.garmedex.aivideo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.activity.CrmDialogueFilterActivity
import com.garmedex.common.TestCommonApp
import com.garmedex.common.bean.CarBean
import com.garmedex.common.bean.ChooseCityBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class CrmFilterTest {
    @get:Rule val ending = EndsWhatItOpened()

    @org.junit.Before
    fun androidId() {
        // the click tracking sends the device id
        // the filter history file goes to the cache folder, as the app sets it at start
        com.garmedex.common.global.AppInfo.cachePathText = RuntimeEnvironment.getApplication().cacheDir.path
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "crm-test")
    }

    @org.junit.After
    fun tearDown() = com.garmedex.aivideo.create.resetClickGuard() // (the screen's click guard keeps the last tap's time for the next test)

    private fun open(cities: ArrayList<ChooseCityBean>, cars: ArrayList<CarBean>) =
        Robolectric.buildActivity(
            CrmDialogueFilterActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CrmDialogueFilterActivity::class.java)
                .putParcelableArrayListExtra("listCity", cities)
                .putParcelableArrayListExtra("listCar", cars)
        ).setup().get()

    @Test
    fun filtersGivenAreShownAndResetClearsThemForCommit() {
        val activity = open(
            arrayListOf(ChooseCityBean("820100", 3, "南宁", "820000")),
            arrayListOf(CarBean("10001", "", "通用"), CarBean("10002", "", "轿车"))
        )
        val cars = activity.findViewById<RecyclerView>(R.id.recyclerViewCar)
        val cities = activity.findViewById<RecyclerView>(R.id.recyclerViewCity)
        assertEquals(2, cars.adapter!!.itemCount)
        assertEquals(1, cities.adapter!!.itemCount)
        assertEquals(View.VISIBLE, cities.visibility)

        activity.findViewById<TextView>(R.id.btnReset).performClick()
        assertEquals(View.GONE, cars.visibility)
        assertEquals(View.GONE, cities.visibility)
        Thread.sleep(600) // the screen takes one click per 500 ms
        activity.findViewById<TextView>(R.id.btnCommit).performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getParcelableArrayListExtra<ChooseCityBean>("listCity")!!.isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutFiltersBothGridsAreHiddenAndNothingToCommit() {
        val activity = open(arrayListOf(), arrayListOf())
        assertEquals(View.GONE, activity.findViewById<RecyclerView>(R.id.recyclerViewCar).visibility)
        assertFalse(activity.findViewById<TextView>(R.id.btnCommit).isEnabled)
    }
}
