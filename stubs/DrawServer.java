/*
 * Stand-in for the draw server, which can't be had here. It serves the draws of a CSV file
 * (draw_date as dd-MMM-yyyy, draw_no, london_time, india_time, flag_value) on 127.0.0.1:
 *   POST draw-app/api/get_draw.php        {"draw_date":"16-Dec-2026"} gives that date's draws,
 *                                          no draw_date gives every draw
 *   GET  draw-app/api/get_draw_dates.php  years, their months and their dates, in date order
 * Run: java stubs/DrawServer.java stubs/draws.csv [port, 8765 by default]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the CSV rows once at start into the shared draws list, then builds each reply fresh from
 * that list. The draws handler keeps only the rows whose first field matches the draw_date found
 * in the request body. The dates handler parses each row's date and groups the dates by year and
 * then by month in sorted maps. Both handlers trim and escape every value through quote, and reply
 * sends each answer with status 200.
 */
public class DrawServer {

    static final String[] FIELDS = {"draw_date", "draw_no", "london_time", "india_time", "flag_value"};
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    static final Pattern DRAW_DATE = Pattern.compile("\"draw_date\"\\s*:\\s*\"([^\"]*)\"");

    static final List<String[]> draws = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            if (!line.isBlank() && !line.startsWith("draw_date")) {
                draws.add(line.split(",", -1));
            }
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/draw-app/api/get_draw.php", DrawServer::draws);
        server.createContext("/draw-app/api/get_draw_dates.php", DrawServer::dates);
        server.start();
        System.out.println("Draw server on 127.0.0.1:" + port + " with " + draws.size() + " draws");
    }

    static void draws(HttpExchange exchange) throws IOException {
        Matcher asked = DRAW_DATE.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String date = asked.find() ? asked.group(1) : null;
        StringBuilder data = new StringBuilder();
        for (String[] draw : draws) {
            if (date == null || date.equals(draw[0])) {
                data.append(data.length() > 0 ? "," : "").append("{");
                for (int i = 0; i < FIELDS.length; i++) {
                    data.append(i > 0 ? "," : "").append(quote(FIELDS[i])).append(":").append(quote(draw[i]));
                }
                data.append("}");
            }
        }
        reply(exchange, "{\"status\":1,\"data\":[" + data + "]}");
    }

    static void dates(HttpExchange exchange) throws IOException {
        Map<Integer, Map<Integer, TreeSet<LocalDate>>> years = new TreeMap<>();
        for (String[] draw : draws) {
            LocalDate date = LocalDate.parse(draw[0], DATE);
            years.computeIfAbsent(date.getYear(), y -> new TreeMap<>())
                    .computeIfAbsent(date.getMonthValue(), m -> new TreeSet<>()).add(date);
        }
        StringBuilder json = new StringBuilder("{\"status\":1,\"year\":[");
        String yearComma = "";
        for (Map.Entry<Integer, Map<Integer, TreeSet<LocalDate>>> year : years.entrySet()) {
            json.append(yearComma).append("{\"year\":").append(year.getKey()).append(",\"data\":[");
            String monthComma = "";
            for (TreeSet<LocalDate> month : year.getValue().values()) {
                json.append(monthComma).append("{\"month_name\":")
                        .append(quote(month.first().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH)))
                        .append(",\"date_new\":[");
                String dateComma = "";
                for (LocalDate date : month) {
                    json.append(dateComma).append("{\"date\":").append(quote(date.format(DATE))).append("}");
                    dateComma = ",";
                }
                json.append("]}");
                monthComma = ",";
            }
            json.append("]}");
            yearComma = ",";
        }
        reply(exchange, json.append("]}").toString());
    }

    static String quote(String value) {
        return "\"" + value.trim().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
