package com.garmedex.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IAppInitService
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.AftDownloadResult
import com.garmedex.common.net.IDownloadBuilder
import com.garmedex.common.net.download
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.commonvm.HookLiveData
import com.garmedex.common.dialog.BaseWheelBean
import com.garmedex.common.dialog.CommonBottomWheelPopup
import com.garmedex.common.dialog.AFTCommonDialog
import com.garmedex.common.dialog.AFTActionPanelDialog
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.manager.AppManager
import com.garmedex.common.net.NetworkChangeReceiver
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.NumberConventer
import com.garmedex.common.utils.getFileFormatByUrl
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.holdBitInDownMode
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.SourceRouter
import com.garmedex.common.widget.CustomFlowLayout
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.widget.banner.BaseBannerBean
import com.garmedex.common.widget.banner.CommonBannerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import com.garmedex.download_util.instance.DownloadUtil
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Response
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class CommonRulesTest {
    @get:Rule val ending = EndsWhatItOpened()

    @After
    fun tearDown() {
        AuthorityManager.authority = null
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    @Test
    fun appInitServicesAndDownloadServiceAreFoundThroughServiceLoader() {
        val inits = CommonAutoServiceLoader.getClassRouteList(IAppInitService::class.java).asSequence().map { it.javaClass.name }.toList()
        assertEquals(listOf("com.garmedex.download_util.AppInit", "com.garmedex.douyin_share.AppInit", "com.garmedex.rank.AppInit", "com.garmedex.smoot_core.init.AppInit", "com.garmedex.college.AppInit", "com.pelnedex.business.AppInit"), inits)
        assertTrue(CommonAutoServiceLoader.getDownloadUtil() is DownloadUtil)
    }

    @Test
    fun networkBackAsksForAnMqttCheck() {
        val events = mutableListOf<String?>()
        val d = RxBus.getIntanceBus().doSubscribe(RxBean::class.java, { events += it.event }, {})
        NetworkChangeReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        d.dispose()
        assertEquals(listOf("check_mqtt_connect"), events)
    }

    @Test
    fun featureKeysAreAllowedUnlessTheServerDeniesThem() {
        AuthorityManager.authority = hashMapOf()
        assertTrue(userHasPermission("/college"))
        AuthorityManager.authority = hashMapOf("/college" to false, "/produce" to true)
        assertFalse(userHasPermission("/college"))
        assertTrue("/produce".userHasPermission() && "/marketing".userHasPermission())
    }

    @Test
    fun authStatusAndPlatformPickTheirCallbacks() {
        val bean = AuthBean("a1", null, null, null, null, true, null, "n", null, null, null, 1, null, null, "2", null, 2, false, null, 3, null)
        val seen = mutableListOf<String>()
        val status = { tag: String -> object : AuthBean.StatusCallBack {
            override fun authoring() { seen += "$tag:authoring" }
            override fun isAuthor() { seen += "$tag:isAuthor" }
            override fun noAuthor() { seen += "$tag:noAuthor" }
            override fun authorInvalid() { seen += "$tag:invalid" }
        } }
        bean.isOpenPlatformAuthor(status("open"))
        bean.isServerPlatformAuthor(status("server"))
        bean.p6PlatformAuthor(status("p6"))
        bean.checkPlatform(object : AuthBean.PlatformCallBack { override fun kuaishou() { seen += "kuaishou" } })
        assertEquals(listOf("open:isAuthor", "server:authoring", "p6:invalid", "kuaishou"), seen)
        assertFalse(bean.hasAdvancePermission())
    }

    @Test
    fun coverPlaceholderFollowsTheViewShape() {
        assertEquals(R.mipmap.placeholder_cover_16v9, UiUtils.getDefaultImg(320, 180)!!.resourceId)
        assertEquals(R.mipmap.placeholder_video_9v16, UiUtils.getDefaultImg(90, 170)!!.resourceId)
        assertNull(UiUtils.getDefaultImg(0, 100))
    }

    @Test
    fun afterLoginOnlyTheMainScreenStays() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val b = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppManager.getInstance().finishAllActivity()
        AppManager.getInstance().addActivity(a)
        AppManager.getInstance().addActivity(b)
        AppManager.getInstance().popAllActivityExceptOne(AppCompatActivity::class.java)
        assertTrue(a.isFinishing)
        assertFalse(b.isFinishing)
        assertEquals(b, AppManager.getInstance().currentActivity())
    }

    @Test
    fun confirmDialogShowsItsTextAndHidesAnEmptyCancel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var sure = false
        AFTCommonDialog.newInstance().initData("确认删除？").setButtonText("删除").setSureBtnClickListener { sure = true }
            .show(activity.supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("confirm") as AFTCommonDialog
        val root = dialog.requireView()
        assertEquals("确认删除？", root.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(View.GONE, root.findViewById<Button>(R.id.btn_cancel).visibility)
        root.findViewById<Button>(R.id.btn_ok).performClick()
        assertTrue(sure)
    }

    @Test
    fun confirmDialogTellsItsSureListenerThatTheCheckOptionWasTicked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var ticked = false
        AFTCommonDialog.newInstance().initData("确认删除？").showCheck("不再提示").setSureBtnClickListener { ticked = it.isChecked }
            .show(activity.supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.supportFragmentManager.findFragmentByTag("confirm") as AFTCommonDialog).requireView()
        root.findViewById<TextView>(R.id.tv_check).performClick()
        root.findViewById<Button>(R.id.btn_ok).performClick()
        assertTrue(ticked)
    }

    @Test
    fun confirmDialogComesBackWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AFTCommonDialog.newInstance().initData("确认删除？").show(controller.get().supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("confirm") is AFTCommonDialog)
    }

    @Test
    fun actionPanelClosesWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AFTActionPanelDialog.newInstance().initData(AFTActionPanelDialog.InitParams(title = "操作", option1 = "编辑", option2 = "删除", okText = "取消"))
            .show(controller.get().supportFragmentManager, "panel")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("panel"))
    }

    @Test
    fun aCommonDialogTellsWhetherItIsShowingEachTimeItIsAsked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CommonDialog.Builder(activity).build()
        assertFalse(dialog.isShowing)
        dialog.show()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
    }

    @Test
    fun aRemovedObserverHearsNoLaterValue() {
        val live = HookLiveData<Boolean>()
        val seen = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { seen += it }
        live.observeForever(observer)
        live.setValue(true)
        live.removeObserver(observer)
        live.setValue(false)
        assertEquals(listOf(true), seen)
        assertFalse(live.hasObservers())
    }

    @Test
    fun wheelSureTakesTheRowShownForTheNewList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = CommonBottomWheelPopup<BaseWheelBean>(activity)
        val picked = mutableListOf<String>()
        popup.selectTagCategoryListener = { picked += it.getWheelTxt() }
        fun rows(vararg texts: String) = texts.map { t -> object : BaseWheelBean() { override fun getWheelTxt() = t } }
        popup.setDataList(rows("近7天", "近30天", "近90天"))
        popup.tagCategorySelectPosition = 2
        popup.setDataList(rows("全部", "本店"))
        popup.contentView.findViewById<View>(R.id.sure).performClick()
        popup.setDataList(rows("全部", "本店"))
        popup.setSelectItem(1)
        popup.contentView.findViewById<View>(R.id.sure).performClick()
        assertEquals(listOf("全部", "本店"), picked)
    }

    @Test
    fun aBannerGivenSeveralPagesTurnsByItselfFromItsFirstData() {
        val ticks = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val banner = CommonBannerView<BaseBannerBean>(activity).also { activity.setContentView(it) }
        banner.setDataList(CommonPageStatusBean<BaseBannerBean>().apply { list.addAll(listOf(BaseBannerBean(), BaseBannerBean())) }, true)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = banner.bannerBinding.bannerViewpager.currentItem
        ticks.advanceTimeBy(3, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(shown, banner.bannerBinding.bannerViewpager.currentItem)
    }

    @Test
    fun lessonNumbersPastAHundredKeepTheirOne() {
        assertEquals("一百一十五", NumberConventer.ToConvtZH(115))
    }

    @Test
    fun aFileTypeIsTakenAfterTheLastDot() {
        assertEquals("pdf", "https://cdn.example/docs/report.v2.pdf?x=1".getFileFormatByUrl())
    }

    private fun download(response: Response<okhttp3.ResponseBody>): List<AftDownloadResult> {
        val app = RuntimeEnvironment.getApplication()
        val builder = object : IDownloadBuilder() {
            override fun getContext(): Context = app
            override fun getDownloadFile() = File(app.cacheDir, "d.bin")
        }
        return runBlocking { BaseViewModel(app).download({ response }, builder).toList() }
    }

    @Test
    fun aRefusedDownloadEndsInFailure() {
        assertTrue(download(Response.error(404, "".toResponseBody())).single() is AftDownloadResult.Failure)
    }

    @Test
    fun aDownloadOfUnknownLengthReportsNoNegativePercent() {
        val results = download(Response.success(Buffer().writeUtf8("abc").asResponseBody(null, -1)))
        assertEquals(listOf(0), results.filterIsInstance<AftDownloadResult.Progress>().map { it.progress })
    }

    /** Two files fetched one after the other by the download service: the first address's query goes with it only, not with the second file. */
    @Test
    fun aDownloadsQueryIsNotSentWithTheNextDownload() {
        val app = RuntimeEnvironment.getApplication()
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        val files = java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1")) // a file server that notes each address asked
        kotlin.concurrent.thread(isDaemon = true) {
            while (!files.isClosed) runCatching { files.accept().use { s ->
                val head = s.getInputStream().bufferedReader()
                asked += head.readLine().split(" ")[1]
                while (!head.readLine().isNullOrEmpty()) Unit
                s.getOutputStream().write("HTTP/1.1 206 Partial Content\r\nContent-Range: bytes 0-2/3\r\nContent-Length: 3\r\nConnection: close\r\n\r\n".toByteArray() + byteArrayOf(1, 2, 3))
            } }
        }
        org.robolectric.shadows.ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000) // the downloader checks the free space first
        val service = CommonAutoServiceLoader.getDownloadUtil()!!
        var done = 0
        service.setDefaultListener(null, null, null) { _, _, _ -> done++ }
        val base = "http://127.0.0.1:${files.localPort}"
        service.startDownLoad("$base/a.mp4?auth_key=1-0-0-abc", File(app.filesDir, "q/a.mp4").path)
        com.garmedex.college.idleUntil { done == 1 }
        service.startDownLoad("$base/b.mp4", File(app.filesDir, "q/b.mp4").path)
        com.garmedex.college.idleUntil { done == 2 }
        service.unRegister()
        files.close()
        assertEquals(2, done)
        assertEquals(setOf("/a.mp4?auth_key=1-0-0-abc", "/b.mp4"), asked.toSet())
    }

    @Test
    fun savingPropertiesTwiceKeepsOneCopyOfEachEntry() {
        com.garmedex.common.global.AppInfo.cachePathText = RuntimeEnvironment.getApplication().cacheDir.path
        val file = File(com.garmedex.common.global.AppInfo.cachePathText, "rulesProps").apply { delete() }
        PropertiesUtil.saveValues("rulesProps", hashMapOf("a" to "1"))
        PropertiesUtil.saveValues("rulesProps", hashMapOf("b" to "2"))
        assertEquals(1, file.readLines().count { it.startsWith("a=") })
        assertEquals("2", PropertiesUtil.getValue("rulesProps", "b"))
    }

    @Test
    fun countsAreCutFromTheirShownValueAndLargeOnesAbbreviated() {
        assertEquals("2.3", 2.3.holdBitInDownMode())
        assertEquals("42.9亿", "4294972296".formatNumberAndNumberStyle().toString())
    }

    @Test
    fun aRouteLinkEndingInAnAmpersandStillGivesItsParameters() {
        assertEquals(hashMapOf("page_router" to "course", "id" to "5"), SourceRouter.getParams("course?id=5&"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEmptyFlowLayoutShowsItsHint() {
        val app = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.hintText, "no tags")
            .addAttribute(R.attr.hintTextColor, "#FFFF0000").addAttribute(R.attr.hintTextSize, "20px").build()
        val parent = android.widget.FrameLayout(app).apply { addView(CustomFlowLayout(app, attrs), 200, 40) }
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 200, 40)
        val bitmap = android.graphics.Bitmap.createBitmap(200, 40, android.graphics.Bitmap.Config.ARGB_8888)
        parent.draw(android.graphics.Canvas(bitmap))
        assertTrue((0 until 200).any { x -> (0 until 40).any { y -> bitmap.getPixel(x, y) != 0 } })
    }

    @Test
    fun aSingleLineFlowLayoutKeepsItsTagsOnOneRow() {
        val flow = CustomFlowLayout(RuntimeEnvironment.getApplication()).apply { isSingleLine = true }
        repeat(3) { flow.addView(View(flow.context), android.view.ViewGroup.LayoutParams(120, 30)) }
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        flow.layout(0, 0, flow.measuredWidth, flow.measuredHeight)
        assertEquals(listOf(0, 0, 0), (0 until 3).map { flow.getChildAt(it).top })
    }
}
