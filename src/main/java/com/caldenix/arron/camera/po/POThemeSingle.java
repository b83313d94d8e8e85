package com.caldenix.arron.camera.po;

import java.io.Serializable;

/**
 * One theme (filter) of the old camera module's preview; the preview screen keeps a list of them
 * and the one chosen, and reads nothing else of it.
 */
public class POThemeSingle implements Serializable {
}
