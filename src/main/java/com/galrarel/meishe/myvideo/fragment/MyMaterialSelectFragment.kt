/*
 * Builds a horizontal category strip and a swiping pager of material pages, one for each car
 * material that PropertiesUtil resolves, and keeps both showing the same index. initData turns
 * each material list into MediaData tagged with its page and position, then hands that list to a
 * child page. Picks coming back go through dealMaterialSelected, which stores them in the hosting
 * MaterialSelectActivity's shared list and sends checked state and ordinal numbers to every page.
 * Each stored pick carries an array with one tag per page, so the same media shown on several
 * pages gets the same number.
 */
package com.galrarel.meishe.myvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrarel.meishe.base.bean.MediaData
import com.galrarel.meishe.base.bean.MediaTag
import com.galrarel.meishe.base.model.BaseFragment
import com.galrarel.meishe.myvideo.activity.MaterialSelectActivity
import com.galrarel.meishe.myvideo.bean.CarMaterial
import com.galrarel.meishe.myvideo.fragment.adapter.MyMaterialCategoryAdapter
import com.garmedex.aivideo.util.PropertiesUtil
import com.sdk.business.R

class MyMaterialSelectFragment : BaseFragment() {
    /**
     * Entry i in this list matches page i of mFragmentList because initData appends to both in the
     * same loop.
     */
    private val mCategoryData by lazy { mutableListOf<CarMaterial>() }
    private val mCategoryAdapter by lazy { MyMaterialCategoryAdapter() }

    private lateinit var mRvCategory: RecyclerView

    /**
     * Pages in category order. A page's position here equals the type stored in its MediaTags, so
     * tag arrays are indexed by page position.
     */
    private val mFragmentList = mutableListOf<Fragment>()
    private val mPagerAdapter by lazy {
        MyMaterialSelectPagerAdapter(mFragmentList, childFragmentManager, lifecycle)
    }
    private lateinit var mVpContent: ViewPager2

    /**
     * Comes from the "selected.type" argument. A value of 1 makes each pick replace the previous
     * one, and any other value allows several picks.
     */
    private var mSelectedType = 0

    private var mListener: MaterialSelectActivity.MediaChangeListener? = null

    override fun bindLayout(): Int {
        return R.layout.fragment_my_material_select
    }

    override fun initView(rootView: View?) {
        // The views are looked up only when rootView is non-null. mRvCategory and mVpContent are
        // lateinit, so reading them later would throw if rootView was null.
        rootView?.run {
            mRvCategory = findViewById(R.id.rv_category)
            mRvCategory.layoutManager = LinearLayoutManager(
                this@MyMaterialSelectFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            mRvCategory.adapter = mCategoryAdapter

            mVpContent = findViewById(R.id.vp_content)
            mVpContent.adapter = mPagerAdapter

            initListener()
        }
    }

    private fun initListener() {
        // A click checks only the clicked category and scrolls the pager. That scroll fires
        // onPageSelected below, which applies the same check again.
        mCategoryAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data as List<CarMaterial>).forEachIndexed { index, car ->
                car.isChecked = (index == position)
            }
            adapter.notifyDataSetChanged()
            mVpContent.setCurrentItem(position, true)
        }
        mVpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the strip in step on swipes. For example, swiping to page 2 leaves only item 2
            // checked.
            override fun onPageSelected(position: Int) {
                mCategoryAdapter.data.forEachIndexed { index, car ->
                    car.isChecked = (index == position)
                }
                mCategoryAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun initData() {
        // Falls back to 0, which is multi-select, when no arguments were set.
        mSelectedType = arguments?.getInt("selected.type") ?: 0
        val carTypes = PropertiesUtil.getAllCarMaterials()
        mCategoryData.clear()

        // A category whose material lookup returns null is skipped, so the page index comes from
        // mFragmentList.size and not from the loop index. With three types where the second is
        // missing, the third type becomes page 1.
        carTypes?.forEachIndexed { index, carType ->
            val carMaterial = PropertiesUtil.getMaterial(carType)
            carMaterial?.run {
                val pageIndex = mFragmentList.size
                // Only the first page's category starts checked.
                isChecked = (pageIndex == 0)
                mCategoryData.add(this)

                val mediaList = mutableListOf<MediaData>()
                listMaterial.forEachIndexed { typeIndex, material ->
                    mediaList.add(MediaData().apply {
                        id = material.id.hashCode()
                        date = material.produceTime
                        displayName = material.name
                        duration = material.duration
                        path = material.path
                        thumbPath = material.cover
                        // Records the page and the position within that page. For example, the
                        // third material on page 1 gets type 1 and index 2.
                        tag = MediaTag().apply {
                            type = pageIndex
                            this.index = typeIndex
                        }
                    })
                }

                setMediaList(mediaList)

                // create stores the listener before initData runs, so each child page receives it.
                val pagerFragment = MyMaterialChildFragment.create(mSelectedType, mListener, mediaList)
                mFragmentList.add(pagerFragment)
                mPagerAdapter.notifyDataSetChanged()
            }
        }

        mCategoryAdapter.setNewData(mCategoryData)
    }

    /**
     * In single mode, or when nothing is selected yet, the list is replaced by this one media and
     * every page is told about it. Otherwise, if an entry with the same id has just become
     * unchecked, it is removed and every entry from its slot onward is renumbered. If no entry was
     * unchecked, the media is appended and numbered last.
     */
    fun dealMaterialSelected(mediaData: MediaData){
        val act = activity as MaterialSelectActivity
        val selectedList = act.mSelectedMaterialList
        if (mSelectedType == 1 || (selectedList.size == 0)){
            act.mSelectedMaterialList.clear()
            val selectedMaterial = getMaterialWidthTag(mediaData)
            act.mSelectedMaterialList.add(selectedMaterial)

            val selectedMedia = act.mSelectedMaterialList[0]
            mFragmentList.forEach {
                (it as MyMaterialChildFragment).dealOneSelected(selectedMedia)
            }
        }else{
            // This is the page the event came from. Pages of other types are cleared explicitly
            // below, while the source page is left alone.
            val currentType = (mediaData.tag as MediaTag).type

            var isStateChange = false
            var stateChangeTagIndex = 0
            var stateChangeMedia = mediaData
            for ((selectIndex, it) in selectedList.withIndex()) {
                if (it.id == mediaData.id){
                    it.isState = mediaData.isState
                    if (!it.isState){
                        // Entries in the shared list hold the per-page tag array built by
                        // getMaterialWidthTag.
                        val selectedTags = it.tag as Array<MediaTag>
                        mFragmentList.forEachIndexed { currentIndex, _ ->
                            val tag = selectedTags[currentIndex]
                            if (tag.type != currentType){
                                (mFragmentList[currentIndex] as MyMaterialChildFragment).dealSelectedState(tag.index, false)
                            }
                        }

                        // Removing an entry shifts the later ones down, so numbering restarts at
                        // the removed slot. For example, removing the 2nd of 4 renumbers the old
                        // 3rd and 4th as 2 and 3.
                        selectedList.removeAt(selectIndex)
                        stateChangeTagIndex = selectIndex
                        stateChangeMedia = it
                        isStateChange = true
                        // The loop stops as soon as the list has been modified.
                        break
                    }
                }
            }

            if (isStateChange){
                updateSelectedNumber(stateChangeTagIndex, stateChangeMedia, true)
            }else{
                // The new media is numbered with the list size, so the third pick gets number 3.
                val selectedMaterial = getMaterialWidthTag(mediaData)
                act.mSelectedMaterialList.add(selectedMaterial)
                updateSelectedNumber(act.mSelectedMaterialList.size - 1, selectedMaterial, false)
            }
        }
    }

    /**
     * Builds a copy of the media whose tag is an array with one entry per page. The source page
     * keeps the original tag, and each other page is asked through dealSelected, using the
     * thumbnail path, for the tag of its matching item.
     */
    private fun getMaterialWidthTag(mediaData: MediaData): MediaData{
        //处理唯一且不同的一个索引，其余 Fragment 中缩略图相同的媒体需要适配到当前新选择的媒体
        val currentTag = mediaData.tag as MediaTag
        val selectedTags = arrayOfNulls<MediaTag>(mFragmentList.size)
        mFragmentList.forEachIndexed { currentIndex, _ ->
            if (currentTag.type == currentIndex) {
                selectedTags[currentIndex] = currentTag
            } else {
                selectedTags[currentIndex] = (mFragmentList[currentIndex] as MyMaterialChildFragment).dealSelected(mediaData.thumbPath)
            }
        }

        return mediaData.copy().apply { tag = selectedTags }
    }

    /**
     * Writes number index + 1 for every list entry from startIndex to the end. With useSelectedTag
     * true, each entry's own tag array is used. With false, the given material's tags are used,
     * and the only such caller passes the last slot, so the loop runs once.
     */
    private fun updateSelectedNumber(startIndex: Int, selectedMaterial: MediaData, useSelectedTag: Boolean){
        var selectedTags = selectedMaterial.tag as Array<MediaTag>
        val act = activity as MaterialSelectActivity
        val selectedList = act.mSelectedMaterialList
        for (index in startIndex until selectedList.size){
            if (useSelectedTag){
                val selectedInfo = selectedList[index]
                selectedTags = selectedInfo.tag as Array<MediaTag>
            }

            mFragmentList.forEachIndexed { currentIndex, _ ->
                val tag = selectedTags[currentIndex]
                (mFragmentList[currentIndex] as MyMaterialChildFragment).updateSelectedNumber(tag.index, index + 1)
            }
        }
    }

    /**
     * Sends one media to every page as the sole selection, the same way the single-select branch
     * does.
     */
    fun notifyMediaSelected(mediaData: MediaData){
        for (fragment in mFragmentList) {
            (fragment as MyMaterialChildFragment).dealOneSelected(mediaData)
        }
    }

    /**
     * Returns the prebuilt fragments from the shared list instead of creating new ones. The page
     * count follows the list size, so pages added before notifyDataSetChanged appear.
     */
    class MyMaterialSelectPagerAdapter(
        private val fragmentList: List<Fragment>,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = fragmentList.size

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    override fun onLazyLoad() {

    }

    /**
     * Only create calls this, before the fragment is attached.
     */
    private fun setOnMediaChangeListener(listener: MaterialSelectActivity.MediaChangeListener?) {
        mListener = listener
    }

    companion object {
        /**
         * The type is put into arguments so that initData can read it back.
         */
        fun create(selectedType: Int, listener: MaterialSelectActivity.MediaChangeListener?) = MyMaterialSelectFragment().apply {
            arguments = Bundle().apply { putInt("selected.type", selectedType) }
            setOnMediaChangeListener(listener)
        }
    }

}
