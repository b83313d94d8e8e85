// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which is not served: the type of the loader
// of the player's native libraries (the app passes none).
package tv.danmaku.ijk.media.player;

/**
 * Empty here; ijkplayer's loader declares loadLibrary(String), which it calls for each native
 * library.
 */
public interface IjkLibLoader {
}
