/*
 * Contract for producing an image URL sized to a requested width and height.
 */
package com.taldetor.yjk.util.glide;

public interface CustomImageSizeModel {

  /**请求处理过的图片url
   */
  String requestCustomSizeUrl(int width, int height);
}
