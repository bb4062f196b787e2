import com.sun.javafx.tk.desktop.AWTImageLoader;

/**
 * Loads the image file or URL given on the command line, optionally at a requested width and
 * height, and prints its size and frames, or the error.
 *
 * Usage: ImageInfo <file or URL> [width height]
 */
public class ImageInfo {
    public static void main(String[] args) {
        String location = args[0];
        if (!location.contains(":")) {
            location = new java.io.File(location).toURI().toString();
        }
        int width = args.length > 2 ? Integer.parseInt(args[1]) : 0;
        int height = args.length > 2 ? Integer.parseInt(args[2]) : 0;
        AWTImageLoader loader = new AWTImageLoader(location, width, height, true, true);
        if (loader.getError()) {
            System.out.println("error: " + loader.getException());
            return;
        }
        System.out.println("size: " + loader.getWidth() + "x" + loader.getHeight());
        System.out.println("frames: " + loader.getFrameCount());
        for (int i = 0; i < loader.getFrameCount(); i++) {
            System.out.println("frame " + i + " delay: " + loader.getFrameDelay(i) + " ms");
        }
    }
}
