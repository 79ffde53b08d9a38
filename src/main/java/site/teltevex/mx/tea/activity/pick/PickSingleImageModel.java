/*
 * Value holder for one gallery image, with path, size and display name fixed at construction and
 * visible only within this package.
 */
package site.teltevex.mx.tea.activity.pick;

/**
 * 相册中的一张图片; size 单位 KB
 */
class PickSingleImageModel {
    final String path;
    final int size;
    final String displayName;

    PickSingleImageModel(String path, int size, String displayName) {
        this.path = path;
        this.size = size;
        this.displayName = displayName;
    }
}
