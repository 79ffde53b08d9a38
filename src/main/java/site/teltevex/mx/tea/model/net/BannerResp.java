/*
 * One home-page carousel item. It either comes from the server with name, url and coverFilePath,
 * or is built through the constructor around a local drawable resource, with those remote fields
 * left null.
 */
package site.teltevex.mx.tea.model.net;

/**
 * 首页轮播图; localRes 非0时显示本地图片
 */
public class BannerResp {
    private String name;
    private String url;
    private String coverFilePath;
    private int localRes;

    public BannerResp(int localRes) {
        this.localRes = localRes;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverFilePath() {
        return coverFilePath;
    }

    public int getLocalRes() {
        return localRes;
    }
}
