/*
 * Holds a list of consultation entries, each a subject, id and content string, and is returned by
 * ImChatService.getCustomerQuestion inside ApiResult. It implements Parcelable through a CREATOR
 * that calls the protected Parcel constructor.
 */
package com.taldetor.yjk.yunxin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerQuestionModel implements Parcelable {
  /**
   * Null until setList is called; getList returns the stored reference directly.
   */
  private List<ListBean> list;

  protected CustomerQuestionModel(Parcel in) {
  }

  public static final Creator<CustomerQuestionModel> CREATOR = new Creator<CustomerQuestionModel>() {
    @Override
    public CustomerQuestionModel createFromParcel(Parcel in) {
      return new CustomerQuestionModel(in);
    }

    @Override
    public CustomerQuestionModel[] newArray(int size) {
      // newArray only allocates; every slot starts null.
      return new CustomerQuestionModel[size];
    }
  };

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

  }

  public static class ListBean{

    private String nlgSubject;
    private String nlgId;
    private String nlgContent;

    public String getNlgSubject() {
      return nlgSubject;
    }

    public void setNlgSubject(String nlgSubject) {
      this.nlgSubject = nlgSubject;
    }

    public String getNlgId() {
      return nlgId;
    }

    public void setNlgId(String nlgId) {
      this.nlgId = nlgId;
    }

    public String getNlgContent() {
      return nlgContent;
    }

    public void setNlgContent(String nlgContent) {
      this.nlgContent = nlgContent;
    }
  }
}
