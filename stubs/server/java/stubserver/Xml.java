// Stand-in server: XML reply builders for the ASMX and SOAP routes (see Server.java).
package stubserver;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Builds the reply texts the app parses. */
public final class Xml {
    private Xml() {
    }

    /** Escapes &amp;, &lt;, &gt; and quotes. */
    public static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** {@code <name>value</name>}, the value escaped; an empty or null value gives {@code <name />}. */
    public static String el(String name, String value) {
        if (value == null || value.isEmpty()) {
            return "<" + name + " />";
        }
        return "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    /**
     * {@code <NewDataSet><element><col>v</col>...</element>...</NewDataSet>}, as a .NET DataSet
     * is written. With no columns given, every column of each row, in its order.
     */
    public static String dataSet(String element, Collection<Map<String, String>> rows, String... columns) {
        StringBuilder sb = new StringBuilder("<NewDataSet>\n");
        for (Map<String, String> r : rows) {
            sb.append("  ").append(row(element, r, columns)).append('\n');
        }
        return sb.append("</NewDataSet>").toString();
    }

    /** One {@code <element>...</element>} with the given columns (all if none). */
    public static String row(String element, Map<String, String> r, String... columns) {
        StringBuilder sb = new StringBuilder("<").append(element).append('>');
        Collection<String> cols = columns.length == 0 ? r.keySet() : List.of(columns);
        for (String c : cols) {
            sb.append(el(c, r.getOrDefault(c, "")));
        }
        return sb.append("</").append(element).append('>').toString();
    }

    /** A SOAP 1.1 envelope around the given body content. */
    public static String soapEnvelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    /** A SOAP 1.1 Fault envelope. */
    public static String soapFault(String code, String message) {
        return soapEnvelope("<soap:Fault><faultcode>" + esc(code) + "</faultcode><faultstring>"
                + esc(message) + "</faultstring><detail /></soap:Fault>");
    }
}
