package com.garmedex.aivideo.activity

import com.galrarel.meishe.BaseActivity

/** The app's plain screen base (immersion bar, loading dialog, activity stack) for screens with no base of their own module. */
abstract class AppBaseActivity : BaseActivity()
