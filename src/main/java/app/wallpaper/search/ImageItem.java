/*
 * One image search hit. Both fields stay null unless the parser finds the matching tag.
 */
package app.wallpaper.search;

public class ImageItem {

    public String link;
    public String thumbnail;
}
