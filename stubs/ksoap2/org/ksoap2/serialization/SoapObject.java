// Stand-in for ksoap2 (ksoap2-android is not served): a SOAP object, request or reply.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A named object with ordered properties. In a request, each property becomes a child element
 * in the object's namespace. In a reply, an element with child elements becomes a SoapObject
 * (the Body's first element keeps its name, e.g. "AddNewTaskResponse"; nested ones and empty
 * elements are "anyType"), and an element with text becomes a {@link SoapPrimitive}.
 * <p>
 * toString() gives {@code Name{Prop=value; Prop2=value2; }} (an object without properties:
 * {@code Name{}}), e.g. {@code AddNewTaskResponse{AddNewTaskResult=Task Added Successfully...!; }};
 * the app matches that text.
 */
public class SoapObject {

    protected String namespace;
    protected String name;
    protected final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** Adds a property in this object's namespace; byte[] values go out as base64. */
    public SoapObject addProperty(String name, Object value) {
        properties.add(new PropertyInfo(namespace, name, value));
        return this;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    /** The value of the property at the index: a SoapObject or SoapPrimitive in a reply. */
    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    /** The value of the first property of that name; a RuntimeException if there is none. */
    public Object getProperty(String name) {
        for (PropertyInfo p : properties) {
            if (name.equals(p.name)) {
                return p.value;
            }
        }
        throw new RuntimeException("illegal property: " + name);
    }

    List<PropertyInfo> properties() {
        return properties;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(name).append('{');
        for (PropertyInfo p : properties) {
            buf.append(p.name).append('=').append(p.value).append("; ");
        }
        return buf.append('}').toString();
    }
}
