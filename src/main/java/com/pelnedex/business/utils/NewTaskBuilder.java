/*
 * Keeps NewExportTask nodes as a singly linked list through their nextChain fields and edits it
 * while tasks may be walking it. Each edit pauses the whole chain from the head, relinks nodes,
 * then resumes from the head, which clears isPause on every node still linked, including pauses
 * set before the edit. executeOrSkip, resume and stop just forward to the head node.
 */
package com.pelnedex.business.utils;

import android.util.Log;

import java.util.ArrayList;

public class NewTaskBuilder {
    private static final String TAG = "NewTaskBuilder";
    /**
     * Scratch cursor for addTask's walk to the tail; it holds no state between calls.
     */
    private NewExportTask mCurrentNode;
    private NewExportTask mFirstNode;

    public NewTaskBuilder addTask(NewExportTask nextNode) {
        if (mFirstNode != null) {
            mFirstNode.pause();
        }
        if (mFirstNode == null) {
            mFirstNode = nextNode;
        } else {
            mCurrentNode = mFirstNode;
            while (mCurrentNode.nextChain != null) {
                mCurrentNode = mCurrentNode.nextChain;
            }
            // Whatever nextNode already links to is appended with it; a node already in the list
            // would form a cycle that pause and resume recurse around forever.
            mCurrentNode.nextChain = nextNode;
        }
        if (mFirstNode != null) {
            mFirstNode.resume();
        }
        return this;
    }

    /**
     * 移除任务链中id相同的task
     */
    public void removeTask(String id, boolean isNeedCancel) {
        Log.i(TAG, "NewExportTask removeTask: id:" + id);
        if (mFirstNode == null) {
            return;
        }
        if (isNeedCancel) {
            mFirstNode.cancel();
        }
        // Only the nodes still linked after the edit get resumed, so the removed node keeps
        // isPause set.
        mFirstNode.pause();
        NewExportTask preNode = null;
        NewExportTask nowNode = mFirstNode;
        while (nowNode != null) {
            if (nowNode.getId().equals(id)) {
                if (nowNode == mFirstNode) {
                    mFirstNode = nowNode.nextChain;
                    nowNode.nextChain = null;
                } else {
                    NewExportTask originNode = nowNode;
                    nowNode = nowNode.nextChain;
                    originNode.nextChain = null;
                    Log.i(TAG, "NewExportTask removeTask: preNode:" + preNode);
                    if (preNode != null) {
                        preNode.nextChain = nowNode;
                    }
                }
                // Only the first node with a matching id is removed; with duplicate ids, later
                // calls remove the rest.
                break;
            } else {
                preNode = nowNode;
                nowNode = nowNode.nextChain;
            }
        }

        if (mFirstNode != null) {
            mFirstNode.resume();
        }
    }

    /**
     * 移除任务链中id相同的task，不取消任务
     */
    public void removeTask(String id) {
        removeTask(id, false);
    }

    public void removeAllTask() {
        NewTaskBuilder builder = this;
        // Ids are listed before any removal, so the loop walks a fixed copy; each call cancels the
        // head as it stands at that moment and unlinks one node.
        getTaskIdList().forEach(s -> builder.removeTask(s, true));
    }

    public void stop() {
        if (mFirstNode != null) {
            mFirstNode.stop();
        }
    }

    public void executeOrSkip() {
        if (mFirstNode != null) {
            mFirstNode.executeOrSkip();
        }
    }

    public void resume() {
        if (mFirstNode != null) {
            mFirstNode.resume();
        }
    }

    public ArrayList<String> getTaskIdList() {
        ArrayList<String> idList = new ArrayList<>();
        NewExportTask task = mFirstNode;
        while (task != null) {
            idList.add(task.getId());
            task = task.nextChain;
        }
        idList.forEach(s -> {
            Log.i(TAG, "getTaskIdList: id:" + s);
        });
        return idList;
    }
}
