/*
 * Appends a fill-resize query to an image URL only when a stored preference flag is on and the URL
 * contains one of the domains from getCurrentLocate(); every other case returns the URL unchanged.
 */
package com.taldetor.yjk.util.glide;

import android.text.TextUtils;

import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.util.PrefUtils;

import java.util.List;

public class CustomImageSizeModelFutureStudio implements CustomImageSizeModel {
  private String baseImageUrl;//原始图片url

  public CustomImageSizeModelFutureStudio(String baseImageUrl) {
    this.baseImageUrl = baseImageUrl;
  }

  @Override
  public String requestCustomSizeUrl(int width, int height) {
    // A null or empty URL is returned as is.
    if (TextUtils.isEmpty(baseImageUrl)) {
      return baseImageUrl;
    }
    boolean flag = PrefUtils.getDynaPicSizeFlag(MyApplication.getContext());
    if (!flag) {
      //不使用拼接参数
      return baseImageUrl;
    }
    List<String> fitImageDomains = CommonRepository.getInstance().getCurrentLocate().getFitImageDomains();
    if (null == fitImageDomains || fitImageDomains.isEmpty()) {
      return baseImageUrl;
    }
    for (String fitImageDomain : fitImageDomains) {
      if (baseImageUrl.contains(fitImageDomain)) {
        // The first matching domain wins; width 200, height 100 gives the suffix h_100,w_200, with
        // height first.
        return baseImageUrl + "?x-oss-process=image/resize,m_fill,h_" + height + ",w_" + width;
      }
    }

    return baseImageUrl;


  }
}
