package com.garmedex.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.base.ui.BaseAuthorityActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** A page whose views name permission keys in their contentDescription, as the app's layouts do. */
class PermissionKeyPage : BaseAuthorityActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            listOf("/marketing", "/me", "/news").forEach { key ->
                addView(TextView(context).apply { text = key; contentDescription = key })
            }
        })
    }
}

@RunWith(RobolectricTestRunner::class)
class AuthorityManagerTest {
    @get:Rule val ending = EndsWhatItOpened()
    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        AuthorityManager.authority = null
        AuthorityManager.getAuthorityManagerMMKV()?.removeValueForKey(AuthorityManager.AUTHORITY_CACHE_KEY)
    }

    private fun savePermissions(json: String) {
        AuthorityManager.saveAuthority(json)
        AuthorityManager.authority = null // parsed again from what was stored
    }

    @Test
    fun deniedKeyHidesTheViewNamingIt() {
        savePermissions("""{"/marketing":false,"/me":true}""")
        val root = Robolectric.buildActivity(PermissionKeyPage::class.java).setup().get()
            .findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        assertEquals(View.GONE, root.getChildAt(0).visibility)
        assertEquals(View.VISIBLE, root.getChildAt(1).visibility)
        assertEquals(View.VISIBLE, root.getChildAt(2).visibility) // a key the map lacks stays
    }

    @Test
    fun onlyRegisterGrantedMeansAuthorizationPending() {
        savePermissions("""{"/register":true,"/me":false}""")
        assertTrue(AuthorityManager.hasAuthPermission())
        savePermissions("""{"/register":true,"/me":true}""")
        assertFalse(AuthorityManager.hasAuthPermission())
    }
}
