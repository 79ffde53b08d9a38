/*
 * Offers one lazily created shared instance, built under a class lock on the first getInstance
 * call, whose only other method, init, has an empty body.
 */
package site.teltevex.mx.tea.manager;

public class BaiJiaManager {
    // 对象单例
    private static BaiJiaManager mInstantce;

    private BaiJiaManager() {

    }

    public static BaiJiaManager getInstance() {
        if (mInstantce == null) {
            synchronized (BaiJiaManager.class) {
                if (mInstantce == null) {
                    mInstantce = new BaiJiaManager();
                }
            }
        }
        return mInstantce;
    }

    public void init() {
    }
}
