// Weather service stand-in. Usage: WeatherServer <port> "City, CC=id"...
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WeatherServer
{
    public static void main(String[] args) throws IOException
    {
        start(args);
    }

    public static HttpServer start(String... args) throws IOException
    {
        Map<String, String> ids = new HashMap<String, String>();
        for (int i = 1; i < args.length; i++)
        {
            ids.put("q=" + args[i].replaceFirst("=\\d+$", ""), args[i].replaceFirst(".*=", ""));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/data/2.5/weather", exchange ->
        {
            String id = ids.get(URLDecoder.decode("" + exchange.getRequestURI().getRawQuery(), "UTF-8"));
            // Replies with only weather[0].id, while the public weather API it imitates sends a
            // fuller report.
            byte[] body = (id == null ? "{}" : "{\"weather\":[{\"id\":" + id + "}]}").getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(id == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
