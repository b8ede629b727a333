/*
 * Task configuration list: one List of TaskInfo entries. Each entry pairs display data (name,
 * image URL, remark) with an int task type, an int jump type plus a jump content string, a float
 * reward and a finished flag. Task types and jump kinds are bare ints with no constants here, so
 * their meaning lives in the code that reads them.
 */
package com.hz.aoe.bean;

import java.util.List;

public class TasksConfigBean {

    private List<TaskInfo> List;

    public void setList(List<TaskInfo> list) {
        this.List = list;
    }

    public List<TaskInfo> getList() {
        return List;
    }

    public static class TaskInfo {

        private String Name;
        private int TaskType;
        private int JumpType;
        private String JumpContent;
        private String ImgUrl;
        private String Remark;
        /**
         * Reward is a float, so decimal values are only approximated; 0.1f, for example, is stored
         * as about 0.100000001.
         */
        private float Reward;
        private boolean IsFinish;

        public void setName(String name) {
            this.Name = name;
        }

        public String getName() {
            return Name;
        }

        public void setTaskType(int taskType) {
            this.TaskType = taskType;
        }

        public int getTaskType() {
            return TaskType;
        }

        public void setJumpType(int jumpType) {
            this.JumpType = jumpType;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpContent(String jumpContent) {
            this.JumpContent = jumpContent;
        }

        public String getJumpContent() {
            return JumpContent;
        }

        public void setImgUrl(String imgUrl) {
            this.ImgUrl = imgUrl;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setRemark(String remark) {
            this.Remark = remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setReward(float reward) {
            this.Reward = reward;
        }

        public float getReward() {
            return Reward;
        }

        public void setIsFinish(boolean isFinish) {
            this.IsFinish = isFinish;
        }

        /**
         * This boolean accessor uses the get prefix, so the method to call is getIsFinish, not
         * isIsFinish.
         */
        public boolean getIsFinish() {
            return IsFinish;
        }
    }
}
