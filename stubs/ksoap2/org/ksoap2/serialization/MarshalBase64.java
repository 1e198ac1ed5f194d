// Stand-in for ksoap2 (ksoap2-android is not served): byte[] properties as base64.
package org.ksoap2.serialization;

/** Registering it on an envelope lets byte[] properties go out as base64 text. */
public class MarshalBase64 {

    public void register(SoapSerializationEnvelope envelope) {
        envelope.base64 = true;
    }
}
