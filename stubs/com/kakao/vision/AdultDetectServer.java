package com.kakao.vision;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Locale;

import javax.imageio.ImageIO;

import okio.Okio;

/**
 * Stand-in for the vision API's adult image check, which cannot be had here: a small local HTTP
 * server. POST /v1/vision/adult/detect with a "KakaoAK key" Authorization header and a multipart
 * image answers {"result":{"normal":..,"soft":..,"adult":..}} from the image's pixels: with s the
 * share of skin-coloured pixels, adult = s*s, soft = s*(1-s), normal = 1-s (they sum to 1).
 * Run: java com.kakao.vision.AdultDetectServer PORT
 */
public final class AdultDetectServer {
    public final HttpServer server;

    public AdultDetectServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/vision/adult/detect", this::detect);
        server.start();
    }

    /** The base address to give NewPostPresenterImpl.visionApiBaseUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void detect(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Any key of this form passes here, while the real service rejects keys it did not issue.
        if (auth == null || !auth.matches("KakaoAK \\S+")) {
            send(exchange, 401, "{\"msg\":\"no KakaoAK key\",\"code\":-401}");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || type == null || !type.contains("boundary=")) {
            send(exchange, 400, "{\"msg\":\"multipart image expected\",\"code\":-2}");
            return;
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(firstPart(Okio.buffer(Okio.source(exchange.getRequestBody())).readByteArray(),
                type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))));
        if (image == null) {
            send(exchange, 400, "{\"msg\":\"not an image\",\"code\":-2}");
            return;
        }
        int skin = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
                if (r > 95 && g > 40 && b > 20 && spread > 15 && r - g > 15 && r > b) {
                    skin++;
                }
            }
        }
        double s = skin / (double) (image.getWidth() * image.getHeight());
        send(exchange, 200, String.format(Locale.ROOT, "{\"result\":{\"normal\":%.4f,\"soft\":%.4f,\"adult\":%.4f}}",
                1 - s, s * (1 - s), s * s));
    }

    /** The body of the first part of a multipart request. */
    private static byte[] firstPart(byte[] body, String boundary) {
        int start = indexOf(body, "\r\n\r\n".getBytes(), indexOf(body, ("--" + boundary).getBytes(), 0)) + 4;
        int end = indexOf(body, ("\r\n--" + boundary).getBytes(), start);
        byte[] part = new byte[Math.max(end - start, 0)];
        System.arraycopy(body, start, part, 0, part.length);
        return part;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Vision API stand-in at " + new AdultDetectServer(Integer.parseInt(args[0])).url());
    }
}
