/*
 * Stand-in for the time-and-attendance web service behind IPropakWebService, which cannot be had
 * here. It serves the endpoints that the app calls, from in-memory state loaded from
 * stubs/propak-data.json; sign-in hands out tokens, and creates, updates and deletes change what
 * later reads return. Start: java ... stub.PropakServiceStub [port] [data file].
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PropakServiceStub {
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
    private int nextId = 1000;
    private HttpServer server;

    public PropakServiceStub(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PropakServiceStub stub = new PropakServiceStub(args.length > 1 ? args[1] : "stubs/propak-data.json");
        stub.start(port);
        System.out.println("Service stand-in at " + stub.url());
    }

    /** Listens on loopback; port 0 takes a free one. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base url the app is given, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/", "").toLowerCase();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.equals("account/authenticate")) {
                authenticate(exchange, form(body));
            } else if (path.startsWith("services/app/")) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                JsonObject user = auth == null ? null : sessions.get(auth.replaceFirst("^Bearer ", ""));
                if (user == null) {
                    send(exchange, 401, envelope(false, null, "Current user did not login to the application!", true));
                } else {
                    JsonObject input = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
                    app(exchange, path.substring("services/app/".length()), user, input);
                }
            } else {
                JsonObject user = sessions.get(query.get("token"));
                if (user == null) {
                    send(exchange, 401, envelope(false, null, "Invalid token", true));
                } else {
                    legacy(exchange, path, user, query);
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(false, null, e.getMessage(), false));
        }
    }

    private void authenticate(HttpExchange exchange, Map<String, String> fields) throws IOException {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("tenancy").getAsString().equalsIgnoreCase(fields.get("tenancyname"))
                    && user.get("userName").getAsString().equalsIgnoreCase(fields.get("usernameoremailaddress"))
                    && user.get("password").getAsString().equals(fields.get("password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject answer = envelope(true, new JsonPrimitive(token), null, false);
                send(exchange, 200, answer);
                return;
            }
        }
        send(exchange, 500, envelope(false, null, "Invalid user name or password", false));
    }

    private void app(HttpExchange exchange, String call, JsonObject user, JsonObject input) throws IOException {
        String userName = user.get("userName").getAsString();
        switch (call) {
            case "user/getuserinfo": {
                JsonObject info = new JsonObject();
                for (String key : new String[] {"id", "employeeId", "badgeId", "firstName", "surname", "isActive"}) {
                    info.add(key, user.get(key));
                }
                send(exchange, 200, envelope(true, info, null, false));
                return;
            }
            case "user/changepassword":
                if (!user.get("password").getAsString().equals(text(input, "currentPassword"))) {
                    throw new IllegalArgumentException("Incorrect password.");
                }
                user.addProperty("password", text(input, "newPassword"));
                send(exchange, 200, envelope(true, null, null, false));
                return;
            case "user/getcurrentuserearningcodes":
                send(exchange, 200, envelope(true, items(data.getAsJsonArray("earningCodes")), null, false));
                return;
            case "useractivitytype/getactivitytypes":
                send(exchange, 200, envelope(true, items(owned(data.getAsJsonArray("activityTypes"), "userName", userName)), null, false));
                return;
            case "useractivitytype/createorupdateactivitytype": {
                JsonObject activity = input.getAsJsonObject("activityType");
                activity.addProperty("userId", user.get("id").getAsInt());
                activity.addProperty("userName", userName);
                if (activity.get("id").getAsInt() == 0) {
                    activity.addProperty("id", nextId++);
                    activity.addProperty("creationTime", new SimpleDateFormat(DATE_FORMAT).format(new Date()));
                    data.getAsJsonArray("activityTypes").add(activity);
                } else {
                    replace(data.getAsJsonArray("activityTypes"), activity, userName);
                }
                send(exchange, 200, envelope(true, activity, null, false));
                return;
            }
            case "timesheet/gettimesheetsfortoday":
                send(exchange, 200, envelope(true, items(owned(data.getAsJsonArray("timesheets"), "userName", userName)), null, false));
                return;
            case "timesheet/createtimesheetfortoday":
                send(exchange, 200, envelope(true, addTimesheet(input, userName), null, false));
                return;
            case "timesheet/createorupdatetimesheet": {
                JsonObject timesheet = input.getAsJsonObject("timesheet");
                if (text(timesheet, "id").isEmpty()) {
                    addTimesheet(timesheet, userName);
                } else {
                    timesheet.addProperty("userName", userName);
                    replace(data.getAsJsonArray("timesheets"), timesheet, userName);
                }
                send(exchange, 200, envelope(true, timesheet, null, false));
                return;
            }
            case "timesheet/deletetimesheet": {
                JsonArray timesheets = data.getAsJsonArray("timesheets");
                timesheets.remove(find(timesheets, text(input, "id"), userName));
                send(exchange, 200, envelope(true, null, null, false));
                return;
            }
            default:
                send(exchange, 404, envelope(false, null, "No such service: " + call, false));
        }
    }

    private void legacy(HttpExchange exchange, String call, JsonObject user, Map<String, String> query) throws IOException {
        boolean activeOnly = "true".equalsIgnoreCase(query.get("activeOnly"));
        JsonObject answer = new JsonObject();
        switch (call) {
            case "getpayouttypes":
                answer.add("PayoutTypes", data.getAsJsonArray("payoutTypes"));
                break;
            case "getemployeepayoutdates": {
                String today = new SimpleDateFormat(DATE_FORMAT).format(new Date());
                JsonArray dates = new JsonArray();
                for (JsonElement date : data.getAsJsonArray("payoutDates")) {
                    if (!activeOnly || text(date.getAsJsonObject(), "PayoutDate").compareTo(today) >= 0) {
                        dates.add(date);
                    }
                }
                answer.add("PayoutDates", dates);
                break;
            }
            case "getpayoutrequests": {
                JsonArray requests = new JsonArray();
                for (JsonElement request : owned(data.getAsJsonArray("payoutRequests"), "EMPLOYEE_ID", user.get("employeeId").getAsString())) {
                    if (!activeOnly || !"Y".equals(text(request.getAsJsonObject(), "PAID_FLAG"))) {
                        requests.add(request);
                    }
                }
                answer.add("PayoutRequests", requests);
                break;
            }
            case "getworkorders": {
                JsonArray workOrders = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("workOrders")) {
                    JsonObject workOrder = element.getAsJsonObject();
                    if (text(workOrder, "WORKORDER_BASE_ID").startsWith(query.getOrDefault("baseId", ""))
                            && matches(workOrder, "WORKORDER_LOT_ID", query.get("lotId"))
                            && matches(workOrder, "WORKORDER_SPLIT_ID", query.get("splitId"))
                            && matches(workOrder, "WORKORDER_SUB_ID", query.get("subId"))
                            && matches(workOrder, "OPERATION_SEQ_NO", query.get("operationSeqNo"))) {
                        workOrders.add(workOrder);
                    }
                }
                answer.add("WorkOrders", workOrders);
                break;
            }
            default:
                send(exchange, 404, envelope(false, null, "No such call: " + call, false));
                return;
        }
        send(exchange, 200, answer);
    }

    private JsonObject addTimesheet(JsonObject timesheet, String userName) {
        timesheet.addProperty("id", String.valueOf(nextId++));
        timesheet.addProperty("userName", userName);
        data.getAsJsonArray("timesheets").add(timesheet);
        return timesheet;
    }

    /** Puts changed in the place of the user's item with the same id. */
    private void replace(JsonArray array, JsonObject changed, String userName) {
        array.set(find(array, text(changed, "id"), userName), changed);
    }

    /** The index of the user's item with this id. */
    private static int find(JsonArray array, String id, String userName) {
        for (int i = 0; i < array.size(); i++) {
            JsonObject item = array.get(i).getAsJsonObject();
            if (userName.equals(text(item, "userName")) && text(item, "id").equals(id)) {
                return i;
            }
        }
        throw new IllegalArgumentException("There is no entity with id " + id);
    }

    private static JsonArray owned(JsonArray array, String key, String owner) {
        JsonArray result = new JsonArray();
        for (JsonElement element : array) {
            if (owner.equals(text(element.getAsJsonObject(), key))) {
                result.add(element);
            }
        }
        return result;
    }

    /** An empty or missing filter matches everything. */
    private static boolean matches(JsonObject item, String key, String filter) {
        return filter == null || filter.isEmpty() || filter.equalsIgnoreCase(text(item, key));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject items(JsonArray array) {
        JsonObject result = new JsonObject();
        result.add("items", array);
        return result;
    }

    private static JsonObject envelope(boolean success, JsonElement result, String error, boolean unAuthorized) {
        JsonObject answer = new JsonObject();
        answer.add("result", result == null ? JsonNull.INSTANCE : result);
        answer.addProperty("success", success);
        if (error != null) {
            JsonObject message = new JsonObject();
            message.addProperty("message", error);
            answer.add("error", message);
        }
        answer.addProperty("unAuthorizedRequest", unAuthorized);
        answer.addProperty("__abp", true);
        return answer;
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                fields.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
