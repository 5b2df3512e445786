package com.naver.openapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the image search API, which cannot be had here: a small local HTTP server.
 * GET /v1/search/image.xml?query=&start=&display= answers the XML of the API with the image files of
 * one folder whose names hold every word of the query (start is 1-based, display the page size);
 * GET /images/NAME serves those files. Run: java com.naver.openapi.ImageSearchServer FOLDER PORT
 */
public final class ImageSearchServer {
    public final HttpServer server;
    private final File folder;

    public ImageSearchServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/search/image.xml", this::search);
        server.createContext("/images/", this::image);
        server.start();
    }

    /** The base address to give NaverImageSearcher.baseUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Answers without the client id and secret headers that the real API requires, and ignores its
     * sort and filter parameters.
     */
    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String[] words = params.getOrDefault("query", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        int start = Integer.parseInt(params.getOrDefault("start", "1"));
        int display = Integer.parseInt(params.getOrDefault("display", "10"));

        List<File> found = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null && !words[0].isEmpty()) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (Arrays.stream(words).allMatch(name::contains)) found.add(file);
            }
        }
        // The channel here omits the lastBuildDate that the real response carries.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>")
                .append("<title>").append(escape(params.getOrDefault("query", ""))).append("</title>")
                .append("<total>").append(found.size()).append("</total><start>").append(start)
                .append("</start><display>").append(display).append("</display>");
        for (int i = Math.max(start, 1) - 1; i < Math.min(found.size(), start - 1 + display); i++) {
            File file = found.get(i);
            BufferedImage image = ImageIO.read(file);
            // The thumbnail here is the full image itself, where the real API points to a separate
            // smaller thumbnail.
            String link = url() + "images/" + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
            xml.append("<item><title>").append(escape(file.getName())).append("</title><link>").append(link)
                    .append("</link><thumbnail>").append(link).append("</thumbnail><sizeheight>")
                    .append(image == null ? 0 : image.getHeight()).append("</sizeheight><sizewidth>")
                    .append(image == null ? 0 : image.getWidth()).append("</sizewidth></item>");
        }
        send(exchange, 200, "text/xml; charset=utf-8", xml.append("</channel></rss>").toString().getBytes("UTF-8"));
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring("/images/".length()));
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ImageSearchServer server = new ImageSearchServer(new File(args[0]).getAbsoluteFile(), Integer.parseInt(args[1]));
        System.out.println("Image search stand-in at " + server.url());
    }
}
