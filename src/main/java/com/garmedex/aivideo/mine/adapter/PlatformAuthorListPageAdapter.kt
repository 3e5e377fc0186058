/*
 * Binds one account row per AuthBean in a paged list, showing avatar, name, an account label,
 * main-account and business badges, a platform icon, and up to three authorization buttons. Each
 * button's look and click action come from callbacks on the item (checkPlatform, p6PlatformAuthor,
 * isOpenPlatformAuthor, isServerPlatformAuthor), and each click is passed to a nullable function
 * property that the host sets. Because rows are recycled, every bind resets visibility, background
 * and click listener on the views it touches. The two mutable fields carry state across binds and
 * decide where the business/non-business divider appears.
 */
package com.garmedex.aivideo.mine.adapter

import android.graphics.Color
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.PlatformAuthorListPageItemLayoutBinding
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

// Runs the block on click and ignores further clicks until delayMillis has passed
private inline fun View.onSafeClick(delayMillis: Long = 1000, crossinline block: () -> Unit) {
    setOnClickListener {
        // Disabling clicks before running the block blocks a double tap from firing twice;
        // postDelayed turns clicks back on after delayMillis, 1000 ms by default.
        isClickable = false
        block()
        postDelayed({ isClickable = true }, delayMillis)
    }
}

/**
 * Each click handler set up in convert calls a function property, so nothing happens on click
 * until the host has assigned that property.
 */
class PlatformAuthorListPageAdapter :
    CommonPageAdapter<AuthBean, PlatformAuthorListPageItemLayoutBinding>(R.layout.platform_author_list_page_item_layout) {
    /**
     * Holds the adapter position of the row that shows the business divider. The check in convert
     * records a position only when this equals -1, and the starting value -2 does not, so
     * recording waits until the field has been set to -1.
     */
    var isFirstNoBusinessAccount1:Int =-2
    /**
     * Becomes true once any business row is bound and stays true, since nothing in this class sets
     * it back to false; the divider logic needs it.
     */
    var hasBusiness:Boolean =false
    override fun convert(
        holder: BaseDataBindingHolder<PlatformAuthorListPageItemLayoutBinding>,
        item: AuthBean
    ) {
        // A null binding skips the whole bind, and the row keeps whatever it showed before.
        holder.dataBinding?.let {
            it.userHead.setHeadUrl(item.avatar)
            it.userName.text = item.nickname?:"--"
            // Hidden on every bind so a recycled row does not keep a validity text; only the
            // open-platform authorized branch with a non-blank validity shows it again.
            it.lessDay.visibility = View.GONE
            // Picks the label in order: code, then authorId, then a dash. For example, a blank
            // code with authorId 123 gives "ID: 123".
            val text1 = if (item.code.isNullOrBlank()){
                if (item.authorId.isNullOrBlank()){
                    "--"
                }else{
                    "ID: ${item.authorId}"
                }
            }else{
                "账号: ${item.code}"
            }
            it.userInfo.text = text1

            // Only the string "1" shows the main-account badge. In the hidden case an empty
            // handler is still set, because setOnClickListener replaces the listener a recycled
            // view kept from an earlier row.
            it.isMainAccountTv.visibility = if (item.mainAccount=="1") {
                it.isMainAccountTv.onSafeClick(1000){
                    tipClickListener2?.invoke()
                }
                View.VISIBLE
            } else {
                it.isMainAccountTv.onSafeClick(1000){

                }
                View.GONE
            }
            // Comparing with true makes a null isBusiness count as not business.
            if (item.isBusiness==true){
                hasBusiness=true
                it.businessLine.visibility =View.GONE
                it.firstBg.setBackgroundResource(R.drawable.shape_bg_343248_top_16dp)
                it.group.setBackgroundResource(R.drawable.shape_282738_16dp_bottom)
                it.isBusinessTv.visibility = View.VISIBLE
                it.isBusinessTv.onSafeClick(1000){
                    tipClickListener1?.invoke()
                }
            }else{
                it.businessLine.visibility =View.GONE
                // Example: after a business row at position 0, with the field at -1, binding the
                // non-business row at 1 stores 1 and shows the divider there. Binding position 1
                // again later also shows the divider through the second check, and other rows
                // leave it hidden.
                if (isFirstNoBusinessAccount1 ==-1&&hasBusiness){
                    isFirstNoBusinessAccount1=holder.absoluteAdapterPosition
                    it.businessLine.visibility =View.VISIBLE
                }else if(isFirstNoBusinessAccount1==holder.absoluteAdapterPosition&&hasBusiness){
                    it.businessLine.visibility =View.VISIBLE
                }
                // Business and non-business rows use different background drawables, so both
                // branches must set them to undo recycled styling.
                it.firstBg.setBackgroundResource(R.drawable.shape_bg_1e1e25_top_16dp)
                it.group.setBackgroundResource(R.drawable.shape_bg_1e1e27_top_16dp)
                it.isBusinessTv.visibility = View.INVISIBLE
                it.isBusinessTv.onSafeClick(1000){

                }
            }

            // Only the first platform callback can show p6View, and it does so only with advance
            // permission. The other three hide it, and other() clears the icon.
            item.checkPlatform(object :AuthBean.PlatformCallBack{
                override fun douyin() {
                    if (item.hasAdvancePermission())
                        it.p6View.visibility = View.VISIBLE
                    else
                        it.p6View.visibility = View.GONE
                    it.platformImg.setImageResource(R.mipmap.douyin_img_new)
                }

                override fun kuaishou() {
                    it.p6View.visibility = View.GONE
                    it.platformImg.setImageResource(R.mipmap.kuaishou_img_new)
                }

                override fun dongchedi() {
                    it.p6View.visibility = View.GONE
                    it.platformImg.setImageResource(R.mipmap.dongchedi_img_new)
                }

                override fun other() {
                    it.p6View.visibility = View.GONE
                    it.platformImg.setImageDrawable(null)
                }

            })

            // The first label depends on an item flag, while the second label is fixed.
            val text2 = if (item.isDongchedi) "与厂家对齐视频数据" else "与厂家对齐互动数据"
            it.tv.text = text2
            it.tv1.text = "与厂家对齐直播数据"
            // The advanced status button is styled and wired only when the item has advance
            // permission.
            if (item.hasAdvancePermission())
                item.p6PlatformAuthor(object : AuthBean.StatusCallBack {
                    override fun authoring() {
                        it.highPlatformAuthorStatus.setBackgroundResource(R.drawable.shape_585577_12dp_new)
                        it.highPlatformAuthorStatus.setTextColor(Color.parseColor("#FED01B"))
                        it.highPlatformAuthorStatus.text = "授权中"
                        it.highPlatformAuthorStatus.onSafeClick(1000){
                            // Passes the item together with its p6OauthType, which may be null, to
                            // the host.
                            p6PlatformToAuthorResult1?.invoke(item, item.p6OauthType)
                        }
                    }

                    override fun isAuthor() {
                        // An authorized item with isShowUpgrade true gets an upgrade button that
                        // goes to the same handler as authorizing. Otherwise the button looks
                        // disabled (selected, dim text) and only shows a toast.
                        if (item.isShowUpgrade==true){
                            it.highPlatformAuthorStatus.setBackgroundResource(R.drawable.shape_ffffff_12dp)
                            it.highPlatformAuthorStatus.setTextColor(Color.parseColor("#FF1A1A1A"))
                            it.highPlatformAuthorStatus.isSelected = false
                            it.highPlatformAuthorStatus.text = "去升级"
                            it.highPlatformAuthorStatus.onSafeClick(1000){
                                p6PlatformFun1?.invoke(item)
                            }
                        }else{
                            it.highPlatformAuthorStatus.setBackgroundResource(R.drawable.shape_1affffff_12dp)
                            it.highPlatformAuthorStatus.setTextColor(Color.parseColor("#4DFFFFFF"))
                            it.highPlatformAuthorStatus.isSelected = true
                            it.highPlatformAuthorStatus.text = "已授权"
                            it.highPlatformAuthorStatus.onSafeClick(1000){
                                ToastUtils.showShort("已完成授权")
                            }
                        }
                    }

                    override fun noAuthor() {
                        it.highPlatformAuthorStatus.setBackgroundResource(R.drawable.shape_ffffff_12dp)
                        it.highPlatformAuthorStatus.setTextColor(Color.parseColor("#FF1A1A1A"))
                        it.highPlatformAuthorStatus.isSelected = false
                        it.highPlatformAuthorStatus.text = "去授权"
                        it.highPlatformAuthorStatus.onSafeClick(1000){
                            // A null or false isAuthentication counts as not authenticated and
                            // goes to the p6NoBlueVPlatformFun1 handler instead.
                            if (item.isAuthentication == true){
                                p6PlatformFun1?.invoke(item)
                            }else{
                                p6NoBlueVPlatformFun1?.invoke(item)
                            }

                        }

                    }

                    override fun authorInvalid() {
                    }

                })
            item.isOpenPlatformAuthor(object : AuthBean.StatusCallBack {
                override fun authoring() {
                }

                override fun isAuthor() {
                    // A blank or null validity means the authorization is complete. A non-blank
                    // validity is shown in lessDay, and the button switches to a renewal action
                    // that goes through p2Author like a fresh authorization.
                    if (item.validity.isNullOrBlank()) {
                        it.openPlatformAuthorStatus.setBackgroundResource(R.drawable.shape_1affffff_12dp)
                        it.openPlatformAuthorStatus.setTextColor(Color.parseColor("#4DFFFFFF"))
                        it.openPlatformAuthorStatus.isSelected = true
                        it.openPlatformAuthorStatus.text = "已授权"
                        it.openPlatformAuthorStatus.onSafeClick(1000){
                            ToastUtils.showShort("已完成授权")
                        }
                    }else{
                        it.lessDay.visibility = View.VISIBLE
                        it.lessDay.text = item.validity
                        it.openPlatformAuthorStatus.setBackgroundResource(R.drawable.shape_ff9026_12dp)
                        it.openPlatformAuthorStatus.setTextColor(Color.parseColor("#ffffff"))
                        it.openPlatformAuthorStatus.text = "去续期"
                        it.openPlatformAuthorStatus.onSafeClick(1000){
                            p2Author(item)
                        }
                    }
                }

                // The not-authorized and invalid states look and act the same; both start
                // authorization through p2Author.
                override fun noAuthor() {
                    it.openPlatformAuthorStatus.setTextColor(Color.parseColor("#FF1A1A1A"))
                    it.openPlatformAuthorStatus.setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    it.openPlatformAuthorStatus.isSelected = false
                    it.openPlatformAuthorStatus.text = "去授权"
                    it.openPlatformAuthorStatus.onSafeClick(1000){
                        p2Author(item)
                    }
                }

                override fun authorInvalid() {
                    it.openPlatformAuthorStatus.setTextColor(Color.parseColor("#FF1A1A1A"))
                    it.openPlatformAuthorStatus.setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    it.openPlatformAuthorStatus.isSelected = false
                    it.openPlatformAuthorStatus.text = "去授权"
                    it.openPlatformAuthorStatus.onSafeClick(1000){
                        p2Author(item)
                    }
                }

            })
            item.isServerPlatformAuthor(object : AuthBean.StatusCallBack{
                override fun authoring() {
                }

                override fun isAuthor() {
                    // isSelected is set alongside the drawable, so a selector background can
                    // reflect the authorized state.
                    it.serverPlatformAuthorStatus.isSelected = true
                    it.serverPlatformAuthorStatus.text="已授权"
                    it.serverPlatformAuthorStatus.setBackgroundResource(R.drawable.shape_1affffff_12dp)
                    it.serverPlatformAuthorStatus.setTextColor(Color.parseColor("#4DFFFFFF"))
                    it.serverPlatformAuthorStatus.onSafeClick(1000){
                        ToastUtils.showShort("已完成授权")
                    }

                }

                // Not-authorized and invalid server states both pass the item to
                // serverPlatformFun1.
                override fun noAuthor() {
                    it.serverPlatformAuthorStatus.setTextColor(Color.parseColor("#FF1A1A1A"))
                    it.serverPlatformAuthorStatus.setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    it.serverPlatformAuthorStatus.isSelected = false
                    it.serverPlatformAuthorStatus.text="去授权"
                    it.serverPlatformAuthorStatus.onSafeClick(1000){
                        serverPlatformFun1?.invoke(item)
                    }

                }

                override fun authorInvalid() {
                    it.serverPlatformAuthorStatus.setTextColor(Color.parseColor("#FF1A1A1A"))
                    it.serverPlatformAuthorStatus.setBackgroundResource(R.drawable.selector_ffffff_34333e_12dp)
                    it.serverPlatformAuthorStatus.isSelected = false
                    it.serverPlatformAuthorStatus.text="去授权"
                    it.serverPlatformAuthorStatus.onSafeClick(1000){
                        serverPlatformFun1?.invoke(item)
                    }

                }

            })


        }
    }



    /**
     * Both identity and content checks use the same equals, so the diff treats two items as the
     * same row only when equals reports them equal.
     */
    override fun areItemsTheSameFun(oldItem: AuthBean, newItem: AuthBean): Boolean {
        return oldItem==newItem
    }

    override fun areContentsTheSameFun(oldItem: AuthBean, newItem: AuthBean): Boolean {
        return oldItem==newItem
    }

    /**
     * The business badge calls the first listener, and the main-account badge calls the second.
     */
    var tipClickListener1:(()->Unit)?=null
    var tipClickListener2:(()->Unit)?=null
    /**
     * Shared by the renew, authorize and invalid-state buttons of the open-platform section, so
     * they all reach openPlatformFun1.
     */
    fun p2Author(item: AuthBean){
        openPlatformFun1?.invoke(item)
    }

    var openPlatformFun1:((AuthBean)->Unit)?=null
    var p6PlatformToAuthorResult1:((AuthBean,Int?)->Unit)?=null
    var p6NoBlueVPlatformFun1:((AuthBean)->Unit)?=null
    var p6NoBlueVUpdate1:((AuthBean)->Unit)?=null
    var p6PlatformFun1:((AuthBean)->Unit)?=null
    var serverPlatformFun1:((AuthBean)->Unit)?=null
}
