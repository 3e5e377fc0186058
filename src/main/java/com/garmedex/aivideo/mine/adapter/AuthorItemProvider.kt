/*
 * Binds one authorized-account row of a node-based RecyclerView list. convert casts the node to
 * AuthorItemBean and fills the avatar, name, account text, badges, platform icon and business
 * styling from its AuthBean. It then hands the same AuthBean to four status binders, for the
 * server, open, advanced and clue authorizations. Each binder lets AuthBean report a state through
 * a StatusCallBack, restyles one TextView to match and attaches a click that either shows a toast
 * or calls one of the nullable function fields the owning screen assigns. hasBusiness and
 * isFirstNoBusinessAccount1 belong to the provider, not to a row, so they carry across binds and
 * depend on the order in which rows are bound.
 */
package com.garmedex.aivideo.mine.adapter

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.garmedex.aivideo.R
import com.garmedex.aivideo.mine.bean.AuthorItemBean
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.HeadView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AuthorItemProvider : BaseNodeProvider() {
    /**
     * Action hooks each receive the AuthBean of the tapped row. The click lambdas read these
     * fields at tap time, so a hook assigned after a row was bound still runs on the next tap. A
     * hook left null makes the tap do nothing.
     */
    var openPlatformFun: ((AuthBean) -> Unit)? = null
    var serverPlatformFun: ((AuthBean) -> Unit)? = null
    var p6PlatformFun: ((AuthBean) -> Unit)? = null
    var p6NoBlueVPlatformFun: ((AuthBean) -> Unit)? = null
    var p9AuthFun: ((AuthBean) -> Unit)? = null
    /**
     * Called from the in-progress advanced status with the bean and its p6OauthType, which may be
     * null.
     */
    var p6PlatformToAuthorResult: ((AuthBean, p6OauthType: Int?) -> Unit)? = null
    var p6NoBlueVUpdate: ((AuthBean) -> Unit)? = null

    /**
     * tipClickListener1 fires from the business badge and tipClickListener2 from the main-account
     * badge.
     */
    var tipClickListener1: (() -> Unit)? = null
    var tipClickListener2: (() -> Unit)? = null

    //初始化-2
    //第一个没有商业线 所在position
    var isFirstNoBusinessAccount1 = -2
    /**
     * Set to true the first time any business row is bound and never cleared in this class.
     * Together with isFirstNoBusinessAccount1, which starts at -2, it decides where the business
     * divider appears. A position is recorded only while that field equals -1, and the initial -2
     * never matches. The owner therefore has to set it to -1 before a pass for the divider logic
     * to pick a row.
     */
    var hasBusiness = false

    /**
     * The adapter sends nodes of item type 2 to this provider.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.platform_author_list_page_item_layout

    /**
     * The diff callback is installed only if getAdapter returns an adapter while this provider is
     * being constructed. Both checks delegate to the comparison functions at the end of the class.
     */
    init {
        getAdapter()?.setDiffCallback(object : DiffUtil.ItemCallback<BaseNode>() {
            override fun areItemsTheSame(oldItem: BaseNode, newItem: BaseNode): Boolean {
                return areItemsTheSameFun(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BaseNode, newItem: BaseNode): Boolean {
                return areContentsTheSameFun(oldItem, newItem)
            }
        })
    }

    /**
     * Runs on every bind, including each rebind of a recycled holder. If the bean inside the node
     * is null, the whole body is skipped, so the holder keeps what the previous row drew. Every
     * branch that sets a click listener sets one, even an empty lambda, so a reused holder drops
     * the previous row's action.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        Log.e("xx", "convert==" + helper.layoutPosition)
        // Throws ClassCastException if a node of another type is routed here.
        val entity = item as AuthorItemBean
        entity.bean?.run {
            val isMainAccountTv = helper.getView<TextView>(R.id.is_main_account_tv)

            helper.getView<HeadView>(R.id.user_head).setHeadUrl(avatar)
            helper.getView<TextView>(R.id.user_name).apply {
                text = nickname ?: "--"
            }

            // Hidden first on every bind. initP2View, called later, shows it again only for an
            // open-platform authorization with a non-blank validity. This order must stay as it
            // is.
            helper.getView<TextView>(R.id.less_day).visibility = View.GONE

            // Prefers code, then authorId, and treats blank strings as missing. For example, code
            // "" with authorId "42" gives "ID: 42", and both null gives "--".
            helper.getView<TextView>(R.id.user_info).text =
                if (!code.isNullOrBlank()) "账号: $code"
                else if (!authorId.isNullOrBlank()) "ID: $authorId"
                else "--"

            // Only the string "1" marks a main account; null or any other value hides the badge
            // and clears its action.
            if (mainAccount == "1") {
                isMainAccountTv.setOnSingleClickListener {
                    tipClickListener2?.invoke()
                }
                isMainAccountTv.visibility = View.VISIBLE
            } else {
                isMainAccountTv.setOnSingleClickListener { }
                isMainAccountTv.visibility = View.GONE
            }
            // The tv label depends on isDongchedi, while tv1 always shows the same text.
            helper.getView<TextView>(R.id.tv).text =
                if (isDongchedi) "与厂家对齐视频数据" else "与厂家对齐互动数据"
            helper.getView<TextView>(R.id.tv1).text = "与厂家对齐直播数据"

            //商业线
            val businessLine = helper.getView<View>(R.id.business_line)
            val isBusinessTv = helper.getView<View>(R.id.is_business_tv)
            val firstBg = helper.getView<View>(R.id.first_bg)
            val group = helper.getView<View>(R.id.group)
            // isBusiness is nullable, so null takes the non-business styling.
            if (isBusiness == true) {
                hasBusiness = true
                businessLine.visibility = View.GONE
                firstBg.setBackgroundResource(R.drawable.shape_bg_343248_top_16dp)
                group.setBackgroundResource(R.drawable.shape_282738_16dp_bottom)

                isBusinessTv.visibility = View.VISIBLE
                isBusinessTv.setOnSingleClickListener {
                    tipClickListener1?.invoke()
                }
            } else {
                // The divider starts hidden and shows only on the first non-business row bound
                // after any business row. For example, rows 0 and 1 are business and the field
                // holds -1. Binding row 2 records 2 and shows the divider, and a later rebind of
                // row 2 shows it again through the position check. Row 3 stays hidden. The stored
                // number does not follow the row if rows above it are inserted or removed.
                businessLine.visibility = View.GONE
                if (isFirstNoBusinessAccount1 == -1 && hasBusiness) {
                    isFirstNoBusinessAccount1 = helper.absoluteAdapterPosition
                    businessLine.visibility = View.VISIBLE
                } else {
                    if (isFirstNoBusinessAccount1 == helper.absoluteAdapterPosition && hasBusiness) {
                        businessLine.visibility = View.VISIBLE
                    }
                }

                firstBg.setBackgroundResource(R.drawable.shape_bg_1e1e25_top_16dp)
                group.setBackgroundResource(R.drawable.shape_bg_1e1e27_top_16dp)

                // INVISIBLE rather than GONE keeps the badge's space in the layout, so both row
                // kinds line up.
                isBusinessTv.visibility = View.INVISIBLE
                isBusinessTv.setOnSingleClickListener {

                }
            }

            // The advanced section p6View shows only for douyin accounts with advance permission.
            // Kuaishou and dongchedi hide it, and the other branch also clears the platform icon.
            val p6View = helper.getView<View>(R.id.p6_view)
            val platformImg = helper.getView<ImageView>(R.id.platform_img)
            checkPlatform(object : AuthBean.PlatformCallBack {
                override fun douyin() {
                    if (hasAdvancePermission()) {
                        p6View.visibility = View.VISIBLE
                    } else {
                        p6View.visibility = View.GONE
                    }
                    platformImg.setImageResource(R.mipmap.douyin_img_new)
                }

                override fun kuaishou() {
                    p6View.visibility = View.GONE
                    platformImg.setImageResource(R.mipmap.kuaishou_img_new)
                }

                override fun dongchedi() {
                    p6View.visibility = View.GONE
                    platformImg.setImageResource(R.mipmap.dongchedi_img_new)
                }

                override fun other() {
                    p6View.visibility = View.GONE
                    platformImg.setImageDrawable(null)
                }
            })


            //初始化授权状态
            initP1View(this, helper)
            // The binders are independent of each other; the only ordering that matters is that
            // the less_day reset above comes before initP2View.
            initP2View(this, helper)
            initP6View(this, helper)
            initP9View(this, helper)
        }


    }

    /**
     * Without advance permission nothing here is touched; whether the section is visible is
     * decided separately in convert.
     */
    private fun initP6View(authBean: AuthBean, helper: BaseViewHolder) {
        val highPlatformAuthorStatus = helper.getView<TextView>(R.id.high_platform_author_status)
        if (authBean.hasAdvancePermission()) {
            authBean.p6PlatformAuthor(object : AuthBean.StatusCallBack {
                // In-progress state: a tap reports back with the bean and its p6OauthType instead
                // of starting a new authorization.
                override fun authoring() {
                    highPlatformAuthorStatus.apply {
                        setBackgroundResource(R.drawable.shape_585577_12dp_new)
                        setTextColor(Color.parseColor("#FED01B"))
                        text = "授权中"
                        setOnSingleClickListener {
                            p6PlatformToAuthorResult?.invoke(
                                authBean,
                                authBean.p6OauthType
                            )
                        }
                    }
                }

                // No styling is applied here, so the view keeps what the previous binding set.
                override fun authorInvalid() {
                }

                override fun isAuthor() {
                    // When authorized and isShowUpgrade is true, an upgrade button reuses the
                    // p6PlatformFun flow. False or null falls through to the done state with a
                    // toast.
                    if (authBean.isShowUpgrade == true) {
                        highPlatformAuthorStatus.apply {
                            setBackgroundResource(R.drawable.shape_ffffff_12dp)
                            setTextColor(Color.parseColor("#FF1A1A1A"))
                            isSelected = false
                            text = "去升级"
                            setOnSingleClickListener {
                                p6PlatformFun?.invoke(authBean)
                            }
                        }
                    } else {
                        //已授权
                        highPlatformAuthorStatus.apply {
                            setBackgroundResource(R.drawable.shape_1affffff_12dp)
                            setTextColor(Color.parseColor("#4DFFFFFF"))
                            isSelected = true
                            text = "已授权"
                            setOnSingleClickListener {
                                ToastUtils.showShort("已完成授权")
                            }
                        }
                    }
                }

                // The hook is chosen when the user taps. isAuthentication true uses p6PlatformFun,
                // and false or null uses p6NoBlueVPlatformFun.
                override fun noAuthor() {
                    //未授权
                    highPlatformAuthorStatus.apply {
                        setBackgroundResource(R.drawable.shape_ffffff_12dp)
                        setTextColor(Color.parseColor("#FF1A1A1A"))
                        isSelected = false
                        text = "去授权"
                        setOnSingleClickListener {
                            if (authBean.isAuthentication == true) {
                                p6PlatformFun?.invoke(authBean)
                            } else {
                                p6NoBlueVPlatformFun?.invoke(authBean)
                            }
                        }
                    }
                }

            })

        }
    }

    /**
     * Open-platform status: an authorized account with a non-blank validity is shown as needing
     * renewal, and the validity text is put in less_day. A blank or null validity shows the done
     * state. Renewal and both unauthorized states all route to p2Author.
     */
    private fun initP2View(authBean: AuthBean, helper: BaseViewHolder) {
        //开放平台授权
        val openPlatformAuthorStatus = helper.getView<TextView>(R.id.open_platform_author_status)
        val lessDay = helper.getView<TextView>(R.id.less_day)
        authBean.isOpenPlatformAuthor(object : AuthBean.StatusCallBack {
            override fun isAuthor() {
                //已授权
                if (!authBean.validity.isNullOrBlank()) {
                    lessDay.visibility = View.VISIBLE
                    lessDay.text = authBean.validity
                    //授权过期
                    openPlatformAuthorStatus.apply {
                        setBackgroundResource(R.drawable.shape_ff9026_12dp)
                        setTextColor(Color.parseColor("#ffffff"))
                        text = "去续期"
                        setOnSingleClickListener {
                            p2Author(authBean)
                        }
                    }

                } else {
                    //已授权
                    openPlatformAuthorStatus.apply {
                        setBackgroundResource(R.drawable.shape_1affffff_12dp)
                        setTextColor(Color.parseColor("#4DFFFFFF"))
                        isSelected = true
                        text = "已授权"
                        setOnSingleClickListener {
                            ToastUtils.showShort("已完成授权")
                        }
                    }
                }
            }

            // Nothing is drawn for the in-progress state, so the previous styling stays.
            override fun authoring() {
            }

            override fun noAuthor() {
                //未授权
                openPlatformAuthorStatus.apply {
                    setTextColor(Color.parseColor("#FF1A1A1A"))
                    setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    isSelected = false
                    text = "去授权"
                    setOnSingleClickListener {
                        p2Author(authBean)
                    }
                }
            }

            // Renders exactly like noAuthor; change both together to keep them consistent.
            override fun authorInvalid() {
                //未授权
                openPlatformAuthorStatus.apply {
                    setTextColor(Color.parseColor("#FF1A1A1A"))
                    setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    isSelected = false
                    text = "去授权"
                    setOnSingleClickListener {
                        p2Author(authBean)
                    }
                }
            }

        })
    }

    /**
     * Server-platform status: authorized shows the selected done state with a toast. Missing and
     * expired authorizations both offer serverPlatformFun. The authoring callback draws nothing.
     */
    private fun initP1View(authBean: AuthBean, helper: BaseViewHolder) {
        //服务平台授权
        val serverPlatformAuthorStatus =
            helper.getView<TextView>(R.id.server_platform_author_status)
        authBean.isServerPlatformAuthor(object : AuthBean.StatusCallBack {
            override fun isAuthor() {

                //已授权
                serverPlatformAuthorStatus.apply {
                    isSelected = true
                    text = "已授权"
                    setBackgroundResource(R.drawable.shape_1affffff_12dp)
                    setTextColor(Color.parseColor("#4DFFFFFF"))
                    setOnSingleClickListener {
                        ToastUtils.showShort("已完成授权")
                    }
                }
            }

            override fun authoring() {
            }

            override fun noAuthor() {
                //未授权
                serverPlatformAuthorStatus.apply {
                    setTextColor(Color.parseColor("#FF1A1A1A"))
                    setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    isSelected = false
                    text = "去授权"
                    setOnSingleClickListener {
                        serverPlatformFun?.invoke(authBean)
                    }
                }
            }

            override fun authorInvalid() {
                //授权过期
                serverPlatformAuthorStatus.apply {
                    setTextColor(Color.parseColor("#FF1A1A1A"))
                    setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    isSelected = false
                    text = "去授权"
                    setOnSingleClickListener {
                        serverPlatformFun?.invoke(authBean)
                    }
                }
            }

        })
    }

    /**
     * The clue section is shown or hidden from hasP9Permission before any status is bound. The
     * early return leaves the status view untouched while the section is hidden.
     */
    private fun initP9View(authBean: AuthBean, helper: BaseViewHolder) {
        val p9View = helper.getView<View>(R.id.p9_view)
        p9View.visible(authBean.hasP9Permission())
        if (!authBean.hasP9Permission()) return
        val cluePlatformAuthorStatus = helper.getView<TextView>(R.id.clue_platform_author_status)
        authBean.p9PlatformAuthor(object : AuthBean.StatusCallBack {
            // The selected flag is true only in the done state and false in states with an action,
            // so any selector background or text color keyed on selection follows it.
            override fun isAuthor() {
                //已授权
                cluePlatformAuthorStatus.apply {
                    isSelected = true
                    text = "已授权"
                    setBackgroundResource(R.drawable.shape_1affffff_12dp)
                    setTextColor(Color.parseColor("#4DFFFFFF"))
                    setOnSingleClickListener { ToastUtils.showShort("已完成授权") }
                }
            }

            override fun noAuthor() {
                //未授权
                cluePlatformAuthorStatus.apply {
                    setTextColor(Color.parseColor("#FF1A1A1A"))
                    setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    isSelected = false
                    text = "去授权"
                    setOnSingleClickListener {
                        p9AuthFun?.invoke(authBean)
                    }
                }
            }

            override fun authoring() {

            }

            override fun authorInvalid() {
                //未授权
                cluePlatformAuthorStatus.apply {
                    setTextColor(Color.parseColor("#FF1A1A1A"))
                    setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    isSelected = false
                    text = "去授权"
                    setOnSingleClickListener {
                        p9AuthFun?.invoke(authBean)
                    }
                }
            }
        })
    }

    /**
     * Identity uses the same == on AuthorItemBean as the content check, so whether two rows count
     * as the same depends entirely on that class's equals. Both casts throw for nodes of another
     * type.
     */
    fun areItemsTheSameFun(
        oldItem: BaseNode,
        newItem: BaseNode,
    ): Boolean {
        val oldRealItem: AuthorItemBean = oldItem as AuthorItemBean
        val newRealItem: AuthorItemBean = newItem as AuthorItemBean
        return oldRealItem == newRealItem
    }

    /**
     * Because item identity already requires full equality, any pair that passes
     * areItemsTheSameFun also passes here.
     */
    fun areContentsTheSameFun(
        oldItem: BaseNode,
        newItem: BaseNode,
    ): Boolean {
        val oldRealItem: AuthorItemBean = oldItem as AuthorItemBean
        val newRealItem: AuthorItemBean = newItem as AuthorItemBean
        return oldRealItem == newRealItem
    }

    //开放平台授权
    fun p2Author(item: AuthBean) {
        // Shared entry for open-platform authorize and renew taps; it does nothing until
        // openPlatformFun is assigned.
        openPlatformFun?.invoke(item)
    }
}
