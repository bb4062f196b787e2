/*
 * Loads an image from a URL, a stream or an existing BufferedImage, optionally scales it to a
 * requested size, and exposes the result either as one frame or as a list of animated frames with
 * delays. Each constructor first stores the requested size and flags through init, then reads;
 * every read path sends its decoded image through maybeScaleImage and asPlatformImage, which
 * rewrite width and height to the size actually produced. Failures are not thrown but recorded in
 * error and exception for callers to query. Multi-frame GIFs are composited onto a full-size
 * canvas per frame before scaling, and URLs ending in "fxrw" are read as a raw header followed by
 * int pixels.
 */
package com.sun.javafx.tk.desktop;

import com.sun.imageio.plugins.gif.GIFImageMetadata;
import com.sun.javafx.runtime.async.AbstractRemoteResource;
import com.sun.javafx.runtime.async.AsyncOperationListener;
import com.sun.javafx.tk.ImageLoader;
import com.sun.javafx.util.Platform;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBufferInt;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public class AWTImageLoader implements ImageLoader {

    /**
     * Holds the image when a single frame was loaded; getFrame and getFrameCount check it before
     * frames.
     */
    private Object frame;
    /**
     * Composited, scaled frames of a multi-frame GIF, set only by readImageFrames, which leaves
     * frame null.
     */
    private Object[] frames;
    /**
     * Per-frame delays in milliseconds, parallel to frames; stays null for single images, so
     * getFrameDelay returns 0.
     */
    private int[] frameDelay;
    private String url;
    /**
     * Holds the requested size (0 meaning unspecified) until a read finishes, then the size of the
     * produced image.
     */
    private int width;
    private int height;
    private boolean preserveRatio;
    private boolean smooth;

    /**
     * Set by read failures; exception stays null when the cause was an OutOfMemoryError or no
     * reader matched the data.
     */
    private boolean error = false;
    private Exception exception = null;

    /**
     * Only stores the request; the constructors call it before reading because maybeScaleImage
     * works from these fields.
     */
    private void init(String url, int width, int height,
                      boolean preserveRatio, boolean smooth) {
        this.url = url;

        // Reduce any -ve sizes to 0, indicating 'unspecified' size
        this.width = (width <= 0) ? 0 : width;
        this.height = (height <= 0) ? 0 : height;
        this.preserveRatio = preserveRatio;
        this.smooth = smooth;

    }

    /**
     * Reads the caller's stream at once; read failures end up in error and exception rather than
     * propagating.
     */
    public AWTImageLoader(InputStream is, int w, int h,
                          boolean preserveRatio, boolean smooth)
        {
        init(null, w, h, preserveRatio, smooth);
        try {
            readImageFromStream(is);
        } catch (IOException e) {
            error = true;
            exception = e;
        }
    }

    /**
     * Wraps an image already in memory, scaling and converting it immediately; a null image leaves
     * no frames and keeps the requested size.
     */
    public AWTImageLoader(BufferedImage image, int w, int h,
                          boolean preserveRatio, boolean smooth)
    {
        init(null, w, h, preserveRatio, smooth);

        if (image != null) {
            // Scaling may replace the image, so width and height are taken from the result, not
            // from the request.
            image = maybeScaleImage(image, true);
            if (image != null) {
                this.width = image.getWidth();
                this.height = image.getHeight();
            }
            this.frame = asPlatformImage(image);
        } else {
            this.frame = null;
        }
    }

    /**
     * Reads synchronously from the URL inside the constructor, so the loader is complete when
     * construction returns.
     */
    public AWTImageLoader(String url, int w, int h, boolean preserveRatio, boolean smooth)
    {
        init(url, w, h, preserveRatio, smooth);
        readImage();
    }

    /**
     * A single frame is returned for any index; for animations an index past the end gives null
     * rather than an exception.
     */
    public Object getFrame(int index) {
        if (frame != null) {
            return frame;
        } else if (frames != null && index < frames.length) {
            return frames[index];
        } else {
            return null;
        }
    }

     public Object[] getFrames() {
        return frames;
    }

    /**
     * When frameDelay is set the index goes straight into the array, so it must be below
     * getFrameCount().
     */
    public int getFrameDelay(int index) {
        if (frameDelay != null) {
            return frameDelay[index];
        } else {
            return 0;
        }
    }

    /**
     * A failed read sets neither field, so it reports 0 frames.
     */
    public int getFrameCount() {
        if (frame != null ) {
            return 1;
        } else if (frames != null) {
            return frames.length;
        } else
            return 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean getError() {
        return error;
    }

    public Exception getException() {
        return this.exception;
    }

    protected BufferedImage createCompatibleImage(int w, int h, int transparency) {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Headless environments have no screen configuration, so a plain int image is built:
        // TRANSLUCENT maps to premultiplied ARGB, every other transparency to TYPE_INT_RGB.
        if (GraphicsEnvironment.isHeadless()) {
            if (transparency == Transparency.TRANSLUCENT) {
                return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB_PRE);
            } else {
                return new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB
);
            }
        } else {
            // Otherwise the image takes the default screen configuration's layout, the same color
            // model that asCompatibleImage compares against.
            GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration();
            BufferedImage img = gc.createCompatibleImage(w, h, transparency);
            return img;
        }
    }

    /**
     * When using a default screen GraphicsConfiguration, convert the image
     * to a form that can be drawn in the most efficient manner by that
     * GraphicsConfiguration. If there is not a default screen (unlikely)
     * or there is some reason that the incoming image already has a color
     * model that is equal to one provided by the default screen, then the
     * original image is returned.
     */
    protected BufferedImage asCompatibleImage(BufferedImage origImg) {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        BufferedImage newImg = origImg;
        if (!GraphicsEnvironment.isHeadless()) {
            GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration();
            // Only a differing color model triggers a copy; drawing at 0,0 onto a same-sized image
            // moves every pixel into the new layout.
            if (!gc.getColorModel(origImg.getTransparency()).equals(origImg.getColorModel())) {
                // Convert to a compatible image
                newImg = createCompatibleImage(origImg.getWidth(), origImg.getHeight(), origImg.getTransparency());
                Graphics2D g2d = newImg.createGraphics();
                g2d.drawImage(origImg, 0, 0, null);
                g2d.dispose();
            }
        }
        return newImg;
    }

    /**
     * Convert the given BufferedImage to platform dependend image format which can be
     * used further by JavaFX
     *
     * @param bufImg source image
     * @return Platform dependent image corresponding to original
     */
    protected Object asPlatformImage(BufferedImage bufImg) {
        // Returns the same image; every read path passes its final image through here, so a
        // subclass override changes what the frames hold.
        return bufImg;
    }

    /**
     * Converts the pixels of the given image to the sRGB color space.
     */
    private static final ColorSpace srgbCS =
        ColorSpace.getInstance(ColorSpace.CS_sRGB);
    /**
     * Because the raster is filtered in place, the passed image's pixels are rewritten, and the
     * returned image shares that raster under a new sRGB color model with the same alpha settings.
     */
    static BufferedImage convertColorSpace(BufferedImage image) {
        ColorModel origCM = image.getColorModel();
        ColorSpace origCS = origCM.getColorSpace();

        WritableRaster raster = image.getRaster();

        // Modify the raster in place.
        ColorConvertOp convert =
            new ColorConvertOp(origCS, srgbCS, null);
        convert.filter(raster, raster);

        // Now, create a compatible CM from the sRGB CS that can be
        // used along with the converted raster to make the final image.
        ColorModel newCM =
            new ComponentColorModel(srgbCS,
                                    origCM.hasAlpha(),
                                    origCM.isAlphaPremultiplied(),
                                    origCM.getTransparency(),
                                    origCM.getTransferType());

        return new BufferedImage(newCM, raster, newCM.isAlphaPremultiplied(), null);
    }

    /**
     * Derives the target size from the requested fields and the image's own size, writes it back
     * into width and height, and scales only when it differs; otherwise it optionally converts to
     * a screen-compatible layout.
     */
    BufferedImage maybeScaleImage(BufferedImage image, boolean forceCompatImage) {
        int w = image.getWidth();
        int h = image.getHeight();

        // A request of 0 by 0 means keep the natural size, so scaling is skipped entirely.
        if (width != 0 || height != 0) {
            if (width != w || height != h) {
                // Calculate new dims
                if (preserveRatio) {
                    if (width == 0) {
                        width = (int) ((float) w * height / h);
                    } else if (height == 0) {
                        // Example: a 200x100 image with width 50 and height 0 gives height
                        // (int)(100*50/200) = 25.
                        height = (int) ((float) h * width / w);
                    } else {
                        // Fits inside the box: 200x100 into 50x50 takes scale min(0.25, 0.5) =
                        // 0.25, giving 50x25.
                        float scale = Math.min((float) width / w, (float) height / h);
                        width = (int) (w * scale);
                        height = (int) (h * scale);
                    }
                } else {
                    // Without a kept ratio, an unspecified side keeps the image's own size, e.g.
                    // width 50 on 200x100 gives 50x100.
                    if (height == 0) {
                        height = h;
                    }
                    if (width == 0) {
                        width = w;
                    }
                }

                // Use at least one pixel in each dimension, avoid IAE for sizes < 1
                if (width == 0) {
                    width = 1;
                }
                // Truncation can reach 0: a 1000x1 image with width 10 and the ratio kept gives
                // height (int)(1*10/1000) = 0, raised here to 1.
                if (height == 0) {
                    height = 1;
                }

                // Derived sizes can equal the original even when the request did not, in which
                // case no scaling happens and the image goes on to the compatibility step.
                if (w != width || h != height ) {
                    return scale(image, width, height);
                }
            }
        }

        BufferedImage ret = image;
        // The compatible copy is optional; if it runs out of memory, the unconverted image is kept
        // instead of failing the load.
        if (forceCompatImage) {
            try {
                ret = asCompatibleImage(image);
            } catch (OutOfMemoryError e) {
                ret = image; //unscaled
            }
        }
        return ret;
    }

    /**
     * Draws into fresh compatible images, so the input image is never modified.
     */
    private BufferedImage scale(BufferedImage initialImage, int width, int height) {

        BufferedImage image = initialImage;

        int w = image.getWidth();
        int h = image.getHeight();
        int transparency = image.getTransparency();

        // Smooth scaling shrinks by at most half per pass with bilinear filtering, e.g. width 800
        // to 300 goes 800, 400, 300; a side that is enlarged or already equal jumps straight to
        // its target in the first pass.
        if (smooth) {
            do {
                w = w > width ? Math.max(w / 2, width) : width;
                h = h > height ? Math.max(h / 2, height) : height;
                BufferedImage tmp = createCompatibleImage(w, h, transparency);
                Graphics2D g2d = tmp.createGraphics();
                g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g2d.drawImage(image, 0, 0, w, h, null);
                g2d.dispose();
                image = tmp;
            } while (w != width || h != height);
        } else {
            // The fast path is a single nearest-neighbor draw from the original image.
            image = createCompatibleImage(width, height, transparency);
            Graphics2D g2d = image.createGraphics();
            g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
            g2d.drawImage(initialImage, 0, 0, width, height, null);
            g2d.dispose();
        }
        return image;
    }

    /**
     * Works in two passes: the first decodes every frame with its GIF metadata, and the second
     * draws each frame onto a full-size canvas that starts from the saved earlier canvas when the
     * previous frame's disposal asks for it.
     */
    private void readImageFrames(ImageReader reader, int numFrames)
        throws IOException
    {
        int maxwid = 0;
        int maxhgt = 0;
        int topx[] = new int[numFrames];
        int topy[] = new int[numFrames];
        int disposalMethod[] = new int[numFrames];
        int delays[] = new int[numFrames];
        BufferedImage rawFrames[] = new BufferedImage[numFrames];
        boolean transFlag = false;
        for (int i = 0; i < numFrames; i++) {
            BufferedImage img = reader.read(i);
            IIOMetadata md = reader.getImageMetadata(i);
            // Only the gif branch of readImageFromStream calls this method, so the metadata here
            // is GIF metadata.
            GIFImageMetadata gmd = (GIFImageMetadata) md;
            int imageHeight = gmd.imageHeight;
            int imageWidth = gmd.imageWidth;
            int imageLeftPosition = gmd.imageLeftPosition;
            int imageTopPosition = gmd.imageTopPosition;
            // One transparent frame is enough to make every canvas translucent.
            transFlag = transFlag || gmd.transparentColorFlag;
            // GIF delays count hundredths of a second, so a delay of 5 becomes 50 ms.
            delays[i] = gmd.delayTime * 10; // convert to ms
            disposalMethod[i] = gmd.disposalMethod;
            topx[i] = gmd.imageLeftPosition;
            topy[i] = gmd.imageTopPosition;
            // The canvas must hold every frame at its offset, e.g. a frame 40 wide at left 30
            // needs width 70.
            maxwid = Math.max(maxwid, imageWidth + imageLeftPosition);
            maxhgt = Math.max(maxhgt, imageHeight + imageTopPosition);
            rawFrames[i] = img;
        }
        int requestedWidth = width;
        int requestedHeight = height;
        BufferedImage savedFrame = null;
        Object finalFrames[] = new Object[numFrames];
        int disposal = 0;
        for (int i = 0; i < numFrames; i++) {
            BufferedImage t;
            // Each frame gets a new canvas, so disposal values other than 1 and 3 leave it
            // starting empty, and cleared to transparent when transFlag is set.
            if (transFlag) {
                t = createCompatibleImage(maxwid, maxhgt, Transparency.TRANSLUCENT);
            } else {
                t = createCompatibleImage(maxwid, maxhgt, Transparency.OPAQUE);
            }
            Graphics2D g = t.createGraphics();
            if (transFlag) {
                g.setComposite(AlphaComposite.Clear);
                g.fillRect(0, 0, maxwid, maxhgt);
            }
            // disposal still holds the previous frame's method here; for 1 or 3, the last saved
            // canvas is copied in with Src so its alpha replaces the cleared pixels.
            if ((i > 0) &&
                (disposal == 1 || disposal == 3) &&
                (savedFrame != null))
            {
                g.setComposite(AlphaComposite.Src);
                g.drawImage(savedFrame, 0, 0, null, null);
            }
            disposal = disposalMethod[i];
            // Keep this frame as the base for the following one
            if (disposal == 1) {
                // savedFrame references t itself, so it also includes the frame drawn just below.
                savedFrame = t;
            }
            // SrcOver lets transparent pixels of the frame show the base beneath them.
            g.setComposite(AlphaComposite.SrcOver);
            g.drawImage(rawFrames[i], topx[i], topy[i], null, null);
            g.dispose();
            // false skips the compatibility conversion, since the canvas was already created
            // compatible. Every frame is scaled from the request and is the same canvas, so all
            // frames, and the loader's reported size, have the first frame's size.
            width = requestedWidth;
            height = requestedHeight;
            BufferedImage finalFrame = maybeScaleImage(t, false);
            width = finalFrame.getWidth();
            height = finalFrame.getHeight();
            finalFrames[i] = asPlatformImage(finalFrame);
        }
        // frames is assigned only after all frames are built, so a failure part way through leaves
        // it unset.
        frames = finalFrames;
        frameDelay = delays;
    }

    /**
     * Attempts to find an ImageReader capable of dealing with the given
     * ImageInputStream.
     *
     * @return An ImageReader capable of reading the data in {@code input},
     *         or {@code null} if no such ImageReader can be found.
     */
    ImageReader findImageReader(ImageInputStream input) {

        ImageReader reader = null;
        Iterator readers = ImageIO.getImageReaders(input);
        // The loop stops at the first reader offered for the data.
        while (reader == null && readers != null && readers.hasNext()) {
            reader = (ImageReader) readers.next();
        }
        if (reader != null) {
            reader.setInput(input);
        } else {
            // With no reader found, the stream is closed here; a close failure is ignored.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return reader;
    }

    /**
     * Picks a reader, decides the frame count and any color conversion from the format, reads, and
     * releases the reader in finally; failures set error, plus exception for an IOException.
     */
    void readImageFromStream(InputStream inputStream) throws IOException
    {
        ImageReader reader = null;
        try {
            ImageInputStream iis =
                new MemoryCacheImageInputStream(inputStream);
            if (iis == null) {
                error = true;
                return;
            }

            // No reader means unrecognized data: error is set but exception stays null.
            reader = findImageReader(iis);
            if (reader == null) {
                error = true;
                return;
            }

            ImageReadParam readParam = reader.getDefaultReadParam();
            String format = reader.getFormatName();
            int minIndex = reader.getMinIndex();
            int numFrames = 1;
            boolean convertCS = false;
            // getNumImages(true) scans the whole stream to count frames, and only a count other
            // than 1 takes the animation path.
            if ("gif".equalsIgnoreCase(format)) {
                numFrames = reader.getNumImages(true);
            } else if ("jpeg".equalsIgnoreCase(format)) {
                // For JPEG, the offered image types are searched for a non-sRGB RGB component
                // model, which marks the image for conversion to sRGB after reading.
                Iterator<ImageTypeSpecifier> types =
                    reader.getImageTypes(minIndex);

                boolean isFirst = true;
                ImageTypeSpecifier its;
                while (types.hasNext()) {
                    its = types.next();
                    ColorModel cm = its.getColorModel();
                    ColorSpace cs = cm.getColorSpace();
                    // Convert non-sRGB RGB color spaces only.
                    int type = cs.getType();
                    if (!cs.isCS_sRGB() &&
                        type == ColorSpace.TYPE_RGB &&
                        (cm instanceof ComponentColorModel))
                    {
                        if (JUtil.isJava6()) {
                            // A destination image, not a destination type: the reader rebuilds
                            // the embedded profile's color space on read, which no earlier type
                            // matches.
                            readParam.setDestination(its.createBufferedImage(
                                reader.getWidth(minIndex), reader.getHeight(minIndex)));
                            convertCS = true;
                        } else if (isFirst) {
                            // JDK5 workaround
                            convertCS = true;
                        }
                        break;
                    }
                    // isFirst turns false after the first type, so the non-Java6 branch only
                    // converts when the matching type comes first.
                    isFirst = false;
                }
            }

            if (numFrames == 1) {
                // readParam carries the destination image set above, if one was set.
                BufferedImage image = reader.read(minIndex, readParam);
                if (convertCS) {
                    image = convertColorSpace(image);
                }
                // forceCompatImage is true here, so an unscaled result is still converted to a
                // screen-compatible layout.
                image = maybeScaleImage(image, true);
                if (image != null) {
                    width = image.getWidth();
                    height = image.getHeight();
                }
                frame = asPlatformImage(image);
            } else {
                // The animation path sets frames and frameDelay and leaves frame null.
                readImageFrames(reader, numFrames);
            }
        } catch (IOException e) {
            error = true;
            exception = e;
            return;
        } catch (OutOfMemoryError e) {
            // TODO: report error or just send event to platform?
            error = true;
        } finally {
            // Runs on success, failure or early return: when the reader has an input, that stream
            // is closed (close errors ignored) and the reader is disposed.
            if (reader != null) {
                ImageInputStream input =
                    (ImageInputStream) reader.getInput();
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                    }
                    reader.removeAllIIOReadProgressListeners();
                    reader.dispose();
                }
            }
        }
    }

    private static void checkRawDimensions(int width, int height) throws IOException {
        // Widening to long keeps width*height from overflowing; e.g. 50000x50000 is 2.5 billion,
        // above Integer.MAX_VALUE, and is rejected before any image is allocated.
        if (width <= 0 || height <= 0 || (long) width * height > Integer.MAX_VALUE) {
            throw new IOException("Invalid image dimensions: " + width + "x" + height);
        }
    }

    /**
     * Opens the URL, and on a SecurityException retries with privileges when
     * Platform.checkConnectAcrossDomain allows it; each attempt either reads the raw fxrw layout
     * or hands the stream to readImageFromStream, and try-with-resources closes the stream.
     */
    void readImage() {
        try (InputStream stream =
                new URL(url).openStream()) {

            // Raw layout: a UTF type string that is skipped, width and height ints, then
            // width*height ints copied straight into the image's backing array with no scaling.
            if (url.endsWith("fxrw")) {
                ImageInputStream iis =
                        new MemoryCacheImageInputStream(stream);

                iis.readUTF(); // Type
                int width = iis.readInt();
                int height = iis.readInt();
                checkRawDimensions(width, height);

                BufferedImage image = createCompatibleImage(width, height, Transparency.TRANSLUCENT);
                // The pixel ints are stored as they are, in the raster's own layout, with no
                // conversion.
                DataBufferInt pixelsData = (DataBufferInt) image.getRaster().getDataBuffer();
                int[] pixels = pixelsData.getData();
                int size = width * height;
                // readFully throws an IOException if the stream ends before size ints arrive, and
                // the catch below records it.
                iis.readFully(pixels, 0, size);

                frame = image;
                this.width = width;
                this.height = height;
            } else {
                readImageFromStream(stream);
            }
        } catch (SecurityException se) {
            // When the cross-domain check refuses, the original SecurityException goes to the
            // caller instead of being recorded.
            if (!Platform.checkConnectAcrossDomain(url)) {
                throw se;
            }
            // Only opening the stream runs with privileges; the reading below does not.
            try (InputStream stream =
                        (InputStream) AccessController.doPrivileged(
                                new PrivilegedExceptionAction() {
                                    public Object run() throws IOException {
                                        return new URL(url).openStream();
                                    }
                                })) {

                if (url.endsWith("fxrw")) {
                    ImageInputStream iis =
                            new MemoryCacheImageInputStream(stream);

                    iis.readUTF(); // Type
                    int width = iis.readInt();
                    int height = iis.readInt();
                    checkRawDimensions(width, height);

                    BufferedImage image = createCompatibleImage(width, height, Transparency.TRANSLUCENT);
                    DataBufferInt pixelsData = (DataBufferInt) image.getRaster().getDataBuffer();
                    int[] pixels = pixelsData.getData();
                    int size = width * height;
                    iis.readFully(pixels, 0, size);

                    frame = image;
                    this.width = width;
                    this.height = height;
                } else {
                    readImageFromStream(stream);
                }
            } catch (PrivilegedActionException pae) {
                // doPrivileged wraps checked exceptions thrown by run; a cause whose class is
                // exactly RuntimeException is rethrown, and any other cause is recorded.
                Throwable cause = pae.getCause();

                error = true;
                if (cause.getClass() == RuntimeException.class) {
                    throw (RuntimeException) cause;
                }
                exception = (Exception) cause;
            } catch (IOException ioe) {
                // Read failures on the privileged stream, including bad raw dimensions, are
                // recorded the same way as on the first attempt.
                error = true;
                exception = ioe;
            }
        } catch (IOException ioe) {
            // Covers a malformed URL, an open failure and raw-format errors from the first
            // attempt.
            error = true;
            exception = ioe;
        }
    }

    /**
     * Keeps the requested size and flags so that processStream can build a loader from a given
     * stream.
     */
    public static class AsyncImageLoader extends AbstractRemoteResource<AWTImageLoader> {
   
        int width, height;
        boolean preserveRatio, smooth;
        
        public AsyncImageLoader(AsyncOperationListener<AWTImageLoader> l, String url, int width, int height, boolean preserveRatio, boolean smooth) {
            super(url, l);
            this.width = width;
            this.height = height;
            this.preserveRatio = preserveRatio;
            this.smooth = smooth;           
        }
        
        /**
         * The loader's constructor reads the whole stream and records failures in its error state
         * rather than throwing them.
         */
        protected AWTImageLoader processStream(InputStream stream) throws IOException {
            return new AWTImageLoader(stream, width, height, preserveRatio, smooth);
        }
    }
    
}
