/*
 * Holds four private string fields and declares no methods or constructors.
 */
package tv.danmaku.ijk.media.widget;

public class PlayVideoDao {
    private String id;
    private String uid;
    private String face;
    private String file;
}
