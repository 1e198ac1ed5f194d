// Stand-in for ksoap2 (ksoap2-android is not served): the envelope members the app calls.
// SOAP 1.1 only.
package org.ksoap2;

/** A SOAP envelope: what goes out ({@link #bodyOut}) and what came back ({@link #bodyIn}). */
public class SoapEnvelope {

    /** SOAP 1.1. */
    public static final int VER11 = 110;

    /** The SOAP 1.1 encoding style. */
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";

    /** The SOAP 1.1 envelope namespace. */
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The reply's Body content: a SoapObject, or a SoapFault when the service answered a fault. */
    public Object bodyIn;

    /** The request's Body content. */
    public Object bodyOut;

    /** Written as the envelope's encodingStyle attribute when set. */
    public String encodingStyle;

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
