/*
 * A bottom panel that shows either a plain child view or a fragment inside itself. showView and
 * dismissView add and clear child views with enter and exit animations and track the latest one in
 * mShowView. showFragment and showReplaceFragment put a fragment into this container's id through
 * the given FragmentManager and record it in mShowFragment. The container needs an id, since every
 * transaction targets getId().
 */
package com.galrarel.meishe.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrarel.meishe.base.model.IBaseView;
import com.galrarel.meishe.base.model.NvsError;
import com.sdk.business.R;

public class BottomContainer extends FrameLayout implements IBaseView {

    private Fragment mShowFragment;

    //直接显示的View
    private View mShowView;

    public BottomContainer(@NonNull Context context) {
        this(context, null);
    }

    public BottomContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BottomContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener is set on this container, so v is the container and this returns
                // true, consuming touches that no child handled so they don't reach views behind
                // the panel.
                return v.getId() == getId();
            }
        });
    }

    /**
     * 显示View
     * @param view
     */
    public void showView(View view){
        //设置进场动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_enter);
        // setAnimation only schedules the animation; it runs when the container next draws after
        // becoming visible.
        setAnimation(animation);
        this.setVisibility(VISIBLE);
        mShowView = view;
        // Earlier children stay, so calling showView twice stacks both views while mShowView keeps
        // only the newest.
        addView(view);
    }

    /**
     * 隐藏View
     */
    public void dismissView(){
        //设置退场动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_exit);
        setAnimation(animation);
        this.setVisibility(INVISIBLE);
        // Removes every child, including any view a fragment placed in this container.
        removeAllViews();
        mShowView = null;
    }

    //返回显示出来的View
    public View getShowView(){
        return mShowView;
    }

    /**
     * 显示并replace一个新的Fragment
     * @param fragment
     * @param parentFragmentManager
     */
    public void showReplaceFragment(Fragment fragment, FragmentManager parentFragmentManager) {
        this.setVisibility(VISIBLE);
        mShowFragment = fragment;
        FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
        // replace removes fragments previously added to this container id before adding the new
        // one.
        fragmentTransaction.replace(getId(), fragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment, FragmentManager parentFragmentManager) {
        this.setVisibility(VISIBLE);
        mShowFragment = fragment;
        FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();

        // Adding an already added fragment would throw, so a fragment that is already added is
        // only shown again.
        if(!fragment.isAdded()){
            fragmentTransaction.add(getId(), fragment);
        }
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void dismissFragment() {
        // The fragment stays added to the FragmentManager; only the container is hidden and the
        // field cleared.
        this.setVisibility(INVISIBLE);
        mShowFragment = null;
    }

    public Fragment getShowFragment() {
        return mShowFragment;
    }

    /**
     * The IBaseView callbacks have empty bodies here.
     */
    @Override
    public void onShowDialog() {

    }

    @Override
    public void onDismissDialog() {

    }

    @Override
    public void onError(NvsError error) {

    }
}
