// Stand-in server: a stand-in for the broker's back office (ASMX, SOAP, JSON API and document
// folders), used by `stubs/run` and in-process by the tests. Not part of the app.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The stand-in back office.
 *
 * <h2>Starting</h2>
 * {@code new Server().start(0)} starts it on a free port ({@link #port()} tells which);
 * {@link #stop()} ends it. {@code stubs/run [port]} runs {@link #main} (default port 8080).
 * Seed tables are read from the folder named by the system property {@code stubserver.data},
 * else {@code stubs/server/data} found from the working directory upwards. Documents are served
 * from the sibling folder {@code files} (i.e. {@code stubs/server/files/<url path>}).
 *
 * <h2>Routes (each area's class registers its own in {@code static void register(Server s)})</h2>
 * <ul>
 * <li>{@link #asmx(String, Handler) asmx("GetViewLeadALL", p -> ...)}: a POST (form fields) or
 * GET (query) to any path whose last segment after {@code .asmx/} is the name. {@code p} holds
 * the form and query fields. The handler returns the XML text that the app parses with
 * BasicUtility.getDocElement(..).getElementsByTagName(..): plain XML (not the .NET
 * {@code <string>} wrapper with escaped text), e.g. {@link Xml#dataSet}. A handler that returns
 * something that does not start with {@code <} is sent as is (text/plain).</li>
 * <li>{@link #soap(String, Handler) soap("AddNewLead", p -> ...)}: a SOAP 1.1 POST, routed by
 * the SOAPAction header ({@code http://tempuri.org/AddNewLead}) or the Body's first element.
 * {@code p} holds the request's properties (child elements of the method element) as text;
 * byte[] properties arrive as their base64 text. The returned string is escaped and sent as
 * {@code <AddNewLeadResponse xmlns="http://tempuri.org/"><AddNewLeadResult>text</AddNewLeadResult>
 * </AddNewLeadResponse>}; ksoap2 gives the app {@code bodyIn} = the Response object whose
 * property 0 is the Result. A handler returning null sends an empty Result.</li>
 * <li>{@link #soapXml(String, Handler) soapXml("X", p -> ...)}: as soap, but the returned text
 * is raw XML put inside {@code <XResult>...</XResult>} unescaped, for callers that read
 * properties of properties (e.g. {@code Xml.el("Name", "v") + Xml.el("Code", "1")}, or nested
 * elements). Return "" for an empty Result.</li>
 * <li>{@link #api(String, Handler) api("/api/POS/UserLogin", p -> ...)}: exact path, any method;
 * {@code p} holds query fields, form fields, or the top-level fields of a JSON object body
 * (values as text). Returns JSON text, sent as application/json.</li>
 * <li>Any other GET: the file stubs/server/files/&lt;path&gt; if present, else 404.</li>
 * </ul>
 * A handler may throw: asmx and api answer HTTP 500 with the message; soap answers HTTP 500
 * with a SOAP Fault (faultcode soap:Server, faultstring = message), which ksoap2 raises.
 *
 * <h2>Tables</h2>
 * {@link #tables()}: see {@link Tables} ({@code rows}, {@code select}, {@code insert},
 * {@code update}, {@code nextId}, {@code reset}). Rows are {@code Map<String,String>}.
 *
 * <h2>Request log</h2>
 * {@link #calls()} counts the calls per route name (e.g. "GetViewLeadALL"), for tests.
 */
public final class Server {

    /** A route's work: the request's fields in, the reply text out. */
    public interface Handler {
        String handle(Map<String, String> p) throws Exception;
    }

    private final Map<String, Handler> asmx = new ConcurrentHashMap<>();
    private final Map<String, Handler> soap = new ConcurrentHashMap<>();
    private final Map<String, Boolean> soapRaw = new ConcurrentHashMap<>();
    private final Map<String, Handler> api = new ConcurrentHashMap<>();
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    private final Tables tables;
    private final Path files;
    private HttpServer http;

    /** Loads the tables from the default data folder and registers every area's routes. */
    public Server() {
        this(dataFolder());
    }

    /** Loads the tables from the given data folder and registers every area's routes. */
    public Server(Path data) {
        tables = new Tables(data);
        files = data.toAbsolutePath().getParent().resolve("files");
        Home.register(this);
        Shell.register(this);
        Customers.register(this);
        LeadsTasks.register(this);
        Meetings.register(this);
        Policy.register(this);
        Reports.register(this);
        CashlessPos.register(this);
        EventSheet.register(this);
    }

    /** The data folder: system property stubserver.data, else stubs/server/data upwards from here. */
    public static Path dataFolder() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path p = dir.resolve("stubs/server/data");
            if (Files.isDirectory(p)) {
                return p;
            }
            dir = dir.getParent();
        }
        return Paths.get("stubs/server/data");
    }

    public Tables tables() {
        return tables;
    }

    /** Registers an ASMX method (form POST or GET to any *.asmx/name). */
    public void asmx(String name, Handler h) {
        asmx.put(name, h);
    }

    /** Registers a SOAP method whose result is text (escaped into XResult). */
    public void soap(String name, Handler h) {
        soap.put(name, h);
        soapRaw.put(name, false);
    }

    /** Registers a SOAP method whose result is raw XML put inside XResult. */
    public void soapXml(String name, Handler h) {
        soap.put(name, h);
        soapRaw.put(name, true);
    }

    /** Registers a JSON API route by exact path, e.g. "/api/POS/UserLogin". */
    public void api(String path, Handler h) {
        api.put(path, h);
    }

    /** Calls per route name so far. */
    public Map<String, Integer> calls() {
        return calls;
    }

    /** Starts listening (all interfaces) on the port; 0 = a free port, see {@link #port()}. */
    public synchronized Server start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public synchronized int port() {
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server s = new Server().start(port);
        System.out.println("stand-in server at http://127.0.0.1:" + s.port()
                + "/ (run the app with -Dprobus.server=127.0.0.1:" + s.port() + ")");
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8);
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String action = ex.getRequestHeaders().getFirst("SOAPAction");
            Handler h = api.get(path);
            if (h != null) {
                Map<String, String> p = query(ex.getRequestURI().getRawQuery());
                if (text.trim().startsWith("{")) {
                    p.putAll(Json.parseObject(text));
                } else if (!text.isEmpty()) {
                    p.putAll(query(text));
                }
                count(path);
                reply(ex, 200, "application/json; charset=utf-8", call(h, p));
                return;
            }
            if (action != null || ctype.contains("text/xml") && text.contains("Envelope")) {
                soapCall(ex, action, text);
                return;
            }
            int i = path.indexOf(".asmx/");
            if (i >= 0) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                h = asmx.get(name);
                if (h == null) {
                    reply(ex, 404, "text/plain", "no asmx method " + name);
                    return;
                }
                Map<String, String> p = query(ex.getRequestURI().getRawQuery());
                if (!text.isEmpty() && !ctype.contains("multipart")) {
                    p.putAll(query(text));
                }
                count(name);
                String out = call(h, p);
                boolean xml = out.trim().startsWith("<");
                reply(ex, 200, xml ? "text/xml; charset=utf-8" : "text/plain; charset=utf-8",
                        xml && !out.trim().startsWith("<?xml")
                                ? "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + out : out);
                return;
            }
            Path f = files.resolve(URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8)).normalize();
            if (f.startsWith(files) && Files.isRegularFile(f)) {
                byte[] b = Files.readAllBytes(f);
                ex.getResponseHeaders().set("Content-Type", contentType(f.toString()));
                ex.sendResponseHeaders(200, b.length);
                try (OutputStream o = ex.getResponseBody()) {
                    o.write(b);
                }
                return;
            }
            reply(ex, 404, "text/plain", "not found: " + path);
        } catch (HandlerFailure e) {
            reply(ex, 500, "text/plain; charset=utf-8", String.valueOf(e.getCause().getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void soapCall(HttpExchange ex, String action, String text) throws IOException {
        SoapRequest req = SoapRequest.parse(text);
        String name = action == null ? "" : action.replace("\"", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty() || !soap.containsKey(name)) {
            name = req.method;
        }
        Handler h = soap.get(name);
        if (h == null) {
            reply(ex, 500, "text/xml; charset=utf-8", Xml.soapFault("soap:Client", "no SOAP method " + name));
            return;
        }
        count(name);
        String out;
        try {
            out = h.handle(req.params);
        } catch (Exception e) {
            reply(ex, 500, "text/xml; charset=utf-8", Xml.soapFault("soap:Server", String.valueOf(e.getMessage())));
            return;
        }
        String inner = out == null ? "" : soapRaw.get(name) ? out : Xml.esc(out);
        reply(ex, 200, "text/xml; charset=utf-8", Xml.soapEnvelope(
                "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>" + inner
                        + "</" + name + "Result></" + name + "Response>"));
    }

    private static final class HandlerFailure extends RuntimeException {
        HandlerFailure(Exception e) {
            super(e);
        }
    }

    private static String call(Handler h, Map<String, String> p) {
        try {
            String s = h.handle(p);
            return s == null ? "" : s;
        } catch (Exception e) {
            throw new HandlerFailure(e);
        }
    }

    private void count(String name) {
        calls.merge(name, 1, Integer::sum);
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".xml")) return "text/xml";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html";
        if (n.endsWith(".txt")) return "text/plain";
        return "application/octet-stream";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Decodes a=b&c=d (URL-encoded) into a map; null or empty gives an empty map. */
    static Map<String, String> query(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) {
            return m;
        }
        for (String part : q.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i);
            String v = i < 0 ? "" : part.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
