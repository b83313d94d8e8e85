package com.caldenix.aaron.mode.circle;

/**
 * A special (专题) offered in a selection list; the rows of SelectSpecialAdapter show the layout
 * only and read nothing from it yet.
 */
public class SelectSpecialBean {
}
