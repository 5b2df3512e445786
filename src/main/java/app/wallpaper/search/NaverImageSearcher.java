/*
 * Fetches one page of image search results over HTTP and turns the XML reply into ImageItem
 * objects. searchImages builds the request from baseUrl, the encoded query and a start offset, and
 * sends the client id and secret as headers. It reads the whole body into a string, then walks it
 * with an XmlPullParser. Each item element yields one ImageItem holding its link and thumbnail, in
 * document order.
 */
package app.wallpaper.search;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class NaverImageSearcher {
    /**
     * Base address of the image search API; the system property naver.search.url points runs and
     * tests at a local server.
     */
    public static String baseUrl = System.getProperty("naver.search.url", "https://openapi.naver.com/");

    public static List<ImageItem> searchImages(String query, int start) throws IOException, XmlPullParserException {
        ArrayList<ImageItem> items = new ArrayList<>();
        /*
         * Prepare an HTTPS URL connection
         */
        String clientId = "YOUR_CLIENT_ID";// 애플리케이션 클라이언트 아이디값
        String clientSecret = "YOUR_CLIENT_SECRET";// 애플리케이션 클라이언트 시크릿값
        // Asks for fifty results beginning at start. For query "a b" and start 51, the path ends
        // in v1/search/image.xml?query=a+b&start=51&display=50.
        String apiURL = String.format(baseUrl + "v1/search/image.xml?query=%s&start=%d&display=50", URLEncoder.encode(query), start);
        URL url = new URL(apiURL);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();

        con.setRequestMethod("GET");
        con.setRequestProperty("X-Naver-Client-Id", clientId);
        con.setRequestProperty("X-Naver-Client-Secret", clientSecret);

        /*
         * HTTPS response code
         */
        BufferedReader reader = null;
        int responseCode = con.getResponseCode();
        // A non-200 reply is read from the error stream and parsed like a success. A body with no
        // item elements then returns an empty list, and non-XML fails with XmlPullParserException.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
        } else {  // 오류 발생
            reader = new BufferedReader(new InputStreamReader(con.getErrorStream()));
        }
        String inputLine;
        StringBuffer response = new StringBuffer();
        try {
            // Lines are joined without their line breaks.
            while ((inputLine = reader.readLine()) != null) {
                response.append(inputLine);
            }
        } finally {
            // Runs even when reading fails, releasing the stream and the connection.
            reader.close();
            con.disconnect();
        }

        /*
         * response xml parse
         */
        String xml = response.toString();

        /*
         * xml파서 생성.
         */
        ImageItem item = null;
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(xml));

        String endTag = null;
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name = null;
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equals("item")) {
                        item = new ImageItem();
                    }
                    // Tags before the first item, such as the channel's own title and link, are
                    // skipped because item is still null.
                    if (item != null) {
                        // title and size values are read but not kept
                        if (name.equals("title")) {
                            parser.nextText();
                        } else if (name.equals("link")) {
                            item.link = parser.nextText();
                        } else if (name.equals("thumbnail")) {
                            item.thumbnail = parser.nextText();
                        } else if (name.equals("sizeheight")) {
                            // The parse still runs, so a non-numeric size throws
                            // NumberFormatException and ends the whole search.
                            Integer.parseInt(parser.nextText());
                        } else if (name.equals("sizewidth")) {
                            Integer.parseInt(parser.nextText());
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    endTag = parser.getName();
                    // The current item is appended when its closing tag is seen.
                    if (endTag.equals("item"))
                        items.add(item);
                    break;
            }//close switch
            eventType = parser.next();
        }

        return items;
    }

}
