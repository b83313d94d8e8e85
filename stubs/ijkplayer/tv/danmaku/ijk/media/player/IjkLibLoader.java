// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which is not served: loads the player's
// native libraries by name.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
