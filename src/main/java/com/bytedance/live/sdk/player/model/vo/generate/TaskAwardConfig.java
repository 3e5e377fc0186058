/*
 * Holds one task award's id, status, text, icon, rule list and start and end times in a mutable
 * bean whose accessors store and return values unchanged.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import java.util.List;

public class TaskAwardConfig {

    /**
     * TaskAwardId is a String, unlike the int ids in the neighbouring classes, so compare it with
     * equals rather than ==.
     */
    private String TaskAwardId;
    private int TaskAwardStatus;
    private String TaskAwardInstructions;
    private String TaskAwardIcon;
    /**
     * TaskAwardRule keeps the list reference given to its setter; nothing copies it, so later
     * changes to that list show through getTaskAwardRule.
     */
    private List<String> TaskAwardRule;
    /**
     * Start and end times are separate ints, with no check that the start comes first.
     */
    private int TaskAwardStartTime;
    private int TaskAwardEndTime;
    private int IsInitIcon;

    public void setTaskAwardId(String TaskAwardId) {
        this.TaskAwardId = TaskAwardId;
    }

    public String getTaskAwardId() {
        return TaskAwardId;
    }

    public void setTaskAwardStatus(int TaskAwardStatus) {
        this.TaskAwardStatus = TaskAwardStatus;
    }

    public int getTaskAwardStatus() {
        return TaskAwardStatus;
    }

    public void setTaskAwardInstructions(String TaskAwardInstructions) {
        this.TaskAwardInstructions = TaskAwardInstructions;
    }

    public String getTaskAwardInstructions() {
        return TaskAwardInstructions;
    }

    public void setTaskAwardIcon(String TaskAwardIcon) {
        this.TaskAwardIcon = TaskAwardIcon;
    }

    public String getTaskAwardIcon() {
        return TaskAwardIcon;
    }

    public void setTaskAwardRule(List<String> TaskAwardRule) {
        this.TaskAwardRule = TaskAwardRule;
    }

    public List<String> getTaskAwardRule() {
        return TaskAwardRule;
    }

    public void setTaskAwardStartTime(int TaskAwardStartTime) {
        this.TaskAwardStartTime = TaskAwardStartTime;
    }

    public int getTaskAwardStartTime() {
        return TaskAwardStartTime;
    }

    public void setTaskAwardEndTime(int TaskAwardEndTime) {
        this.TaskAwardEndTime = TaskAwardEndTime;
    }

    public int getTaskAwardEndTime() {
        return TaskAwardEndTime;
    }

    public void setIsInitIcon(int IsInitIcon) {
        this.IsInitIcon = IsInitIcon;
    }

    public int getIsInitIcon() {
        return IsInitIcon;
    }
}
