// Stand-in for ksoap2 (ksoap2-android is not served): a text value read from a reply.
package org.ksoap2.serialization;

/** A leaf of a reply: an element's text. Its toString() is the text. */
public class SoapPrimitive {

    private final String namespace;
    private final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return value;
    }
}
