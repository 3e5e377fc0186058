package com.garmedex.college.widget

import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.garmedex.college.R
import com.garmedex.college.databinding.UserAccountLayoutBinding
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.utils.setOnSingleClickListener

/**
 * 诊断页的一个授权账号：头像、昵称、平台图标、抖音号和授权状态；未授权或已失效时点状态去授权
 */
class UserAccountView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    //去授权回调：平台(origin)、账号id
    private var authorListener: ((platform: String?, authorId: String?) -> Unit)? = null

    private var authBean: AuthBean? = null

    private val mbinding by lazy {
        DataBindingUtil.inflate<UserAccountLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.user_account_layout,
            this,
            true
        )
    }

    // 震动提示（未授权时提醒去授权）
    fun executorVibrator(milliseconds: Long) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(milliseconds)
    }

    fun setAuthorListener(listener: (platform: String?, authorId: String?) -> Unit) {
        authorListener = listener
    }

    fun setAuthorData(bean: AuthBean) {
        authBean = bean
        mbinding.userHead.setHeadUrl(bean.avatar)
        mbinding.name.text = bean.nickname ?: "--"
        mbinding.info.text = bean.code ?: ""
        bean.checkPlatform(object : AuthBean.PlatformCallBack {
            override fun douyin() {
                mbinding.platformImg.setImageResource(R.mipmap.douyin_img)
            }

            override fun kuaishou() {
                mbinding.platformImg.setImageResource(R.mipmap.kuaishou_img)
            }

            override fun dongchedi() {
                mbinding.platformImg.setImageResource(R.mipmap.dongchedi_img)
            }

            override fun other() {
                mbinding.platformImg.setImageDrawable(null)
            }
        })
        var needAuthor = false
        bean.isOpenPlatformAuthor(object : AuthBean.StatusCallBack {
            override fun isAuthor() {
                mbinding.authorState.text = "已授权"
                mbinding.authorState.setBackgroundResource(R.drawable.account_has_author_bg)
            }

            override fun authoring() {
                mbinding.authorState.text = "授权中"
                mbinding.authorState.setBackgroundResource(R.drawable.account_no_author_bg)
            }

            override fun authorInvalid() {
                needAuthor = true
                mbinding.authorState.text = "授权失效，去授权"
                mbinding.authorState.setBackgroundResource(R.drawable.account_no_author_bg)
            }

            override fun noAuthor() {
                needAuthor = true
                mbinding.authorState.text = "未授权，去授权"
                mbinding.authorState.setBackgroundResource(R.drawable.account_no_author_bg)
            }
        })
        mbinding.authorState.setOnSingleClickListener {
            if (needAuthor) {
                authorListener?.invoke(bean.origin, bean.authorId)
            }
        }
    }

    /**
     * 选中的账号（诊断用到的账号）才高亮
     */
    fun checkNeedShowStatus(selectAuthorId: String?) {
        isSelected = selectAuthorId != null && selectAuthorId == authBean?.authorId
    }
}
