/*
 * Data holder for one appraisal record: ids, type, level, result code, free-text content, several
 * string ratings and a creation time string. Every field is exposed by a getter and setter, and
 * isTrueHouse adds a derived check on houseTrueAndFalse.
 */
package com.taldetor.yjk.yunxin.model;

public class EvaluateResult {
  /**
   * Int fields start at 0 and String fields at null until their setters run, so 0 is also the
   * value of an unset id.
   */
  private int id;
  private int wxUserId;
  private int archiveId;
  private int archiveSource;
  private int atId;
  private int appraiseType;
  private String appraiseContent;
  private int adId;
  private int level;
  /**
   * Stored as a string; isTrueHouse below reads it as a flag.
   */
  private String houseTrueAndFalse;
  private String serveManner;
  private String profession;
  private String jobFigure;
  private int appraiseResult;
  /**
   * Kept as a raw string; nothing here parses or validates it.
   */
  private String createTime;
  /**
   * Typed as Object, so callers must check and cast whatever value was set.
   */
  private Object houseFakeOption;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getWxUserId() {
    return wxUserId;
  }

  public void setWxUserId(int wxUserId) {
    this.wxUserId = wxUserId;
  }

  public int getArchiveId() {
    return archiveId;
  }

  public void setArchiveId(int archiveId) {
    this.archiveId = archiveId;
  }

  public int getArchiveSource() {
    return archiveSource;
  }

  public void setArchiveSource(int archiveSource) {
    this.archiveSource = archiveSource;
  }

  public int getAtId() {
    return atId;
  }

  public void setAtId(int atId) {
    this.atId = atId;
  }

  public int getAppraiseType() {
    return appraiseType;
  }

  public void setAppraiseType(int appraiseType) {
    this.appraiseType = appraiseType;
  }

  public String getAppraiseContent() {
    return appraiseContent;
  }

  public void setAppraiseContent(String appraiseContent) {
    this.appraiseContent = appraiseContent;
  }

  public int getAdId() {
    return adId;
  }

  public void setAdId(int adId) {
    this.adId = adId;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public String getHouseTrueAndFalse() {
    return houseTrueAndFalse;
  }

  public void setHouseTrueAndFalse(String houseTrueAndFalse) {
    this.houseTrueAndFalse = houseTrueAndFalse;
  }

  /**
   * Compares the literal against the field, so a null houseTrueAndFalse returns false instead of
   * throwing; "1" returns true, while "0", "" or "true" return false.
   */
  public boolean isTrueHouse() {
    return "1".equalsIgnoreCase(houseTrueAndFalse);
  }

  public String getServeManner() {
    return serveManner;
  }

  public void setServeManner(String serveManner) {
    this.serveManner = serveManner;
  }

  public String getProfession() {
    return profession;
  }

  public void setProfession(String profession) {
    this.profession = profession;
  }

  public String getJobFigure() {
    return jobFigure;
  }

  public void setJobFigure(String jobFigure) {
    this.jobFigure = jobFigure;
  }

  public int getAppraiseResult() {
    return appraiseResult;
  }

  public void setAppraiseResult(int appraiseResult) {
    this.appraiseResult = appraiseResult;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public Object getHouseFakeOption() {
    return houseFakeOption;
  }

  public void setHouseFakeOption(Object houseFakeOption) {
    this.houseFakeOption = houseFakeOption;
  }
}
