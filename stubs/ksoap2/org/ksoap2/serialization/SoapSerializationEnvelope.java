// Stand-in for ksoap2 (ksoap2-android is not served): writes a SOAP 1.1 request and reads the
// reply into SoapObject/SoapPrimitive.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

/** A SOAP 1.1 envelope whose body is a SoapObject. */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET style: the properties are written in the method's namespace (always done here). */
    public boolean dotNet;

    boolean base64;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The reply's first property (the method's Result), or the whole object when it has none.
     * A fault is thrown.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject o = (SoapObject) bodyIn;
        return o == null || o.getPropertyCount() == 0 ? o : o.getProperty(0);
    }

    /** The request as SOAP 1.1 XML text. */
    public String write() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"")
                .append(" xmlns:c=\"").append(ENC).append('"')
                .append(" xmlns:v=\"").append(ENV).append('"');
        if (encodingStyle != null) {
            sb.append(" v:encodingStyle=\"").append(esc(encodingStyle)).append('"');
        }
        sb.append("><v:Header />");
        sb.append("<v:Body>");
        if (bodyOut instanceof SoapObject) {
            SoapObject o = (SoapObject) bodyOut;
            writeObject(sb, o.getName(), o.getNamespace(), o);
        }
        sb.append("</v:Body></v:Envelope>");
        return sb.toString();
    }

    private void writeObject(StringBuilder sb, String element, String namespace, SoapObject o) {
        sb.append('<').append(element);
        if (namespace != null && !namespace.isEmpty()) {
            sb.append(" xmlns=\"").append(esc(namespace)).append('"');
        }
        sb.append('>');
        for (PropertyInfo p : o.properties()) {
            Object v = p.value;
            if (v instanceof SoapObject) {
                writeObject(sb, p.name, ((SoapObject) v).getNamespace(), (SoapObject) v);
            } else if (v == null) {
                sb.append('<').append(p.name).append(" i:nil=\"true\" />");
            } else {
                String text = v instanceof byte[] ? java.util.Base64.getEncoder().encodeToString((byte[]) v)
                        : String.valueOf(v);
                sb.append('<').append(p.name).append('>').append(esc(text))
                        .append("</").append(p.name).append('>');
            }
        }
        sb.append("</").append(element).append('>');
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads a reply envelope: bodyIn becomes the Body's first element, or a SoapFault. */
    public void parse(byte[] reply) throws IOException {
        Element env;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            env = f.newDocumentBuilder().parse(new ByteArrayInputStream(reply)).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("not a SOAP reply: " + e.getMessage(), e);
        }
        Element body = child(env, "Body");
        Element first = body == null ? null : child(body, null);
        if (first == null) {
            throw new IOException("SOAP reply without a Body element");
        }
        if ("Fault".equals(first.getLocalName())) {
            bodyIn = new SoapFault(text(child(first, "faultcode")), text(child(first, "faultstring")),
                    text(child(first, "faultactor")), text(child(first, "detail")));
            return;
        }
        SoapObject o = new SoapObject(first.getNamespaceURI(), first.getLocalName());
        readProperties(first, o);
        bodyIn = o;
    }

    private static void readProperties(Element e, SoapObject o) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element c = (Element) n;
            Object value;
            if (child(c, null) != null || c.getTextContent().isEmpty()) {
                SoapObject nested = new SoapObject(c.getNamespaceURI(), typeName(c));
                readProperties(c, nested);
                value = nested;
            } else {
                value = new SoapPrimitive(c.getNamespaceURI(), c.getLocalName(), c.getTextContent());
            }
            o.properties().add(new PropertyInfo(c.getNamespaceURI(), c.getLocalName(), value));
        }
    }

    /** The xsi:type's local name when given, else "anyType". */
    private static String typeName(Element e) {
        String t = e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");
        if (t == null || t.isEmpty()) {
            return "anyType";
        }
        return t.substring(t.indexOf(':') + 1);
    }

    private static Element child(Element e, String local) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (local == null || local.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent();
    }
}
