// Stand-in for ksoap2 (ksoap2-android is not served): the PropertyInfo members the app calls.
package org.ksoap2.serialization;

/** A property's name, value and type. */
public class PropertyInfo {

    /** The type of a text property. */
    public static final Class<?> STRING_CLASS = String.class;

    public String name;
    public String namespace;
    public Object value;
    public Object type = Object.class;

    public PropertyInfo() {
    }

    PropertyInfo(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
