/*
 * Shows an error page whose content comes from an ErrorPageModel. The page is chosen by the
 * integer "ErrorType" extra of the launching intent, and the model is bound to the tvu_error_page
 * layout through data binding.
 */
package com.bytedance.live.sdk.player.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuErrorPageBinding;
import com.bytedance.live.sdk.player.model.ErrorPageModel;

public class ErrorPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int errorType = intent.getIntExtra("ErrorType", 0);

        TvuErrorPageBinding binding = DataBindingUtil.setContentView(this, R.layout.tvu_error_page);
        // The extra is used as an ordinal into ErrorType.values(), so a missing extra gives 0, the
        // first constant, and a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        binding.setErrorModel(new ErrorPageModel(getBaseContext(), ErrorPageModel.ErrorType.values()[errorType]));
    }

}
