// Stand-in server: reads a SOAP 1.1 request envelope (see Server.java).
package stubserver;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/** The method element of a SOAP request and its child elements' texts. */
final class SoapRequest {
    String method = "";
    final Map<String, String> params = new LinkedHashMap<>();

    static SoapRequest parse(String text) {
        SoapRequest r = new SoapRequest();
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            Element body = firstChild(env, "Body");
            Element m = body == null ? null : firstChild(body, null);
            // An envelope without a Body or a method element gives an empty method here, where a
            // SOAP 1.1 server answers with a Client fault.
            if (m == null) return r;
            r.method = m.getLocalName();
            for (Node n = m.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    r.params.put(n.getLocalName(), n.getTextContent());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad SOAP request: " + e.getMessage(), e);
        }
        return r;
    }

    private static Element firstChild(Element e, String local) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (local == null || local.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }
}
