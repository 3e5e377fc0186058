package com.pelnedex.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sdk.business.databinding.ActivityMaterialSingleSelectBinding;
import com.sdk.meishesdk.bean.MediaData;

/**
 * Picks one media item of the type given as "media.type" (1 videos, 2 photos, else both) and returns
 * it as "bundle.data". The deep editor opens it (request 2) to take the sound of a video.
 */
public class MaterialSingleSelectActivity extends AppCompatActivity {
    private ActivityMaterialSingleSelectBinding mBinding;
    private MediaData mSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMaterialSingleSelectBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        int mediaType = getIntent().getIntExtra("media.type", 0);
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvNext.setOnClickListener(v -> {
            if (mSelected == null) return;
            setResult(RESULT_OK, new Intent().putExtra("bundle.data", mSelected));
            finish();
        });
        if (savedInstanceState == null) {
            MaterialSelectFragment fragment = MaterialSelectFragment.create(mediaType, 1, 0,
                    new MaterialSelectFragment.MediaChangeListener() {
                        @Override
                        public void onMediaChange(MediaData mediaData) {
                            mSelected = mediaData.isState() ? mediaData.copy().setTag(null) : null;
                            mBinding.tvNext.setVisibility(mSelected == null ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onMediaTrimChange(MediaData mediaData) {
                            if (mSelected != null && mSelected.getId() == mediaData.getId()) {
                                mSelected.setTrimIn(mediaData.getTrimIn());
                                mSelected.setTrimOut(mediaData.getTrimOut());
                            }
                        }
                    });
            getSupportFragmentManager().beginTransaction().add(mBinding.flFragmentContainer.getId(), fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // after a preview the previewed item is picked, with its trim
        if (requestCode == MaterialSelectFragment.PREVIEW_REQUEST_CODE && data != null) {
            for (androidx.fragment.app.Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof MaterialSelectFragment) {
                    int position = data.getIntExtra("media_position", 0);
                    ((MaterialSelectFragment) f).dealMustSelect(position);
                    ((MaterialSelectFragment) f).updateSelectedTrim(position, data.getLongExtra("in_trim", -1),
                            data.getLongExtra("out_trim", -1), false);
                }
            }
        }
    }
}
