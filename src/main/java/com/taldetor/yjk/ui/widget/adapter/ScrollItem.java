/*
 * The kind of item follows only from whether path is null: the drawable constructor leaves path
 * null, while the two path constructors set it. isNetPic and photoId are set only by the
 * three-argument constructor and otherwise stay false and null. equals is not overridden, so list
 * removal goes by identity.
 */
package com.taldetor.yjk.ui.widget.adapter;

/**
 * 图片格子中的一项：一张图片（本地路径或网络地址），或没有路径、只显示图标的“添加”按钮
 */
public class ScrollItem {

    private int drawableRes;
    private String path;
    private boolean isNetPic;
    private String photoId;

    /**
     * 添加按钮
     */
    public ScrollItem(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    /**
     * 本地图片
     */
    public ScrollItem(String path) {
        this.path = path;
    }

    /**
     * @param isNetPic 是否为已在服务器上的图片
     * @param photoId  服务器上的图片 id
     */
    public ScrollItem(String path, boolean isNetPic, String photoId) {
        this.path = path;
        this.isNetPic = isNetPic;
        this.photoId = photoId;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    /**
     * 是否为图片（添加按钮没有路径）
     */
    public boolean isPath() {
        // A null passed to a path constructor also makes the item count as an add button.
        return path != null;
    }

    public boolean isNetPic() {
        return isNetPic;
    }

    public String getPath() {
        return path;
    }

    public String getPhotoId() {
        return photoId;
    }
}
