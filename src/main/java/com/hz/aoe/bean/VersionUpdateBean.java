/*
 * Version update info: a version name string, an int version code, a force flag, a remark and a
 * link URL. The class has no comparison logic of its own.
 */
package com.hz.aoe.bean;

public class VersionUpdateBean {
    private String Version;
    /**
     * Because the code is an int, two codes compare numerically (10 > 9), whereas Version strings
     * compared as text would put "10" before "9".
     */
    private int VersionCode;
    private boolean IsForce;
    private String Remark;
    private String LinkUrl;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public boolean isIsForce() {
        return IsForce;
    }

    public void setIsForce(boolean isForce) {
        IsForce = isForce;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }
}
