/*
 * Holds the payment setup: a remark, a list of PayBean options, a Video entry typed as
 * TasksConfigBean.TaskInfo, a list of preset strings and a separate list of PresetPayBean objects.
 * Apart from getRemark, each accessor reads or writes its field directly.
 */
package com.hz.aoe.bean;

import java.util.List;

public class PayTypesBean {


    private String Remark;
    private List<PayBean> List;
    private TasksConfigBean.TaskInfo Video;
    /**
     * PresetPay and presetPayBeans are two separate fields. Nothing in this class fills either one
     * from the other, so each must be set on its own.
     */
    private List<String> PresetPay;

    private List<PresetPayBean> presetPayBeans;

    public List<PresetPayBean> getPresetPayBeans() {
        return presetPayBeans;
    }

    public void setPresetPayBeans(List<PresetPayBean> presetPayBeans) {
        this.presetPayBeans = presetPayBeans;
    }

    public void setList(List<PayBean> list) {
        List = list;
    }

    public List<PayBean> getList() {
        return List;
    }

    public TasksConfigBean.TaskInfo getVideo() {
        return Video;
    }

    public void setVideo(TasksConfigBean.TaskInfo video) {
        Video = video;
    }


    public String getRemark() {
        // A null remark is returned as an empty string, so callers can call String methods on the
        // result without a null check. A remark that was set to an empty string looks the same
        // from outside.
        if (Remark == null) {
            return "";
        }
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<String> getPresetPay() {
        return PresetPay;
    }

    public void setPresetPay(List<String> presetPay) {
        PresetPay = presetPay;
    }
}
