package com.garmedex.aivideo.train

import android.app.ActivityManager
import android.content.ComponentName
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galrarel.meishe.myvideo.bean.CarMaterial
import com.galrarel.meishe.myvideo.bean.Material
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MyMaterialVideoActivity
import com.garmedex.aivideo.activity.StudyPreviewSingleActivity
import com.garmedex.aivideo.fragment.ShootingTeachingListFragment
import com.garmedex.aivideo.teach_photo.PhotoTeachActivity
import com.garmedex.aivideo.util.PropertiesUtil
import com.garmedex.aivideo.video_play.VideoPlayActivity
import com.garmedex.common.utils.SourceRouter
import com.garmedex.common.widget.VideoPlayView
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The shooting-teaching pages (tabs of skills), and a material of mine played full screen. */
@RunWith(RobolectricTestRunner::class)
class TrainMediaTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    fun theTeachingPagesListTheSkillsOfATabAndOpenOne() {
        server.put("fhl-app/coms/common/tag/list/skill", obj("""{"id":"a1","name":"构图","childList":[{"id":"b1","name":"三分法构图"}]}"""))
        server.put("fhl-app/diyms/teachshootSkill/v2", obj("""{"id":"sk1","skillName":"低角度拍车","categoryOneId":"a1","categoryTwoId":"b1","categoryId":1}"""))
        val teach = openFrom<PhotoTeachActivity> { SourceRouter.openPage(it, "skill_teaching?", from = 3) }
        waitFor { teach.findViewById<RecyclerView>(R.id.recyclerview)?.adapter?.itemCount == 1 }
        val skill = row(teach.findViewById(R.id.recyclerview), 0)
        assertEquals("低角度拍车", skill.findViewById<TextView>(R.id.shooting_name).text.toString())
        skill.performClick()
        val study = shadowOf(teach).nextStartedActivity
        assertEquals(StudyPreviewSingleActivity::class.java.name, study.component?.className)
        assertEquals("sk1", study.getStringExtra("id"))
        assertEquals(14, study.getIntExtra("FROM", 0))
    }

    @Test
    fun theTeachingListOfACategoryShowsItsSkillsPageAfterPage() {
        repeat(22) { i -> server.put("fhl-app/diyms/teachshootSkill", obj("""{"id":"k$i","skillName":"外观$i","categoryOneId":3,"categoryTwoId":4}""")) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ShootingTeachingListFragment.newInstance("拍车", "外观", null)).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.shooting_teaching_list)
        assertEquals("外观0", row(list, 0).findViewById<TextView>(R.id.shooting_name).text.toString())
        // the first page holds 21; scrolling to its end asks for the 22nd
        row(list, 21)
        waitFor { (list.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 22 }
        assertEquals("外观21", row(list, 21).findViewById<TextView>(R.id.shooting_name).text.toString())
    }

    @Test
    fun aMaterialOfMinePlaysFullScreen() {
        val clip = File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4").apply { writeBytes(byteArrayOf(0)) }
        PropertiesUtil.saveCarMaterial(CarMaterial("100000", "门店").apply {
            modifyTime = 1
            listMaterial.add(Material("m1", clip.path, 0, 1000))
        })
        server.put("ai-video-app/skill/series", obj("""{"id":"s1","image":"","name":"汉兰达"}"""))
        val mine = Robolectric.buildActivity(MyMaterialVideoActivity::class.java).setup().get()
        row(mine.findViewById(R.id.rv_content), 0).performClick()
        // the player checks that its screen is the task's top one, as a device reports it
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = ComponentName(mine, VideoPlayActivity::class.java) })
        shadowOf(mine.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        val play = open<VideoPlayActivity>(shadowOf(mine).nextStartedActivity)
        val view = play.findViewById<VideoPlayView>(R.id.videoPlay)
        assertEquals(clip.path, VideoPlayView::class.java.getDeclaredField("play_url").apply { isAccessible = true }.get(view))
        assertTrue(view.getmAliPlayer().isAutoPlay)
    }
}
