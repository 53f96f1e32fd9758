// Stand-in for the image picker's picked item (net.yazeed44.imagepicker ImageEntry): the picked file's path.
package net.yazeed44.imagepicker.model;

public class ImageEntry {

    public final String path;

    public ImageEntry(String path) {
        this.path = path;
    }
}
