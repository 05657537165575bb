/*
 * Stands in for the wallpaper collection's servers (J64): the manifest server (GET /manifest.json, the collection's
 * wallpapers with their paths and thumbnails) and the two image hosts (GET /<thumb> and /<path>). A local HTTP server
 * on 127.0.0.1 that tests start; the app reaches it through the setting dralalio.launcher.server (the app's OkHttp
 * clients send each call there, ServerOverrideInterceptor). It answers from the request: the manifest lists what the
 * test added, "updated" the second of the last addition; an image path of an added wallpaper answers a PNG whose
 * colour follows from the name (a thumbnail 40x60, the full image 400x600); any other path is 404.
 */
package dralalio.launcher.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

public final class WallpaperServer extends LocalServer {
    /** Every request's path, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final List<String[]> wallpapers = Collections.synchronizedList(new ArrayList<>());
    private volatile long updated;

    public WallpaperServer() throws IOException {
        super();
    }

    /** A wallpaper of the collection: its name, the path of its full image and of its thumbnail. */
    public void addWallpaper(String name, String path, String thumb) {
        wallpapers.add(new String[] { name, path, thumb });
        updated = System.currentTimeMillis() / 1000;
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        if (!"GET".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, error(405, "METHOD_NOT_ALLOWED", path));
            return;
        }
        if (path.equals("/manifest.json")) {
            reply(exchange, 200, manifest());
            return;
        }
        String file = path.substring(1);
        synchronized (wallpapers) {
            for (String[] wallpaper : wallpapers) {
                if (file.equals(wallpaper[1])) {
                    replyImage(exchange, wallpaper[0], 400, 600);
                    return;
                }
                if (file.equals(wallpaper[2])) {
                    replyImage(exchange, wallpaper[0], 40, 60);
                    return;
                }
            }
        }
        reply(exchange, 404, error(404, "NOT_FOUND", path));
    }

    private String manifest() {
        StringBuilder json = new StringBuilder("{\"updated\":").append(updated).append(",\"wallpapers\":[");
        synchronized (wallpapers) {
            for (int i = 0; i < wallpapers.size(); i++) {
                String[] wallpaper = wallpapers.get(i);
                if (i > 0) {
                    json.append(',');
                }
                json.append("{\"name\":\"").append(wallpaper[0]).append("\",\"path\":\"").append(wallpaper[1])
                        .append("\",\"thumb\":\"").append(wallpaper[2]).append("\"}");
            }
        }
        return json.append("]}").toString();
    }

    private static void replyImage(HttpExchange exchange, String name, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] bytes = png.toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
