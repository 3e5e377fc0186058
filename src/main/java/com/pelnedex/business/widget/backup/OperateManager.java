package com.pelnedex.business.widget.backup;

import com.pelnedex.business.bean.backup.OperateData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Undo and redo of the deep editor: each saved operation is a snapshot of the timeline. The top
 * of the undo stack is the state now shown; undo moves it to the redo stack and gives back the
 * state before it (the first snapshot itself cannot be undone); redo moves it back. A new
 * operation clears the redo stack. The listener hears whether each stack is empty.
 */
public class OperateManager {
    private static volatile OperateManager sInstance;
    private final Deque<OperateData> mCancelStack = new ArrayDeque<>();
    private final Deque<OperateData> mRecoverStack = new ArrayDeque<>();
    private boolean mHaveOperate = false;
    private OnOperateStateListener mListener;
    private java.io.File mOperateDir;

    private OperateManager() {
    }

    public static OperateManager getInstance() {
        if (sInstance == null) {
            synchronized (OperateManager.class) {
                if (sInstance == null) {
                    sInstance = new OperateManager();
                }
            }
        }
        return sInstance;
    }

    public void setOnOperateStateListener(OnOperateStateListener listener) {
        mListener = listener;
    }

    public OperateData createOperatorData(String id, String tag, String data) {
        OperateData operateData = new OperateData(tag);
        operateData.setId(id);
        operateData.setOperateData(data);
        return operateData;
    }

    /**
     * An operation holding the timeline's state as its draft JSON.
     */
    public OperateData createOperatorData(String id, String tag, com.sdk.meishesdk.bean.MeicamTimeline timeline) {
        return createOperatorData(id, tag, timeline == null ? null : com.sdk.aftvideosdk.adapter.AftGsonContext.getInstance().toJson(timeline.parseToLocalData()));
    }

    /**
     * Starts the operations of draft projectId: empty stacks, saved in the app's folder of that
     * draft.
     */
    public void initData(android.content.Context context, String projectId) {
        clear();
        mOperateDir = new java.io.File(context.getFilesDir(), "operate/" + projectId);
    }

    public void deleteAllDataByProjectId(android.content.Context context, String projectId) {
        com.sdk.common.utils.FileUtils.delete(new java.io.File(context.getFilesDir(), "operate/" + projectId));
    }

    /**
     * Reads the saved operations of draft projectId back, in their order; the last is the state
     * now shown.
     */
    public void getDataFromDB(android.content.Context context, String projectId) {
        clear();
        java.io.File[] files = new java.io.File(context.getFilesDir(), "operate/" + projectId).listFiles();
        if (files == null) {
            return;
        }
        java.util.Arrays.sort(files, (a, b) -> Integer.compare(sortOf(a), sortOf(b)));
        for (java.io.File file : files) {
            String data = com.sdk.common.utils.FileIOUtils.readFile2String(file);
            OperateData operateData = new OperateData(file.getName());
            operateData.setId(file.getName());
            operateData.setSort(sortOf(file));
            operateData.setOperateData(data == null ? null : data.trim());
            mCancelStack.push(operateData);
        }
        notifyState();
    }

    private static int sortOf(java.io.File file) {
        try {
            return Integer.parseInt(file.getName().replace(".op", ""));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** Forgets the operations and the listener (the editor closes). */
    public void destroy() {
        mListener = null;
        clear();
        mOperateDir = null;
    }

    public void addOperate(OperateData operateData) {
        if (!mCancelStack.isEmpty()) {
            mHaveOperate = true;
        }
        mCancelStack.push(operateData);
        mRecoverStack.clear();
        notifyState();
    }

    public OperateData getNowOperator() {
        return mCancelStack.peek();
    }

    /** The state before the current one, or null when only the first snapshot is left. */
    public OperateData cancelOperate() {
        if (mCancelStack.size() <= 1) {
            return null;
        }
        mRecoverStack.push(mCancelStack.pop());
        notifyState();
        return mCancelStack.peek();
    }

    /** The state undone last, or null when nothing was undone. */
    public OperateData recoverOperate() {
        if (mRecoverStack.isEmpty()) {
            return null;
        }
        OperateData operateData = mRecoverStack.pop();
        mCancelStack.push(operateData);
        notifyState();
        return operateData;
    }

    /** Whether an operation was saved after the draft's first snapshot. */
    public boolean haveOperate() {
        return mHaveOperate;
    }

    /** Numbers the operations of the current draft in order and saves each to its file. */
    public void addNewOperatorToDB() {
        List<OperateData> operates = new ArrayList<>(mCancelStack);
        for (int i = 0; i < operates.size(); i++) {
            OperateData operateData = operates.get(operates.size() - 1 - i);
            operateData.setSort(i);
            if (mOperateDir != null) {
                operateData.setOperateFilePath(new java.io.File(mOperateDir, i + ".op").getAbsolutePath());
            }
            operateData.save();
        }
        java.io.File[] files = mOperateDir == null ? null : mOperateDir.listFiles();
        if (files != null) {
            for (java.io.File file : files) {
                int sort = sortOf(file);
                if (sort >= operates.size() && sort != Integer.MAX_VALUE) {
                    file.delete();
                }
            }
        }
    }

    /** Forgets every operation, for the next draft. */
    public void clear() {
        mCancelStack.clear();
        mRecoverStack.clear();
        mHaveOperate = false;
        notifyState();
    }

    private void notifyState() {
        if (mListener != null) {
            mListener.onOperatorDataListener(mCancelStack.size() <= 1, mRecoverStack.isEmpty());
        }
    }

    public interface OnOperateStateListener {
        void onOperatorDataListener(boolean isCancelStackEmpty, boolean isRecoverStackEmpty);
    }
}
