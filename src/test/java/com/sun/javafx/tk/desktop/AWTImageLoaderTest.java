/*
 * Checks the desktop image loader on images built in memory. A local HTTP server returns whatever
 * bytes the shared map holds for the requested path, or 404, so tests add entries before loading a
 * URL. The tests cover decoding PNG, JPEG and BMP, scaling to requested sizes with or without the
 * ratio kept, smooth versus plain scaling, and errors for bad data or missing URLs. They also
 * cover conversion of a linear-RGB JPEG to sRGB, file, HTTP and raw ARGB sources, the refusal of
 * bad raw sizes, and GIF frame composition by disposal method. Async loading with a listener, and
 * a sandboxed load governed by a cross-domain policy file, are checked last.
 */
package com.sun.javafx.tk.desktop;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.javafx.runtime.async.AsyncOperationListener;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.SocketPermission;
import java.net.URLPermission;
import java.nio.file.Files;
import java.security.Permission;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AWTImageLoaderTest {

    static HttpServer server;
    static final Map<String, byte[]> served = new HashMap<>();

    @BeforeAll
    static void serve() throws IOException {
        // Port 0 lets the system choose a free port; http() reads the bound port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer that no body follows, as the 404 response has none.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            // The response stream is closed even with no body, which ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    @AfterAll
    static void stop() {
        // A delay of 0 stops the server at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    static String http(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static BufferedImage image(int w, int h, Color color) {
        // TYPE_INT_RGB has no alpha, so every pixel is opaque.
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        return image;
    }

    static byte[] encode(BufferedImage image, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO.write returns false when no writer handles the format; without this check the
        // test would get empty bytes silently.
        assertTrue(ImageIO.write(image, format, out));
        return out.toByteArray();
    }

    static AWTImageLoader load(byte[] data, int w, int h, boolean preserveRatio, boolean smooth) {
        return new AWTImageLoader(new ByteArrayInputStream(data), w, h, preserveRatio, smooth);
    }

    static int rgb(AWTImageLoader loader, int frame, int x, int y) {
        // Masks off the alpha byte so that colors compare as 0xRRGGBB.
        return ((BufferedImage) loader.getFrame(frame)).getRGB(x, y) & 0xffffff;
    }

    @Test
    void streamGivesOneFrameOfEachFormat() throws IOException {
        for (String format : new String[] {"png", "jpeg", "bmp"}) {
            // A requested 0 by 0 means the natural size, so each format must come back at 30x20.
            AWTImageLoader loader = load(encode(image(30, 20, Color.RED), format), 0, 0, false, false);
            assertFalse(loader.getError(), format);
            assertEquals(1, loader.getFrameCount(), format);
            assertEquals(30, loader.getWidth(), format);
            assertEquals(20, loader.getHeight(), format);
            // A still image reports a delay of 0 for its single frame.
            assertEquals(0, loader.getFrameDelay(0));
        }
    }

    @Test
    void requestedSizeScales() throws IOException {
        byte[] png = encode(image(200, 100, Color.BLUE), "png");
        // For the 200x100 source: width 50 with ratio kept gives 50x25; the 50x50 box with ratio
        // also gives 50x25; height 20 alone gives 40x20. Without the ratio, an unset side keeps
        // the source size: 50x100 and 200x30. Negative sizes act as unset, and 1x0 gives 1x1, with
        // the computed height of 0.5 raised to 1.
        int[][] cases = {
            // w, h, preserveRatio, expected w, expected h
            {50, 0, 1, 50, 25}, {50, 50, 1, 50, 25}, {0, 20, 1, 40, 20},
            {50, 0, 0, 50, 100}, {0, 30, 0, 200, 30}, {-5, -5, 1, 200, 100}, {1, 0, 1, 1, 1},
        };
        for (int[] c : cases) {
            AWTImageLoader loader = load(png, c[0], c[1], c[2] == 1, true);
            // The case array is the message, so a failing row is named.
            assertEquals(c[3] + "x" + c[4], loader.getWidth() + "x" + loader.getHeight(), java.util.Arrays.toString(c));
            BufferedImage frame = (BufferedImage) loader.getFrame(0);
            // The frame itself must be scaled, not only the reported size.
            assertEquals(c[3] + "x" + c[4], frame.getWidth() + "x" + frame.getHeight());
        }
    }

    @Test
    void smoothScalingBlendsAndTheOtherPicksPixels() throws IOException {
        // Alternating black and white columns; shrinking 64 to 16 maps four source columns to each
        // output pixel.
        BufferedImage stripes = new BufferedImage(64, 1, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            stripes.setRGB(x, 0, x % 2 == 0 ? 0 : 0xffffff);
        }
        byte[] png = encode(stripes, "png");
        AWTImageLoader nearest = load(png, 16, 1, false, false);
        AWTImageLoader smooth = load(png, 16, 1, false, true);
        for (int x = 0; x < 16; x++) {
            int n = rgb(nearest, 0, x, 0);
            // Without smoothing, each output pixel is a single source pixel, so only pure black or
            // pure white may appear.
            assertTrue(n == 0 || n == 0xffffff, Integer.toHexString(n));
            int gray = rgb(smooth, 0, x, 0) & 0xff;
            // Smoothing blends neighbouring columns, so the blue channel must fall strictly
            // between 0x40 and 0xc0.
            assertTrue(gray > 0x40 && gray < 0xc0, Integer.toHexString(gray));
        }
    }

    @Test
    void unknownDataIsAnError() {
        // Text bytes match no decoder; the loader sets its error flag instead of throwing and
        // keeps no frames.
        AWTImageLoader loader = load("not an image".getBytes(), 0, 0, false, false);
        assertTrue(loader.getError());
        assertEquals(0, loader.getFrameCount());
    }

    @Test
    void jpegInAnotherRgbColorSpaceIsConvertedToSrgb() throws IOException {
        // Builds a JPEG in linear RGB and tags it with the linear ICC profile, so a reader can
        // tell its color space.
        ComponentColorModel linear = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB),
            false, false, java.awt.Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
        WritableRaster raster = linear.createCompatibleWritableRaster(8, 8);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                // Linear value 50 on all three channels, a dark gray.
                raster.setPixel(x, y, new int[] {50, 50, 50});
            }
        }
        BufferedImage image = new BufferedImage(linear, raster, false, null);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            ImageWriteParam param = writer.getDefaultWriteParam();
            IIOMetadata md = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param);
            String format = md.getNativeMetadataFormatName();
            IIOMetadataNode root = (IIOMetadataNode) md.getAsTree(format);
            // The profile goes in an app2ICC node under the JFIF marker node of the native JPEG
            // metadata tree, and setFromTree writes the tree back.
            IIOMetadataNode icc = new IIOMetadataNode("app2ICC");
            icc.setUserObject(ICC_Profile.getInstance(ColorSpace.CS_LINEAR_RGB));
            root.getElementsByTagName("app0JFIF").item(0).appendChild(icc);
            md.setFromTree(format, root);
            writer.write(null, new IIOImage(image, null, md), param);
        }
        BufferedImage frame = (BufferedImage) load(out.toByteArray(), 0, 0, false, false).getFrame(0);
        // The tolerance of 4 leaves room for JPEG loss and rounding in the conversion.
        assertTrue(frame.getColorModel().getColorSpace().isCS_sRGB());
        // linear 50 is about 124 in sRGB
        assertEquals(124, frame.getRaster().getSample(3, 3, 0), 4);
    }

    /**
     * Raw image bytes: the string ARGB in modified UTF-8, width and height as big-endian ints,
     * then one ARGB int per pixel, clamped to a count of at least 0. The pixel count is capped at
     * 100, so a size like 65536x65536 still gives a small stream, and the refusal test gets just
     * the dimension error.
     */
    static byte[] raw(int w, int h, int argb) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF("ARGB");
        out.writeInt(w);
        out.writeInt(h);
        for (int i = 0; i < Math.max(0, w) * Math.max(0, h) && i < 100; i++) {
            out.writeInt(argb);
        }
        return bytes.toByteArray();
    }

    /**
     * Paths of the files that this process holds open, as Linux lists them.
     */
    static List<String> openFiles() throws IOException {
        List<String> open = new ArrayList<>();
        // Each entry is a link named by descriptor number; getCanonicalPath follows it to the open
        // file's path.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            open.add(fd.getCanonicalPath());
        }
        return open;
    }

    @Test
    void urlsOfFilesHttpAndRawImages() throws IOException {
        File file = File.createTempFile("image", ".png");
        // deleteOnExit keeps the file for the rest of the run, so the open-files check below can
        // still look for its path.
        file.deleteOnExit();
        Files.write(file.toPath(), encode(image(7, 3, Color.GREEN), "png"));
        AWTImageLoader fromFile = new AWTImageLoader(file.toURI().toString(), 0, 0, false, false);
        assertEquals("7x3", fromFile.getWidth() + "x" + fromFile.getHeight());
        File rawFile = File.createTempFile("image", ".fxrw");
        rawFile.deleteOnExit();
        // A 3x2 raw image with every pixel 0, loaded through a file URL.
        Files.write(rawFile.toPath(), raw(3, 2, 0));
        assertFalse(new AWTImageLoader(rawFile.toURI().toString(), 0, 0, false, false).getError());
        // Once construction returns, neither file may still be held open, so the loader must close
        // its stream for both decoded and raw input.
        assertFalse(openFiles().contains(file.getCanonicalPath()));
        assertFalse(openFiles().contains(rawFile.getCanonicalPath()));

        served.put("/image.bmp", encode(image(5, 4, Color.RED), "bmp"));
        // The 5x4 BMP is fetched over HTTP and fitted to width 10 with ratio kept: a height of 4
        // times 10/5 gives 8.
        AWTImageLoader fromHttp = new AWTImageLoader(http("/image.bmp"), 10, 0, true, false);
        assertFalse(fromHttp.getError());
        assertEquals("10x8", fromHttp.getWidth() + "x" + fromHttp.getHeight());

        served.put("/image.fxrw", raw(3, 2, 0x80ff0000));
        AWTImageLoader rawImage = new AWTImageLoader(http("/image.fxrw"), 0, 0, false, false);
        assertFalse(rawImage.getError());
        assertEquals(1, rawImage.getFrameCount());
        BufferedImage frame = (BufferedImage) rawImage.getFrame(0);
        assertEquals("3x2", frame.getWidth() + "x" + frame.getHeight());
        assertEquals("3x2", rawImage.getWidth() + "x" + rawImage.getHeight());
        // getDataElements returns the packed pixel, so the alpha of 0x80 must survive; the pattern
        // match gives 0 if the raster is not backed by ints.
        assertEquals(0x80ff0000, frame.getRaster().getDataElements(2, 1, null) instanceof int[] p ? p[0] : 0);
    }

    @Test
    void rawSizesThatAreZeroNegativeOrTooLargeAreRefused() throws IOException {
        // Zero, negative and 65536 by 65536 sizes; the last multiplies to 2^32, past the int
        // range.
        int[][] sizes = {{0, 5}, {5, 0}, {-1, 5}, {65536, 65536}};
        for (int[] size : sizes) {
            // The same path is replaced in each round, and the server reads the map on each
            // request.
            served.put("/bad.fxrw", raw(size[0], size[1], 0));
            AWTImageLoader loader = new AWTImageLoader(http("/bad.fxrw"), 0, 0, false, false);
            assertTrue(loader.getError());
            assertEquals("Invalid image dimensions: " + size[0] + "x" + size[1], loader.getException().getMessage());
            assertEquals(0, loader.getFrameCount());
        }
    }

    @Test
    void unreachableUrlIsAnError() {
        // A 404 is kept by the loader as an IOException rather than thrown from the constructor.
        AWTImageLoader missing = new AWTImageLoader(http("/missing.png"), 0, 0, false, false);
        assertTrue(missing.getError());
        assertInstanceOf(IOException.class, missing.getException());
        // A missing local file is also kept as an error; its exception type is not checked.
        AWTImageLoader noFile = new AWTImageLoader("file:/no/such/image.png", 0, 0, false, false);
        assertTrue(noFile.getError());
        assertNotNull(noFile.getException());
    }

    /**
     * Frames of a GIF: each an image with its left, top, delay (hundredths) and disposal method.
     */
    static byte[] gif(Object[][] frames) throws IOException {
        // Each frame's descriptor sets its offset on the canvas, and its control extension sets
        // the delay and disposal, all as attribute strings in the native GIF metadata tree.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            // Null stream metadata lets the writer use its defaults; endWriteSequence finishes the
            // file before the stream closes.
            writer.prepareWriteSequence(null);
            for (Object[] f : frames) {
                BufferedImage image = (BufferedImage) f[0];
                ImageWriteParam param = writer.getDefaultWriteParam();
                IIOMetadata md = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param);
                String format = md.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) md.getAsTree(format);
                IIOMetadataNode descriptor = (IIOMetadataNode) root.getElementsByTagName("ImageDescriptor").item(0);
                descriptor.setAttribute("imageLeftPosition", f[1].toString());
                descriptor.setAttribute("imageTopPosition", f[2].toString());
                IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
                control.setAttribute("delayTime", f[3].toString());
                control.setAttribute("disposalMethod", f[4].toString());
                md.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(image, null, md), param);
            }
            writer.endWriteSequence();
        }
        return out.toByteArray();
    }

    @Test
    void animatedGifFramesFollowTheDisposalRules() throws IOException {
        // A 4x4 red base, then three 2x2 frames: blue at the origin, green at the bottom right and
        // white at the bottom left.
        byte[] data = gif(new Object[][] {
            {image(4, 4, Color.RED), 0, 0, 5, "doNotDispose"},
            {image(2, 2, Color.BLUE), 0, 0, 10, "restoreToBackgroundColor"},
            {image(2, 2, Color.GREEN), 2, 2, 20, "restoreToPrevious"},
            {image(2, 2, Color.WHITE), 0, 2, 0, "none"},
        });
        AWTImageLoader loader = load(data, 0, 0, false, false);
        assertFalse(loader.getError());
        assertEquals(4, loader.getFrameCount());
        assertEquals(4, loader.getFrames().length);
        // Delays in hundredths become milliseconds: 5, 10 and 20 give 50, 100 and 200, and 0 stays
        // 0.
        assertArrayEquals(new int[] {50, 100, 200, 0},
            new int[] {loader.getFrameDelay(0), loader.getFrameDelay(1), loader.getFrameDelay(2), loader.getFrameDelay(3)});
        // The reported size is the 4x4 canvas, not the 2x2 size of the later frames.
        assertEquals("4x4", loader.getWidth() + "x" + loader.getHeight());
        // each frame is the full canvas, pixels (0,0), (3,0), (3,3), (0,3)
        int red = 0xff0000, blue = 0x0000ff, green = 0x00ff00, white = 0xffffff, none = 0;
        int[][] expected = {
            {red, red, red, red},
            {blue, red, red, red},      // left in place: drawn over frame 0
            {none, none, green, none},  // restored to background: drawn on an empty canvas
            {red, red, red, white},     // restored to previous: drawn over the last frame left in place
        };
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(expected[i], new int[] {rgb(loader, i, 0, 0), rgb(loader, i, 3, 0),
                rgb(loader, i, 3, 3), rgb(loader, i, 0, 3)}, "frame " + i);
            BufferedImage frame = (BufferedImage) loader.getFrame(i);
            assertEquals(4, frame.getWidth());
        }
        // Past the last frame, getFrame returns null rather than throwing.
        assertNull(loader.getFrame(4));
        // 40x30 at 10x0 gives 10x7.5, rounded down: every frame is fitted to the request
        Object[] big = {image(40, 30, Color.RED), 0, 0, 5, "none"};
        AWTImageLoader scaled = load(gif(new Object[][] {big, big, big, big, big}), 10, 0, true, false);
        assertEquals("10x7", scaled.getWidth() + "x" + scaled.getHeight());
        for (int i = 0; i < 5; i++) {
            BufferedImage frame = (BufferedImage) scaled.getFrame(i);
            assertEquals("10x7", frame.getWidth() + "x" + frame.getHeight(), "frame " + i);
        }
    }

    @Test
    void bufferedImageIsScaledAndNullGivesNoFrame() {
        // An in-memory image is scaled like a decoded one: 200x100 fitted to a 50x50 box with
        // ratio kept gives 50x25.
        AWTImageLoader loader = new AWTImageLoader(image(200, 100, Color.RED), 50, 50, true, false);
        assertEquals("50x25", loader.getWidth() + "x" + loader.getHeight());
        assertEquals(1, loader.getFrameCount());
        // The cast picks the BufferedImage constructor, since a bare null would match more than
        // one overload.
        AWTImageLoader none = new AWTImageLoader((BufferedImage) null, 50, 50, true, false);
        // A null image gives no frames and null for frame 0, without throwing.
        assertEquals(0, none.getFrameCount());
        assertNull(none.getFrame(0));
    }

    /**
     * Completes one future with the loader or the exception, whichever the listener receives, so
     * the test can wait on a single value of either type.
     */
    static CompletableFuture<Object> loadAsync(String url) {
        CompletableFuture<Object> result = new CompletableFuture<>();
        new AWTImageLoader.AsyncImageLoader(new AsyncOperationListener<AWTImageLoader>() {
            public void onCompletion(AWTImageLoader loader) {
                result.complete(loader);
            }

            public void onException(Exception e) {
                result.complete(e);
            }
        }, url, 6, 0, true, true).start();
        return result;
    }

    @Test
    void asyncLoaderTellsTheListener() throws Exception {
        served.put("/async.png", encode(image(12, 6, Color.RED), "png"));
        // 12x6 fitted to width 6 gives 6x3; the wait is capped at 10 seconds, so a listener that
        // is never called fails the test.
        AWTImageLoader loader = (AWTImageLoader) loadAsync(http("/async.png")).get(10, TimeUnit.SECONDS);
        assertEquals("6x3", loader.getWidth() + "x" + loader.getHeight());
        // A 404 reaches onException as an IOException instead of producing a loader.
        assertInstanceOf(IOException.class, loadAsync(http("/none.png")).get(10, TimeUnit.SECONDS));
    }

    /**
     * As in an applet sandbox: the test's own code may not connect, the library's code may.
     */
    static void inSandbox(Runnable body) {
        // Connecting is denied only to this class's protection domain; because the security
        // manager checks every domain on the call stack, a load started from the test is refused
        // unless code lower on the stack asserts its own rights in a privileged block.
        ProtectionDomain testDomain = AWTImageLoaderTest.class.getProtectionDomain();
        Policy original = Policy.getPolicy();
        Policy.setPolicy(new Policy() {
            @Override
            public boolean implies(ProtectionDomain domain, Permission permission) {
                // URL permissions and socket connect permissions count as connecting; anything
                // else, or any request from another domain, is granted.
                boolean connect = permission instanceof URLPermission
                    || permission instanceof SocketPermission && permission.getActions().contains("connect");
                return !(connect && domain == testDomain);
            }
        });
        System.setSecurityManager(new SecurityManager());
        try {
            body.run();
        } finally {
            // Removing the manager is itself checked, and it still passes because the policy
            // denies only connecting; the policy is restored after it.
            System.setSecurityManager(null);
            Policy.setPolicy(original);
        }
    }

    @Test
    void crossDomainPolicyDecidesASandboxedLoad() throws IOException {
        served.put("/sandboxed.png", encode(image(9, 9, Color.RED), "png"));
        String url = http("/sandboxed.png");
        // With no policy file served, the sandboxed load must throw SecurityException from the
        // constructor.
        served.remove("/crossdomain.xml");
        inSandbox(() -> assertThrows(SecurityException.class, () -> new AWTImageLoader(url, 0, 0, false, false)));

        // A policy that allows only another domain must still refuse the load.
        served.put("/crossdomain.xml", ("<cross-domain-policy><allow-access-from domain=\"example.org\"/>"
            + "</cross-domain-policy>").getBytes());
        inSandbox(() -> assertThrows(SecurityException.class, () -> new AWTImageLoader(url, 0, 0, false, false)));

        // A wildcard domain lets the sandboxed load through, and the image decodes at 9x9.
        served.put("/crossdomain.xml", ("<cross-domain-policy><allow-access-from domain=\"*\"/>"
            + "</cross-domain-policy>").getBytes());
        inSandbox(() -> {
            AWTImageLoader loader = new AWTImageLoader(url, 0, 0, false, false);
            assertFalse(loader.getError());
            assertEquals("9x9", loader.getWidth() + "x" + loader.getHeight());
        });
    }
}
