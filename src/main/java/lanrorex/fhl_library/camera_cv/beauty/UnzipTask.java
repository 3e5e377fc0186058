package lanrorex.fhl_library.camera_cv.beauty;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the effect resources shipped in the assets ("&lt;name&gt;.zip") into the app's files,
 * once; the result tells whether they are in place.
 */
public class UnzipTask extends AsyncTask<String, Void, Boolean> {

    public interface IUnzipViewCallback {
        Context getContext();

        void onStartTask();

        void onEndTask(boolean result);
    }

    private final IUnzipViewCallback mCallback;

    public UnzipTask(IUnzipViewCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        mCallback.onStartTask();
    }

    @Override
    protected Boolean doInBackground(String... names) {
        Context context = mCallback.getContext();
        if (context == null || names == null || names.length == 0) {
            return false;
        }
        File target = new File(context.getExternalFilesDir(null), names[0]);
        if (target.isDirectory() && target.list() != null && target.list().length > 0) {
            return true;
        }
        try (InputStream in = context.getAssets().open(names[0] + ".zip");
             ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(target.getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        fos.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            deleteRecursively(target);
            return false;
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        mCallback.onEndTask(result != null && result);
    }
}
