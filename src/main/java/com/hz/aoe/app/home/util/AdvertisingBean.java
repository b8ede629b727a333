/*
 * Holds one advertising record as plain fields, each with a getter and setter and no checks or
 * logic. Until they are set, the int fields read 0, the strings null and IsEnabled false.
 */
package com.hz.aoe.app.home.util;

public class AdvertisingBean {

  /**
   * Field names start with capitals and are used unchanged in the accessor names.
   */
  private int Id;
  private String Title;
  private int AdType;
  private int JumpType;
  private String JumpValue;
  private String ImageUrl;
  private String Remark;
  private boolean IsEnabled;
  private String VipName;

  public int getId() {
    return Id;
  }

  public void setId(int Id) {
    this.Id = Id;
  }

  public String getTitle() {
    return Title;
  }

  public void setTitle(String Title) {
    this.Title = Title;
  }

  public int getAdType() {
    return AdType;
  }

  public void setAdType(int AdType) {
    this.AdType = AdType;
  }

  public int getJumpType() {
    return JumpType;
  }

  public void setJumpType(int JumpType) {
    this.JumpType = JumpType;
  }

  public String getJumpValue() {
    return JumpValue;
  }

  public void setJumpValue(String JumpValue) {
    this.JumpValue = JumpValue;
  }

  public String getImageUrl() {
    return ImageUrl;
  }

  public void setImageUrl(String ImageUrl) {
    this.ImageUrl = ImageUrl;
  }

  public String getRemark() {
    return Remark;
  }

  public void setRemark(String Remark) {
    this.Remark = Remark;
  }

  /**
   * The boolean getter is the is prefix joined to the field name IsEnabled, which gives
   * isIsEnabled rather than getIsEnabled.
   */
  public boolean isIsEnabled() {
    return IsEnabled;
  }

  public void setIsEnabled(boolean IsEnabled) {
    this.IsEnabled = IsEnabled;
  }

  public String getVipName() {
    return VipName;
  }

  public void setVipName(String VipName) {
    this.VipName = VipName;
  }
}
