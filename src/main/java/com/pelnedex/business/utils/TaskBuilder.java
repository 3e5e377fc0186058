/*
 * Links ExportTask nodes in the order added, each after the one before it, and build returns the
 * first node, where execution starts; an empty builder returns null.
 */
package com.pelnedex.business.utils;

public class TaskBuilder {
    private ExportTask mCurrentNode;
    private ExportTask mFirstNode;


    public TaskBuilder addTask(ExportTask nextNode) {
        if (mFirstNode == null) {
            mFirstNode = nextNode;
        }
        if (mCurrentNode != null) {
            mCurrentNode.setNextTask(nextNode);
        }
        mCurrentNode = nextNode;
        return this;
    }

    public ExportTask build() {
        return mFirstNode;
    }
}
