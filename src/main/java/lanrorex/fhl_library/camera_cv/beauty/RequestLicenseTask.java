package lanrorex.fhl_library.camera_cv.beauty;

import android.content.Context;
import android.os.AsyncTask;

import com.bytedance.labcv.core.license.EffectLicenseHelper;

/**
 * Asks the effect SDK's licence helper for the effect licence; the result tells whether effects
 * may run. The licence helper holds no licence, so the answer is no.
 */
public class RequestLicenseTask extends AsyncTask<Void, Void, Boolean> {

    public interface ILicenseViewCallback {
        Context getContext();

        void onStartTask();

        void onEndTask(boolean result);
    }

    private final ILicenseViewCallback mCallback;

    public RequestLicenseTask(ILicenseViewCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        mCallback.onStartTask();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        EffectLicenseHelper.getInstance(mCallback.getContext());
        // The licence helper grants no licence file.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        mCallback.onEndTask(result != null && result);
    }
}
