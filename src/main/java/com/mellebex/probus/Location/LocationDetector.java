/*
 * Sends a user name, IMEI and latitude/longitude to a SOAP web service on a background thread and
 * logs the reply. The caller passes five strings to execute, with the service URL last. The reply
 * is kept only in checkResponse and logged, and the task's result is the IMEI it was given.
 */
package com.mellebex.probus.Location;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class LocationDetector extends AsyncTask<String, Void, String> {
    /**
     * The namespace, SOAP action and method name must match what the service declares, or it will
     * reject or misroute the call.
     */
    private final String NAMESPACE = "http://tempuri.org/";
    private final String SOAP_ACTION = "http://tempuri.org/LocationDetector";
    private final String METHOD_NAME = "LocationDetector";
    private static final int PHONESTATEREQUEST = 101;
    private static final int PHONELOCATIONREQUEST = 102;
    String user_name;
    String imei;
    String latitude;
    String longitude;
    String service_url;
    String checkResponse="";

    public LocationDetector(){

    }

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected String doInBackground(String... params) {
        // Needs at least five non-null params in the order user name, IMEI, latitude, longitude,
        // URL. These reads come before the try block, so a short array or a null entry throws out
        // of doInBackground and is not caught below.
        user_name =params[0].trim();
        imei=params[1].trim();
        latitude =params[2].trim();
        longitude = params[3].trim();
        service_url =params[4].trim();
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        PropertyInfo  PI = new PropertyInfo ();
        PI.type = PropertyInfo.STRING_CLASS;
        // The property names are the service's parameter names and must match them exactly.
        request.addProperty("UserName", user_name);
        request.addProperty("IMEINo",imei);
        request.addProperty("LocationLati", latitude);
        request.addProperty("LocationLongi",longitude);

        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Makes ksoap2 serialize the request in the form .NET-style services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransport = new HttpTransportSE(service_url);
            httpTransport.debug=true;
            httpTransport.call(SOAP_ACTION, envelope);

            // The response body is cast to SoapObject, and any failure here or in the call falls
            // to the catch below.
            SoapObject response = (SoapObject) envelope.bodyIn;
            Log.e("eeeeeeeeeeeeee","eeeeeeeeeeeeeeeee");
            Log.e("Object response",response.toString());
            checkResponse =response.toString();
            Log.d("Location Detector",checkResponse);


            Log.d("CheckUserAuthenResult",checkResponse);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is the IMEI whether or not the call worked, so callers cannot tell success
        // from this value.
        return imei;

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
