/*
 * Shows a bottom-sheet wheel picker over a list of BaseBean items and reports the user's choice
 * through an onEventListener. The constructor inflates the sheet and wires its buttons once.
 * setData supplies the list, setSelectItem moves the wheel, and show fills the title, the optional
 * prefix and the search hint before displaying the sheet. The wheel adapter and the confirm button
 * both read the shared mList field, so onEnter can fire only after setData has given it a
 * non-empty list.
 */
package com.pelnedex.business;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sdk.business.R;
import com.sdk.common.bean.BaseBean;
import com.sdk.common.widget.wheel.WheelAdapter;
import com.sdk.common.widget.wheel.view.WheelView;

import java.util.ArrayList;

public class CommonChooseHelper {
    private static final String TAG = "CommonChooseHelper";
    final WheelView wheelView;
    private Button btnCancel;
    private Button btnEnsure;
    private TextView tvSearch;
    private TextView tvPre;
    private TextView tvTitle;
    ArrayList<BaseBean> mList;
    private final Activity context;
    private final BottomSheetDialog dialog;
    /**
     * Optional; while it is unset, every button only closes the sheet and no callback runs.
     */
    private onEventListener mListener;

    public interface onEventListener {

        void onCancel();

        void onEnter(BaseBean baseBean);

        void onSearch();
    }

    public CommonChooseHelper(Activity context) {
        this.context = context;
        dialog = new BottomSheetDialog(context, R.style.cut2_BottomSheetDialog);
        // Dragging and back/outside cancellation are turned off, so the sheet closes only through
        // the search, cancel and confirm handlers below.
        dialog.getBehavior().setDraggable(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_choose_item);
        tvSearch = dialog.findViewById(R.id.tvSearch);
        tvPre = dialog.findViewById(R.id.tvPre);
        tvTitle = dialog.findViewById(R.id.tvTitle);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        btnEnsure = dialog.findViewById(R.id.btnSure);
        wheelView = dialog.findViewById(R.id.wheelView);
        // Fails fast if the layout has no wheel, because every later method dereferences
        // wheelView.
        if (wheelView == null) {
            throw new AssertionError();
        }
        wheelView.setCyclic(false);

        wheelView.setTextColorCenter(Color.WHITE);
        wheelView.setTextSize(20f);
        wheelView.setOnItemSelectedListener(index -> Log.i(TAG, "CommonChooseHelper: currentIndex:" + index));
        tvSearch.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onSearch();
            dialog.dismiss();
            dialog.cancel();
        });
        btnCancel.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onCancel();
            dialog.dismiss();
            dialog.cancel();

        });
        // Confirm maps the wheel position straight into mList, e.g. wheel at 2 with three items
        // sends mList.get(2) to onEnter; a null or empty list reports onCancel instead.
        btnEnsure.setOnClickListener(view -> {
            Log.i(TAG, "CommonChooseHelper: weel index:" + wheelView.getSelectedItem());
            if (mListener != null) {
                if (mList != null && !mList.isEmpty())
                    mListener.onEnter(mList.get(wheelView.getSelectedItem()));
                else
                    mListener.onCancel();
            }
            dialog.dismiss();

        });
    }

    public void setListener(onEventListener listener) {
        this.mListener = listener;
    }

    public void setData(ArrayList<BaseBean> list) {
        mList = list;
        // A new adapter is created on each call, and it reads the mList field rather than the
        // argument, so its counts and items follow whatever list the field holds.
        wheelView.setAdapter(new WheelAdapter<BaseBean>() {
            @Override
            public int getItemsCount() {
                return mList.size();
            }

            @Override
            public BaseBean getItem(int index) {
                return mList.get(index);
            }

            @Override
            public int indexOf(BaseBean o) {
                return mList.indexOf(o);
            }
        });
    }

    private void setPreContent(String preContent, String title, String searchHint) {
        tvTitle.setText(title);
        // An empty or null prefix sets the prefix view to GONE so it takes no space.
        if (!TextUtils.isEmpty(preContent)) {
            tvPre.setText(preContent);
            tvPre.setVisibility(View.VISIBLE);
        } else {
            tvPre.setVisibility(View.GONE);
        }
        tvSearch.setHint(searchHint);
    }

    public void show(String preContent, String title, String searchHint) {
        setPreContent(preContent, title, searchHint);
        dialog.show();
    }


    public void setSelectItem(int index) {
        wheelView.setCurrentItem(index);
    }
}
