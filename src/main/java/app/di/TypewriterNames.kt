package app.di

import app.ItemInfo

/*
 * The names the font sheet header's typewriter (TypewriterLoop, started by FontHeaderStyler) reads the launcher's feeds by.
 */

/** The apps the user launches most (the suggestions feed, kind 6: counted from the launch records). */
fun Navigator.getLaunchItems(): Feed = suggestions()

/** The feed's home items. */
fun Feed.getItems(): List<ItemInfo> = items
