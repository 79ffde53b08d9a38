/*
 * Static helpers for displaying pictures: ensureUrlPath turns a server path into a full URL, and
 * getDefaultPortraitRes picks a placeholder avatar image by role.
 */
package site.teltevex.mx.tea.manager;

import android.text.TextUtils;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.constant.EnvConst;

public class NetUrlManager {
    /**
     * 自动修正后台返回的图片路径
     * @param picUrl
     * @return
     */
    public static String ensureUrlPath(String picUrl) {
        // Null and empty input come back unchanged. A "http" prefix also matches https.
        if (TextUtils.isEmpty(picUrl)) {
            return picUrl;
        }

        if (picUrl.startsWith("http")) {
            return picUrl;
        }

        // No separator is added, so "upload/a.png" becomes BASE_FILE_URL followed directly by
        // "upload/a.png".
        return EnvConst.BASE_FILE_URL + picUrl;
    }

    /**
     * 根基角色获取对应角色的默认头像
     * @param role
     * @return
     */
    public static int getDefaultPortraitRes(String role) {
        if ("student".equals(role)) {
            return R.mipmap.img_portrait_stu_69;
        } else if ("patriarch".equals(role)) {
            return R.mipmap.img_portrait_par_69;
        } else if ("teacher".equals(role)) {
            return R.mipmap.img_portrait_tea_69;
        }
        // A null or unrecognised role falls back to the teacher avatar.
        return R.mipmap.img_portrait_tea_69;
    }


}
