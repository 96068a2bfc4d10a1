/* Stand-in for the TakePhoto picked image. */
package org.devio.takephoto.model;

/**
 * Holds only the original path; the library's TImage also has a compressed path.
 */
public class TImage {

    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String originalPath) {
        return new TImage(originalPath);
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
