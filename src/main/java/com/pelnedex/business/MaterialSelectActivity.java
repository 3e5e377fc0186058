/*
 * Hosts a tabbed media picker whose MaterialSelectFragment pages, created with types 0, 1 and 2,
 * or only type 2 when from_page is 5, report taps through mMediaListener. The activity keeps one
 * ordered list of selected copies. Each copy carries a MediaTagBean array holding one tag per tab,
 * at the same position as that tab in mFragmentList, so a selection, deselection or trim can be
 * mirrored into every tab and the numbers shown on items redrawn. The selected.type extra picks
 * single choice (1) or multi choice (other values). When Next is pressed, gotoNext opens the draft
 * editor, launches a trim screen for a result, or returns the selection to the caller.
 */
package com.pelnedex.business;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelnedex.business.bean.function.MediaTagBean;
import com.pelnedex.business.helper.OperationChecker;
import com.pelnedex.business.utils.Utils;
import com.pelnedex.business.view.pop.OperatorDraftPop;
import com.sdk.business.R;
import com.sdk.common.Base2Activity;
import com.sdk.common.adapter.CommonFragmentAdapter;
import com.sdk.common.ui.SlidingTabLayout;
import com.sdk.common.utils.AppManager;
import com.sdk.common.utils.PermissionUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.bean.MediaData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialSelectActivity extends Base2Activity {
    private static final String TAG = "MaterialSelectActivity";

    private List<String> mTabTitleList = new ArrayList<>();

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvNext;

    /**
     * Caller page code from the from_page extra; values 4 and 5 change the tab set, the title and
     * what gotoNext does.
     */
    private int mFromPage;
    private List<Fragment> mFragmentList = new ArrayList<>(3);
    /**
     * Length from the duration extra, multiplied by 1000 before it is passed on, e.g. 2.5 becomes
     * 2500.
     */
    private float mDuration = 0f;
    /**
     * -1 means no current.time extra arrived; results then leave that extra out.
     */
    private long mCurrentTime = -1;

    /**
     * Countdown of title taps used by the title click handler.
     */
    private int debugTimes = 5;
    /**
     * 1 selects single-choice handling in dealMaterialSelected; any other value takes the
     * multi-select path.
     */
    public int mSelectedType = 0;
    private String mDefaultName = "";
    private String mTempTaskId = "";

    /**
     * 有序存储选中的媒体文件
     */
    private ArrayList<MediaData> mSelectedMaterialList;

    /**
     * Every tap or trim edit in any tab arrives here, is applied to mSelectedMaterialList and is
     * mirrored back to all tabs.
     */
    private MaterialSelectFragment.MediaChangeListener mMediaListener = new MaterialSelectFragment.MediaChangeListener() {
        @Override
        public void onMediaChange(MediaData mediaData) {
            dealMaterialSelected(mediaData);

            // Next is visible only while something is selected, and the title shows the count
            // through a plural resource, e.g. 3 picks the plural form for 3; with nothing selected
            // the title reverts, using the preview wording only when from_page is 0.
            if (mSelectedMaterialList.size() > 0) {
                if (mTvNext.getVisibility() != View.VISIBLE) {
                    mTvNext.setVisibility(View.VISIBLE);
                }
                mTvTitle.setText(getResources().getQuantityString(R.plurals.setSelectMedia, mSelectedMaterialList.size(), mSelectedMaterialList.size()));
            } else {
                mTvNext.setVisibility(View.GONE);

                if (mFromPage == 0) {
                    mTvTitle.setText(R.string.select_material_content_with_preview);
                } else {
                    mTvTitle.setText(R.string.select_material_content);
                }
            }
        }

        @Override
        public void onMediaTrimChange(MediaData mediaData) {
            // Builds a tagged copy so every tab receives the new trim range, then writes
            // trimIn/trimOut into each selected entry whose non-empty path matches.
            updateSelectedTrim(getMaterialWidthTag(mediaData));
            for (int i = 0; i < mSelectedMaterialList.size(); i++) {

                if(!TextUtils.isEmpty(mSelectedMaterialList.get(i).getPath())
                        && mSelectedMaterialList.get(i).getPath().equals(mediaData.getPath())){
                    mSelectedMaterialList.get(i).setTrimIn(mediaData.getTrimIn());
                    mSelectedMaterialList.get(i).setTrimOut(mediaData.getTrimOut());
                }
            }
        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.activity_material_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The fragments are built only once storage access is granted; a denial finishes the
        // activity, and a permanent denial first shows a toast and opens the app's settings page.
        if (PermissionUtils.isGranted("STORAGE")) {
            initFragment();
        } else {
            PermissionUtils.permission("STORAGE")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            initFragment();
                            initView();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            if (permissionsDeniedForever.size() > 0) {
                                Toast.makeText(MaterialSelectActivity.this, R.string.lack_of_authority, Toast.LENGTH_LONG).show();
                                PermissionUtils.launchAppDetailsSettings();
                            }
                            finish();
                        }
                    })
                    .request();
        }
    }

    private void initFragment() {

        Intent startIntent = getIntent();
        if (startIntent != null) {
            Bundle extras = startIntent.getExtras();
            if (extras != null) {
                // These defaults apply only when extras exist; with no extras the fields keep
                // their initial values, e.g. mDuration stays 0 rather than 1. Missing string
                // extras come back as null.
                mFromPage = extras.getInt("from_page", 0);
                mSelectedType = extras.getInt("selected.type", 0);
                mDuration = extras.getFloat("duration", 1f);
                mCurrentTime = extras.getLong("current.time", -1);
                mDefaultName = extras.getString("defaultName");
                mTempTaskId = extras.getString("tempTaskId");
            }
        }

        mSelectedMaterialList = new ArrayList<>();
        if (mFromPage != 5) {
            mTabTitleList = Arrays.asList(getResources().getStringArray(R.array.select_media));
        } else {
            mTabTitleList = Arrays.asList(getResources().getStringArray(R.array.select_image));
        }
        mFragmentList.clear();
        MaterialSelectFragment allFragment = MaterialSelectFragment.create(
                0, mSelectedType, mFromPage, mMediaListener);
        MaterialSelectFragment videoFragment = MaterialSelectFragment.create(
                1, mSelectedType, mFromPage, mMediaListener);
        MaterialSelectFragment photoFragment = MaterialSelectFragment.create(
                2, mSelectedType, mFromPage, mMediaListener);

        // For from_page 4, each tab receives the duration in milliseconds.
        if (mFromPage == 4) {
            allFragment.setDuration(mDuration * 1000);
            videoFragment.setDuration(mDuration * 1000);
            photoFragment.setDuration(mDuration * 1000);
        }
        // With from_page 5 only the type-2 fragment is added, so it sits at index 0 and every tag
        // array has length 1.
        if (mFromPage != 5) {
            mFragmentList.add(allFragment);
            mFragmentList.add(videoFragment);
        }
        mFragmentList.add(photoFragment);

    }

    @Override
    protected void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        SlidingTabLayout slidingTabLayout = findViewById(R.id.tl_select_media);
        ViewPager viewPager = findViewById(R.id.vp_select_media);
        mTvNext = findViewById(R.id.tv_start_edit);

        // A limit of 3 exceeds the tab count, so the ViewPager keeps every tab's fragment attached
        // and able to receive the number and trim updates pushed from this activity.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        slidingTabLayout.setViewPager(viewPager, mTabTitleList);


        // For from_page 4, Next gets a confirm label and the title uses the plain wording.
        if (mFromPage == 4) {
            mTvNext.setText("确认");
            mTvTitle.setText(R.string.select_material_content);
        }

        initListener();
    }

    private void initListener() {
        mIvBack.setOnClickListener(view -> onBackPressed());

        mTvNext.setOnClickListener(view -> {
            // gotoNext runs only when Utils.INSTANCE.isFastClick() returns true; other taps are
            // dropped.
            if (!Utils.INSTANCE.isFastClick()) {
                return;
            }
            gotoNext();
        });
        mTvTitle.setOnClickListener(view -> {
            // The first five taps count debugTimes down from 5 to 0; each tap after that, on a
            // debuggable build only, calls substring(100) on a four-character string, which throws
            // StringIndexOutOfBoundsException.
            if (debugTimes == 0) {
                //测试异常
                if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    String xx = "2431";
                    String substring = xx.substring(100);
                }
            } else {
                debugTimes--;
            }
        });

    }

    /**
     * 选择完成，跳转到草稿编辑页或返回选择结果
     */
    private void gotoNext() {
        // Mode 0 first asks for a draft name, then requests a project id asynchronously; the
        // activity stays open until a non-empty id arrives, then passes the ordered list, name, id
        // and tempTaskId to the draft editor and finishes.
        if (mSelectedType == 0) {
            OperatorDraftPop commonDraftPop = OperatorDraftPop.create(this, "初始化草稿命名", mDefaultName, tag ->
                OperationChecker.get().createUniqueProjectId(MaterialSelectActivity.this, (projObj, code) -> {
                    if (TextUtils.isEmpty(projObj)) {
                        ToastUtils.showShort("网络异常");
                    } else {
                        Intent it = new Intent(MaterialSelectActivity.this, DraftDeepEditActivity.class);
                        //记录来源页
                        it.putExtra("from_page", 1);
                        //添加全部的数据
                        it.putParcelableArrayListExtra("bundle.data", mSelectedMaterialList);
                        it.putExtra("draft_name", tag);
                        it.putExtra("draft_project_id", projObj);
                        it.putExtra("tempTaskId", mTempTaskId);

                        Log.i(TAG, "gotoNext: mSelectedMaterialList first:" + mSelectedMaterialList.get(0).getTrimIn());
                        startActivity(it);
                        finish();
                    }
                    return null;
                }));
            commonDraftPop.show();
            return;
        } else if (mSelectedType == 1) {
            // Single choice from page 4 goes through the trim screen under request code 5 and
            // returns early; its result is handled in onActivityResult.
            if (mFromPage == 4) {
                MediaData mediaData = mSelectedMaterialList.get(0);
                //单选
                Bundle bundle = new Bundle();
                bundle.putBoolean("choose", true);
                bundle.putLong("duration",
                        (long) (mDuration * 1000));
                bundle.putString("path", mediaData.getPath());
                bundle.putInt("from_page", mFromPage);
                bundle.putInt("type", mediaData.getType());

                AppManager.getInstance().jumpActivityForResult(this, ScrollEditActivity.class, bundle, 5);
                return;
            } else if (mFromPage == 5) {
                Intent it = new Intent();
                it.putExtra("cover_path", mSelectedMaterialList.get(0).getPath());
                setResult(RESULT_OK, it);
            } else {
                // Any other single-choice page gets back the one selected MediaData, plus
                // current.time when one was supplied.
                Intent it = new Intent();
                if (mCurrentTime != -1) {
                    it.putExtra("current.time", mCurrentTime);
                }
                it.putExtra("bundle.data", mSelectedMaterialList.get(0));
                setResult(RESULT_OK, it);
            }
        } else if (mSelectedType == 2) {
            // Mode 2 sets a result only for from_page 2; other pages finish without setting one.
            if (mFromPage == 2) {
                Intent it = new Intent();
                if (mCurrentTime != -1) {
                    it.putExtra("current.time", mCurrentTime);
                }
                it.putParcelableArrayListExtra("bundle.data", mSelectedMaterialList);
                setResult(RESULT_OK, it);
            }
        }
        // Reached by every branch except mode 0 and the from_page 4 trim launch, both of which
        // return earlier.
        finish();
    }

    private void dealMaterialSelected(MediaData mediaData) {
        // Single mode, or an empty list, replaces the whole selection; otherwise the tap is
        // matched by id to add or remove one entry of the multi-selection.
        if (mSelectedType == 1 || mSelectedMaterialList.size() == 0) {
            boolean isSelectAgain = false;
            // Checked before clear() wipes the previous entry; tapping the item already held only
            // empties the selection.
            if (mSelectedMaterialList.size() > 0 && mSelectedMaterialList.get(0).getId() == mediaData.getId()) {
                //记录下点击的是当前选中的数据
                isSelectAgain = true;
            }
            mSelectedMaterialList.clear();
            if (mSelectedType == 1) {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    // The incoming mediaData carries the single MediaTagBean of the tab that was
                    // tapped, while stored copies carry the per-tab array, hence the different
                    // casts here and below.
                    int nowTag = ((MediaTagBean) (mediaData.getTag())).getType();
                    int fTag = ((MaterialSelectFragment) mFragmentList.get(i)).getType();
                    // Tabs of another type are told to drop their current highlight, so only the
                    // tapped tab keeps one.
                    if (nowTag != fTag) {
                        ((MaterialSelectFragment) mFragmentList.get(i)).unselectCurrent();
                    }
                }
            }

            if (!isSelectAgain) { //不是重新选择当前数据，就添加进来
                MediaData selectedMaterial = getMaterialWidthTag(mediaData);
                mSelectedMaterialList.add(selectedMaterial);
                updateSelectedNumber(0, selectedMaterial, false);
            }


        } else {
            int currentType = ((MediaTagBean) mediaData.getTag()).getType();
            for (int i = 0; i < mSelectedMaterialList.size(); i++) {

                MediaData mediaData1 = mSelectedMaterialList.get(i);
                if (mediaData1.getId() == mediaData.getId()) {
                    mediaData1.setState(mediaData.isState());
                    if (!mediaData1.isState()) {
                        //取消选择
                        MediaTagBean[] tags = (MediaTagBean[]) mediaData1.getTag();
                        for (int j = 0; j < mFragmentList.size(); j++) {

                            MediaTagBean tag = tags[j];
                            if (tag.getType() != currentType) {
                                ((MaterialSelectFragment) mFragmentList.get(j)).dealSelectedState(tag.getIndex(), false);
                            }
                        }
                        // Removal shifts later entries down, so numbering restarts at i: removing
                        // index 1 of three makes the former third item show 2.
                        mSelectedMaterialList.remove(i);
                        updateSelectedNumber(i, mediaData1, true);
                        return;
                    }
                }
            }
            MediaData selectedMaterial = getMaterialWidthTag(mediaData);
            mSelectedMaterialList.add(selectedMaterial);
            // The new entry goes last, so only its own number is pushed, e.g. a fourth pick shows
            // 4.
            updateSelectedNumber(mSelectedMaterialList.size() - 1, selectedMaterial, false);
        }
    }

    /**
     * 从 startIndex 开始刷新各页签中选中项的序号
     */
    private void updateSelectedNumber(int startIndex, MediaData currentData, boolean selectTag) {
        // Pushes number k+1 for each position k from startIndex to every tab, at that item's index
        // in the tab. With selectTag false the tags of currentData are reused for every k, which
        // matches the add cases where the loop covers just the one new entry; with selectTag true
        // each entry's own tags are read, as renumbering after removal needs.
        MediaTagBean[] tags = (MediaTagBean[]) currentData.getTag();
        for (int k = startIndex; k < mSelectedMaterialList.size(); k++) {
            if (selectTag) {
                tags = (MediaTagBean[]) mSelectedMaterialList.get(k).getTag();
            }
            for (int j = 0; j < mFragmentList.size(); j++) {
                MediaTagBean tag = tags[j];

                ((MaterialSelectFragment) mFragmentList.get(j)).updateSelectedNumber(tag.getIndex(), k + 1);
            }
        }

    }

    private void updateSelectedTrim(MediaData currentData) {
        // Each tab receives currentData's trim range at the index its tag gives for currentData;
        // the outer loop repeats these same calls once per selected entry.
        MediaTagBean[] tags = (MediaTagBean[]) currentData.getTag();
        for (int k = 0; k < mSelectedMaterialList.size(); k++) {
            for (int j = 0; j < mFragmentList.size(); j++) {
                MediaTagBean tag = tags[j];
                ((MaterialSelectFragment) mFragmentList.get(j)).updateSelectedTrim(tag.getIndex(), currentData.getTrimIn(), currentData.getTrimOut(), true);
            }
        }

    }


    /**
     * 复制媒体数据，并附上它在各页签中的标记
     */
    private MediaData getMaterialWidthTag(MediaData mediaData) {

        // Array position j matches mFragmentList position j. The tab that raised the event keeps
        // its own tag, and every other tab looks the item up by thumbnail path through
        // dealSelected; with no tag, all tabs are asked. The bounds checks cover the one-tab page,
        // where a type-2 tag is not stored and tab 0 is queried instead.
        MediaTagBean[] mediaTags = new MediaTagBean[mFragmentList.size()];
        MediaTagBean tag = (MediaTagBean) mediaData.getTag();
        if (tag == null) {
            mediaTags[0] = ((MaterialSelectFragment) mFragmentList.get(0)).dealSelected(mediaData.getThumbPath());
            if (mediaTags.length > 1)
                mediaTags[1] = ((MaterialSelectFragment) mFragmentList.get(1)).dealSelected(mediaData.getThumbPath());
            if (mediaTags.length > 2)
                mediaTags[2] = ((MaterialSelectFragment) mFragmentList.get(2)).dealSelected(mediaData.getThumbPath());
        } else {
            if (tag.getType() == 0) {
                mediaTags[0] = tag;
                if (mediaTags.length > 1)
                    mediaTags[1] = ((MaterialSelectFragment) mFragmentList.get(1)).dealSelected(mediaData.getThumbPath());
                if (mediaTags.length > 2)
                    mediaTags[2] = ((MaterialSelectFragment) mFragmentList.get(2)).dealSelected(mediaData.getThumbPath());
            } else if (tag.getType() == 1) {
                if (mediaTags.length > 1) {
                    mediaTags[1] = tag;
                }
                mediaTags[0] = ((MaterialSelectFragment) mFragmentList.get(0)).dealSelected(mediaData.getThumbPath());
                if (mediaTags.length > 2) {
                    mediaTags[2] = ((MaterialSelectFragment) mFragmentList.get(2)).dealSelected(mediaData.getThumbPath());
                }
            } else if (tag.getType() == 2) {
                if (mediaTags.length > 2) {
                    mediaTags[2] = tag;
                }
                mediaTags[0] = ((MaterialSelectFragment) mFragmentList.get(0)).dealSelected(mediaData.getThumbPath());
                if (mediaTags.length > 1) {
                    mediaTags[1] = ((MaterialSelectFragment) mFragmentList.get(1)).dealSelected(mediaData.getThumbPath());
                }
            }
        }
        // The array is set on the object returned by copy(), while the incoming mediaData keeps
        // its single tag.
        MediaData newData = mediaData.copy();
        newData.setTag(mediaTags);
        return newData;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // A missing in_trim means 0 and a missing out_trim means the selected item's
                // duration, so an untouched range spans the whole item.
                long inTrimTime = data.getLongExtra("in_trim", 0);
                long outTrimTime = data.getLongExtra("out_trim", mSelectedMaterialList.get(0).getDuration());
                Intent it = new Intent();
                it.putExtra("bundle.data", mSelectedMaterialList.get(0));
                it.putExtra("in_trim", inTrimTime);
                it.putExtra("out_trim", outTrimTime);
                setResult(RESULT_OK, it);
                finish();
            }
        } else if (requestCode == 12) {
            // Request 12 names a fragment type and a position; only tabs of that type force the
            // item selected and take the trim, with -1 for any trim extra that is absent.
            if (data == null) {
                return;
            }
            long inTrimTime = data.getLongExtra("in_trim", -1);
            long outTrimTime = data.getLongExtra("out_trim", -1);
            Log.i(TAG, "onActivityResult: imTrim:" + inTrimTime + " outTrim:" + outTrimTime);
            int fragmentTag = data.getIntExtra("fragment.tag", 0);
            int position = data.getIntExtra("media_position", 0);
            for (int i = 0; i < mFragmentList.size(); i++) {
                int fTag = ((MaterialSelectFragment) mFragmentList.get(i)).getType();
                if (fragmentTag == fTag) {
                    ((MaterialSelectFragment) mFragmentList.get(i)).dealMustSelect(position);
                    ((MaterialSelectFragment) mFragmentList.get(i)).updateSelectedTrim(position, inTrimTime, outTrimTime, false);
                }
            }
        }
    }
}
