/*
 * Shows a bottom-sheet filter for private-message conversations. KeQingViewModel loads the
 * available query options, getEntityList turns them into header and chip-row nodes for a
 * BaseNodeAdapter, and chip taps toggle the isSelected flags on those nodes. The starting choice
 * given to initSelected marks chips while the nodes are built, so it must be set before the query
 * result arrives. Reset clears every flag, and OK reads the flags section by section into a new
 * PrivateMsgManagerFilterParams for the OK callback. The flags in the adapter data are the
 * selection state; the chip views are cached by the row provider and recolored on partial updates.
 */
package com.garmedex.aivideo.keqing.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel
import com.garmedex.common.bean.dto.ChatConversationQueryParams
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setEmptyViewIfNeed
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom-sheet dialog that builds the filter sections and turns the chips selected in them into
 * query params for the caller. Its setters return the dialog so they can be chained after
 * newInstance, and its views and observers are set up across onCreate, onCreateView and
 * onActivityCreated.
 */
@AndroidEntryPoint
class PrivateMsgManagerFilterBottomSheetDialog :
    Hilt_PrivateMsgManagerFilterBottomSheetDialog() {

    companion object {
        /**
         * Takes no arguments; the starting selection and the OK callback are supplied afterwards
         * through initSelected and setOkClickListener.
         */
        fun newInstance(): PrivateMsgManagerFilterBottomSheetDialog {
            return PrivateMsgManagerFilterBottomSheetDialog()
        }
    }

    /**
     * One value per filter section. A chip's type decides which row a tap clears, how getName
     * labels it and how the OK handler reads it.
     */
    enum class ChatFilterBusinessType {
        LIVE_HIT_STRATEGY, CHAT_HIT_STRATEGY, KEYWORD_RULE, REPLY, SERIES
    }


    /**
     * Two-level adapter: RootNode rows are headers and ItemNode rows hold a section's chips. Its
     * clickListener is set by the dialog and receives the adapter position and the tapped item.
     */
    class NodeSectionAdapter : BaseNodeAdapter() {
        var clickListener: ((Int, BusinessItem) -> Unit)? = null

        init {
            addFullSpanNodeProvider(RootNodeProvider(0, R.layout.item_private_msg_manager_header))
            addNodeProvider(
                SecondNodeProvider(1, R.layout.item_private_msg_manager_content_module).apply {
                    // The provider's callback forwards to the adapter's clickListener, read at
                    // call time, so the dialog can assign it after this init block has run.
                    clickListener = { position: Int, businessItem: BusinessItem ->
                        this@NodeSectionAdapter.clickListener?.invoke(position, businessItem)
                    }
                })
        }

        /**
         * Returns 0 or 1 to match the itemViewType given to the two providers; any other node type
         * gets -1, which neither provider handles.
         */
        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            val node = data[position]
            return when (node) {
                is RootNode -> 0
                is ItemNode -> 1
                else -> -1
            }
        }
    }

    /**
     * Binds a header row by writing the section title into tv_title.
     */
    class RootNodeProvider(
        override val itemViewType: Int,
        override val layoutId: Int
    ) : BaseNodeProvider() {
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            item as RootNode
            helper.setText(R.id.tv_title, item.businessHeader.title)
        }
    }

    /**
     * Binds a chip row. One instance serves every row, so its view cache is shared by all the
     * holders it binds.
     */
    class SecondNodeProvider(
        override val itemViewType: Int,
        override val layoutId: Int
    ) : BaseNodeProvider() {
        /**
         * Chip cache keyed by type name plus label; a cached chip moves to whichever row binds it
         * next and is the chip the payload bind recolors.
         */
        private val viewMap = ArrayMap<String, TextView>()
        var clickListener: ((Int, BusinessItem) -> Unit)? = null
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            item as ItemNode
            // A recycled holder may have shown another section: its flexbox is emptied and then
            // holds only this section's chips.
            val flexbox = helper.getView<FlexboxLayout>(R.id.flexbox).apply { removeAllViews() }
            item.businessItems.forEach { businessItem ->
                val name = getName(businessItem)
                // Key is type name plus display name. Two items of the same type with the same
                // name share one chip, and only the first one in the section is added and wired to
                // a click.
                val tvNameKey = businessItem.businessType.name + "_" + name
                // Reuses the cached chip for this key, otherwise inflates a new one with no parent
                // so it can be added to the flexbox below.
                val tvName = viewMap[tvNameKey] ?: View.inflate(
                    helper.itemView.context, R.layout.item_private_msg_manager_content, null
                ).findViewById<TextView>(R.id.tv_name)
                tvName.text = name
                if (businessItem.isSelected) {
                    tvName.setTextColor(context.getColor(R.color.white))
                    tvName.setBackgroundResource(R.drawable.shape_3872ff_15dp)
                } else {
                    tvName.setTextColor(context.getColor(R.color.black_a60))
                    tvName.setBackgroundResource(R.drawable.shape_eaeaea_15)
                }
                // The chip is taken off the holder that showed it before, added to this one and
                // wired to it, once per bind (the flexbox was emptied above), so chips are never
                // added twice to the flexbox. A cached chip keeps its layout params and margins.
                if (tvName.parent !== flexbox) {
                    (tvName.parent as? ViewGroup)?.removeView(tvName)
                    flexbox.addView(tvName)
                    tvName.setOnClickListener {
                        // The chip is disabled for 500 ms after a tap so a double tap cannot
                        // toggle the item twice.
                        tvName.isClickable = false
                        // absoluteAdapterPosition is read at tap time, so it names the row where
                        // the holder is at that moment, which the dialog passes to
                        // notifyItemChanged.
                        clickListener?.invoke(helper.absoluteAdapterPosition, businessItem)
                        tvName.postDelayed({ tvName.isClickable = true }, 500)
                    }
                }
                // Margins are set once when a chip is first cached; later binds reuse the chip
                // with these params.
                if (viewMap.containsKey(tvNameKey).not()) {
                    (tvName.layoutParams as FlexboxLayout.LayoutParams).apply {
                        setMargins(0, 0, 4.dp, 6.dp)
                        tvName.layoutParams = this
                    }
                    viewMap[tvNameKey] = tvName
                }
            }
        }

        /**
         * Partial bind used when notifyItemChanged passes the section's ItemNode as payload: only
         * the colors of cached chips change, with no chips re-added. With no payload nothing is
         * done here.
         */
        override fun convert(
            helper: BaseViewHolder, item: BaseNode, payloads: List<Any>
        ) {
            if (payloads.isNotEmpty()) {
                (payloads.first() as? ItemNode)?.let { itemNode ->
                    itemNode.businessItems.forEach { businessItem ->
                        val tvNameKey =
                            businessItem.businessType.name + "_" + getName(businessItem)
                        // Chips not yet in the cache are skipped, since only a full bind creates
                        // them.
                        val tvName = viewMap[tvNameKey] ?: return@forEach
                        if (businessItem.isSelected) {
                            tvName.setTextColor(context.getColor(R.color.white))
                            tvName.setBackgroundResource(R.drawable.shape_3872ff_15dp)
                        } else {
                            tvName.setTextColor(context.getColor(R.color.black_a60))
                            tvName.setBackgroundResource(R.drawable.shape_eaeaea_15)
                        }
                    }
                }
            }
        }

        /**
         * Chip label by section: scene name for the two strategy types, keyword name for keyword
         * rules and the string itself for reply and series items. The label is also part of the
         * cache key above.
         */
        private fun getName(businessItem: BusinessItem): String {
            var name = ""
            when (businessItem.businessType) {
                ChatFilterBusinessType.LIVE_HIT_STRATEGY -> {
                    name = (businessItem.obj as ChatConversationQueryParams.LiveHitStrategyDto).sceneName.toString()
                }
                ChatFilterBusinessType.CHAT_HIT_STRATEGY -> {
                    name =
                        (businessItem.obj as? ChatConversationQueryParams.ChatHitStrategyDto)?.sceneName.toString()
                }
                ChatFilterBusinessType.KEYWORD_RULE -> {
                    name = (businessItem.obj as? ChatConversationQueryParams.KeyWordRule)?.keyWordName.toString()
                }
                ChatFilterBusinessType.REPLY -> {
                    name = (businessItem.obj as? String).toString()
                }
                ChatFilterBusinessType.SERIES -> {
                    name = (businessItem.obj as? String).toString()
                }
            }
            return name
        }
    }

    /**
     * Section header node; its childNode list holds the single ItemNode of that section.
     */
    data class RootNode(
        override val childNode: MutableList<BaseNode>?,
        val businessHeader: BusinessHeader
    ) : BaseExpandNode()

    data class BusinessHeader(val title: String)

    /**
     * One row of chips for a section; filterList finds it in the adapter data by businessType.
     */
    data class ItemNode(
        val businessItems: List<BusinessItem>,
        val businessType: ChatFilterBusinessType,
        override val childNode: MutableList<BaseNode>? = null
    ) : BaseNode()

    /**
     * One chip. isSelected is changed in place by taps, reset and getEntityList, and is what the
     * OK handler reads.
     */
    data class BusinessItem(
        val businessType: ChatFilterBusinessType, val obj: Any?, var isSelected: Boolean = false
    )

    /**
     * Filter result and starting selection. A null field means that section has nothing selected;
     * seriesList can hold several series.
     */
    data class PrivateMsgManagerFilterParams(
        var liveSceneId: String?,
        var chatSceneId: String?,
        var keyWordRuleId: String?,
        var replyType: Int?,
        var seriesList: List<String>?,
    )

    private lateinit var loading: View
    private lateinit var recyclerView: RecyclerView
    private val emptyView by lazy {
        View.inflate(requireContext(), R.layout.common_empty_view, null)
    }
    /**
     * Set only by initSelected and read by getEntityList, so initSelected must run before the
     * query result is delivered.
     */
    private lateinit var initPrivateMsgManagerFilterParams: PrivateMsgManagerFilterParams
    private val keQingViewModel: KeQingViewModel by lazy {
        Utils.createViewModel(this, KeQingViewModel::class.java)
    }
    private val nodeSectionAdapter: NodeSectionAdapter by lazy {
        NodeSectionAdapter()
    }
    private var okClickListener: ((PrivateMsgManagerFilterBottomSheetDialog, PrivateMsgManagerFilterParams) -> Unit)? =
        null

    /**
     * Stores the callback for the OK button. The handler does not dismiss the dialog itself; the
     * callback gets the dialog so it can.
     */
    fun setOkClickListener(okClickListener: (PrivateMsgManagerFilterBottomSheetDialog, PrivateMsgManagerFilterParams) -> Unit): PrivateMsgManagerFilterBottomSheetDialog {
        this.okClickListener = okClickListener
        return this
    }

    fun initSelected(entity: PrivateMsgManagerFilterParams): PrivateMsgManagerFilterBottomSheetDialog {
        // Stores a new params object built from the given fields, so later changes to the caller's
        // field values do not affect this dialog.
        this.initPrivateMsgManagerFilterParams = PrivateMsgManagerFilterParams(
            entity.liveSceneId,
            entity.chatSceneId,
            entity.keyWordRuleId,
            entity.replyType,
            entity.seriesList
        )
        return this
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as? View)?.let {
            runCatching {
                // The parent of the content view is the bottom-sheet container; runCatching keeps
                // the dialog working if no BottomSheetBehavior is attached to it, leaving the
                // default peek height.
                BottomSheetBehavior.from(it).peekHeight = 656.dp
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_private_msg_manager_filter, container, false
        ).apply {
            // Close button, disabled for 500 ms after a tap like the other buttons.
            findViewById<View>(R.id.iv_close).apply {
                setOnClickListener {
                    isClickable = false
                    dismiss()
                    postDelayed({ isClickable = true }, 500)
                }
            }

            findViewById<View>(R.id.tv_reset).apply {
                setOnClickListener {
                    isClickable = false

                    // Reset only clears flags in the adapter data; nothing is sent to the caller
                    // until OK is tapped.
                    nodeSectionAdapter.data.filterIsInstance<ItemNode>().forEach {
                        it.businessItems.forEach { businessItem ->
                            businessItem.isSelected = false
                        }
                    }
                    // A full rebind, not a payload update, so every row runs the full convert and
                    // recolors its chips.
                    nodeSectionAdapter.notifyDataSetChanged()
                    postDelayed({ isClickable = true }, 500)
                }
            }

            findViewById<View>(R.id.tv_ok).apply {
                setOnClickListener {
                    isClickable = false
                    var liveSceneId: String? = null
                    var chatSceneId: String? = null
                    var keyWordRuleId: String? = null
                    var replyType: Int? = null
                    var seriesList: List<String>? = null

                    // OK reads each section the same way: gather its selected items and take the
                    // first one's id, leaving the field null when none is selected.
                    val liveHitStrategy = filterList(ChatFilterBusinessType.LIVE_HIT_STRATEGY) as ItemNode?
                    val selectedLiveHitStrategyList =
                        mutableListOf<ChatConversationQueryParams.LiveHitStrategyDto>()
                    liveHitStrategy?.businessItems?.forEach {
                        if (it.isSelected) {
                            selectedLiveHitStrategyList.add(it.obj as ChatConversationQueryParams.LiveHitStrategyDto)
                        }
                    }
                    if (selectedLiveHitStrategyList.isNotEmpty()) {
                        // Only one item per strategy or keyword section can be selected, because
                        // the tap rule clears the row before selecting.
                        liveSceneId = selectedLiveHitStrategyList.first().sceneId
                    }

                    val chatHitStrategy = filterList(ChatFilterBusinessType.CHAT_HIT_STRATEGY) as ItemNode?
                    val selectedChatHitStrategyList =
                        mutableListOf<ChatConversationQueryParams.ChatHitStrategyDto>()
                    chatHitStrategy?.businessItems?.forEach {
                        if (it.isSelected) {
                            selectedChatHitStrategyList.add(it.obj as ChatConversationQueryParams.ChatHitStrategyDto)
                        }
                    }
                    if (selectedChatHitStrategyList.isNotEmpty()) {
                        chatSceneId = selectedChatHitStrategyList.first().sceneId
                    }

                    val keywordRule = filterList(ChatFilterBusinessType.KEYWORD_RULE) as ItemNode?
                    val selectedKeywordRuleList =
                        mutableListOf<ChatConversationQueryParams.KeyWordRule>()
                    keywordRule?.businessItems?.forEach {
                        if (it.isSelected) {
                            selectedKeywordRuleList.add(it.obj as ChatConversationQueryParams.KeyWordRule)
                        }
                    }
                    if (selectedKeywordRuleList.isNotEmpty()) {
                        keyWordRuleId = selectedKeywordRuleList.first().keyWordRuleId
                    }

                    val reply = filterList(ChatFilterBusinessType.REPLY) as ItemNode?
                    val selectedReplyList = mutableListOf<String>()
                    reply?.businessItems?.forEach {
                        if (it.isSelected) {
                            selectedReplyList.add(it.obj as String)
                        }
                    }
                    if (selectedReplyList.isNotEmpty()) {
                        // Maps the reply label back to the code that getEntityList turns into a
                        // selection: "全部" to 0, "未回复" to 1, and any other label to 2.
                        replyType = when (selectedReplyList.first()) {
                            "全部" -> 0
                            "未回复" -> 1
                            else -> 2
                        }
                    }

                    val carSeries = filterList(ChatFilterBusinessType.SERIES) as ItemNode?
                    val selectedCarSeriesList = mutableListOf<String>()
                    carSeries?.businessItems?.forEach {
                        if (it.isSelected) {
                            selectedCarSeriesList.add(it.obj as String)
                        }
                    }
                    if (selectedCarSeriesList.isNotEmpty()) {
                        // If the first selected series is "全部", the result lists every other
                        // series in the row. For example with rows "全部", A, B and only "全部"
                        // selected, seriesList is [A, B]; with only B selected it is [B].
                        seriesList = when (selectedCarSeriesList.first()) {
                            "全部" -> {
                                // "全部" stands for every series after the first item
                                val tmpList = mutableListOf<String>()
                                carSeries?.businessItems?.forEachIndexed { index, item ->
                                    if (index > 0) {
                                        tmpList.add(item.obj as String)
                                    }
                                }
                                tmpList
                            }
                            else -> selectedCarSeriesList
                        }
                    }
                    val data = PrivateMsgManagerFilterParams(
                        liveSceneId, chatSceneId, keyWordRuleId, replyType, seriesList
                    )

                    // The button is enabled again after 500 ms on the same view, whether or not
                    // the callback has dismissed the dialog.
                    okClickListener?.invoke(this@PrivateMsgManagerFilterBottomSheetDialog, data)
                    this@apply.postDelayed({ isClickable = true }, 500)
                }
            }
            loading = findViewById<View>(R.id.loading)
            recyclerView = findViewById<RecyclerView>(R.id.rv_list).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = nodeSectionAdapter.apply {

                    // Tapping a selected chip clears it. Tapping an unselected chip first clears
                    // others in its row and then selects it: every chip for single-choice
                    // sections, all chips for the series "全部" item, and just the row's first item
                    // for any other series, so several series can stay selected together.
                    clickListener = { adapterPosition: Int, businessItem: BusinessItem ->
                        if (businessItem.isSelected) {
                            businessItem.isSelected = false
                            nodeSectionAdapter.notifyItemChanged(
                                adapterPosition, filterList(businessItem.businessType)
                            )
                        } else {
                            when (businessItem.businessType) {
                                ChatFilterBusinessType.SERIES -> {
                                    // The series row is assumed to start with "全部", since picking
                                    // any other series clears only the first item.
                                    if ((businessItem.obj as String) == "全部") {
                                        (filterList(businessItem.businessType) as? ItemNode)?.businessItems?.forEach {
                                            it.isSelected = false
                                        }
                                    } else {
                                        (filterList(businessItem.businessType) as? ItemNode)?.businessItems?.first()?.isSelected =
                                            false
                                    }
                                }
                                else -> {
                                    (filterList(businessItem.businessType) as? ItemNode)?.businessItems?.forEach {
                                        it.isSelected = false
                                    }
                                }
                            }
                            // The row's ItemNode is the payload, so the partial convert recolors
                            // only this row's cached chips.
                            businessItem.isSelected = true
                            nodeSectionAdapter.notifyItemChanged(
                                adapterPosition, filterList(businessItem.businessType)
                            )
                        }
                    }
                }
            }
            // Starts the query as soon as the views exist; its result is handled by the observer
            // registered in onActivityCreated, which LiveData still gives the latest value on
            // registering.
            initData()
        }
    }

    /**
     * First ItemNode of the given type in the adapter data, or null when that section was not
     * built.
     */
    private fun filterList(businessType: ChatFilterBusinessType) =
        nodeSectionAdapter.data.filter { it is ItemNode && it.businessType == businessType }
            .firstOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme for the sheet; it has to be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // The initial selection and the OK callback come only through the setters and are not
        // restored, so a recreated instance closes itself.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the window background so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        keQingViewModel.chatConversationQueryParamsLiveData.observe(viewLifecycleOwner) {
            // On an error or missing data the list keeps its current content; either way the empty
            // view is applied and the loading view hidden.
            if (it.loadError.not() && it.data != null) {
                nodeSectionAdapter.setList(getEntityList(it.data!!))
            }
            nodeSectionAdapter.setEmptyViewIfNeed(emptyView)
            loading.gone()
        }
    }


    private fun initData() {
        keQingViewModel.getChatConversationQueryParams()
    }

    /**
     * Builds header and chip-row pairs in a fixed order: live strategy, chat strategy, keyword
     * rule, reply and series. The three list sections and series appear only when their list is
     * non-null; the reply section is always added. Chips come out pre-selected where they match
     * the starting params.
     */
    private fun getEntityList(params: ChatConversationQueryParams): List<BaseNode> {
        val arrayList: MutableList<BaseNode> = mutableListOf<BaseNode>()
        val l0 = params.liveHitStrategyDtoList
        if (l0 != null) {
            val childNode = mutableListOf<BaseNode>()
            val businessItemList1 = mutableListOf<BusinessItem>()
            l0.forEach {
                // Null entries in the list are skipped and get no chip.
                it?.let {
                    val selected =
                        initPrivateMsgManagerFilterParams.liveSceneId == it.sceneId
                    val businessItem = BusinessItem(
                        ChatFilterBusinessType.LIVE_HIT_STRATEGY, it, selected
                    )
                    businessItemList1.add(businessItem)
                }
            }
            childNode.add(
                ItemNode(businessItemList1, ChatFilterBusinessType.LIVE_HIT_STRATEGY)
            )

            arrayList.add(
                RootNode(
                    childNode, BusinessHeader("高潜攀谈")
                )
            )
        }

        val l1 = params.chatHitStrategyDtoList
        if (l1 != null) {
            val childNode = mutableListOf<BaseNode>()
            val businessItemList2 = mutableListOf<BusinessItem>()
            l1.forEach {
                it?.let {
                    val selected = initPrivateMsgManagerFilterParams.chatSceneId == it.sceneId
                    val businessItem = BusinessItem(
                        ChatFilterBusinessType.CHAT_HIT_STRATEGY, it, selected
                    )
                    businessItemList2.add(businessItem)
                }
            }
            childNode.add(
                ItemNode(businessItemList2, ChatFilterBusinessType.CHAT_HIT_STRATEGY)
            )

            arrayList.add(
                RootNode(
                    childNode, BusinessHeader("私信智回")
                )
            )
        }

        val l2 = params.keyWordRuleList
        if (l2 != null) {
            val childNode = mutableListOf<BaseNode>()
            val businessItemList3 = mutableListOf<BusinessItem>()
            l2.forEach {
                it?.let {
                    val selected = initPrivateMsgManagerFilterParams.keyWordRuleId == it.keyWordRuleId
                    val businessItem = BusinessItem(
                        ChatFilterBusinessType.KEYWORD_RULE, it, selected
                    )
                    businessItemList3.add(businessItem)
                }
            }
            childNode.add(
                ItemNode(businessItemList3, ChatFilterBusinessType.KEYWORD_RULE)
            )

            arrayList.add(
                RootNode(
                    childNode, BusinessHeader("关键词回复")
                )
            )
        }

        var isSelectedAllReplyType = false
        var isSelectedNotReplayReplyType = false
        var isSelectedReplayedReplyType = false
        // The reverse of the OK mapping: 0, 1 and 2 select the first, second and third reply chip;
        // a null or any other value leaves all three unselected.
        if (initPrivateMsgManagerFilterParams.replyType != null) {
            when (initPrivateMsgManagerFilterParams.replyType) {
                0 -> {
                    isSelectedAllReplyType = true
                }
                1 -> {
                    isSelectedNotReplayReplyType = true
                }
                2 -> {
                    isSelectedReplayedReplyType = true
                }
            }
        }
        // The reply options are three fixed labels, so this section never depends on the query
        // result.
        val childNode = mutableListOf<BaseNode>()
        val businessItemList4 = mutableListOf<BusinessItem>()
        businessItemList4.add(BusinessItem(ChatFilterBusinessType.REPLY, "全部", isSelectedAllReplyType))
        businessItemList4.add(BusinessItem(ChatFilterBusinessType.REPLY, "未回复", isSelectedNotReplayReplyType))
        businessItemList4.add(BusinessItem(ChatFilterBusinessType.REPLY, "已回复", isSelectedReplayedReplyType))
        childNode.add(
            ItemNode(businessItemList4, ChatFilterBusinessType.REPLY)
        )

        arrayList.add(
            RootNode(
                childNode, BusinessHeader("回复情况")
            )
        )

        val l3 = params.seriesList
        if (l3 != null) {
            val childNode = mutableListOf<BaseNode>()
            val businessItemList5 = mutableListOf<BusinessItem>()
            l3.forEach { series ->
                series?.let {
                    // A series chip starts selected when the starting seriesList contains it; with
                    // no starting list none are selected.
                    val selected =
                        initPrivateMsgManagerFilterParams.seriesList?.contains(series) ?: false
                    val businessItem = BusinessItem(
                        ChatFilterBusinessType.SERIES, series, selected
                    )
                    businessItemList5.add(businessItem)
                }
            }
            childNode.add(
                ItemNode(businessItemList5, ChatFilterBusinessType.SERIES)
            )
            // every series except the first item is selected: show only the first item as selected
            if (l3.size -1== businessItemList5.filter { it.isSelected }.size) {
                (childNode.first() as ItemNode).businessItems.forEach {
                    it.isSelected = false
                }
                (childNode.first() as ItemNode).businessItems.firstOrNull()?.isSelected = true
            }
            arrayList.add(
                RootNode(
                    childNode, BusinessHeader("本品车系")
                )
            )
        }

        // The list holds only RootNodes; BaseNodeAdapter places each child ItemNode after its
        // header, which is where filterList finds it.
        return arrayList
    }
}
