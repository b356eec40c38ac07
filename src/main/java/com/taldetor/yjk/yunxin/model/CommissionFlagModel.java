/*
 * Plain data holder for two integer commission settings and a banner URL, read and written only
 * through its getters and setters.
 */
package com.taldetor.yjk.yunxin.model;

public class CommissionFlagModel {
  /**
   * Int fields default to 0 when never set, so an unset flag reads the same as an explicit 0.
   */
  private int commissionFlag;
  private int commissionReturnSwitch;
  private String commissionBannerUrl;

  public int getCommissionFlag() {
    return commissionFlag;
  }

  public void setCommissionFlag(int commissionFlag) {
    this.commissionFlag = commissionFlag;
  }

  public int getCommissionReturnSwitch() {
    return commissionReturnSwitch;
  }

  public void setCommissionReturnSwitch(int commissionReturnSwitch) {
    this.commissionReturnSwitch = commissionReturnSwitch;
  }

  public String getCommissionBannerUrl() {
    return commissionBannerUrl;
  }

  public void setCommissionBannerUrl(String commissionBannerUrl) {
    this.commissionBannerUrl = commissionBannerUrl;
  }
}
