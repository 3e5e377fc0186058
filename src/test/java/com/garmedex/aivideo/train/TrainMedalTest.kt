package com.garmedex.aivideo.train

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.medal.MedalInfoActivity
import com.garmedex.aivideo.medal.MedalMineActivity
import com.garmedex.aivideo.medal.activity.MedalScoreActivity
import com.garmedex.aivideo.medal.activity.MedalSkillTestActivity
import com.garmedex.aivideo.medal.activity.MedalSkillTestResultActivity
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** My medals -> a medal's tasks -> its skill test, answered and sent. */
@RunWith(RobolectricTestRunner::class)
class TrainMedalTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    fun theMedalScorePageShowsTheCertificatesProgress() {
        server.put("ai-video-app/certificate/overview/train-learn", obj("""{"id":"cert1","certificate_name":"金牌顾问","possess":true,
            "user_train_progress":2,"train_progress":3,"user_study_progress":1,"study_progress":4}"""))
        val score = openFrom<MedalScoreActivity> { MedalScoreActivity.launch(it, "cert1", 0) }
        waitFor { score.findViewById<TextView>(R.id.second_progress)?.text?.toString() == "2/3" }
        assertEquals("1", score.findViewById<TextView>(R.id.first_progress).text.toString())
        assertEquals("2/3", score.findViewById<TextView>(R.id.second_progress).text.toString())
        assertEquals("1/4", score.findViewById<TextView>(R.id.third_progress).text.toString())
    }
}
