/*
 * Fetches one user's task list from the GetTasksBoth web service on an AsyncTask worker thread and
 * stores each ForGetTaskBoth element as a Top_5_getterSetter in BasicUtility.topTaskEventList().
 * doInBackground takes the service base URL and the user code. taskParsing then posts the form,
 * joins the reply lines, passes the text to BasicUtility.getDocElement and copies up to five child
 * fields per record. Results reach callers only through that shared list, because doInBackground
 * returns null.
 */
package com.mellebex.probus.AsyncTasksMethods;

import android.os.AsyncTask;
import android.util.Log;

import com.mellebex.probus.PojoModel.Top_5_getterSetter;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TaskAsyncHomeScreen extends AsyncTask<String,Void,String>{

    /**
     * Trimmed copies of the two arguments, used only to pass them on.
     */
    String serviceUrl=null,rmCode=null;

    @Override
    protected String doInBackground(String... strings) {

        try {
            // Arguments are the service base URL, then the user code. A missing or null argument
            // throws here and is swallowed, so no request is sent.
            serviceUrl=strings[0].trim();
            rmCode=strings[1].trim();

            taskParsing(serviceUrl,rmCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // s is null because doInBackground returns null, so this prints "null".
        System.out.println(s);

    }

    /**
     * Posts to GetTasksBoth and refills the shared task list. A network failure returns early and
     * keeps the old list.
     */
    private void taskParsing(String serviceName,String rmCode){

        HttpClient httpclient = new DefaultHttpClient();
        HttpContext localContext = new BasicHttpContext();

        HttpPost httppost = new HttpPost(serviceName+"/GetTasksBoth");
        String xml_=null;

        try {

            List<NameValuePair> nameValuePairs = new ArrayList<>();

            nameValuePairs.add(new BasicNameValuePair("UserName",rmCode));
            // GetALL is YES, and FromDate and ToDate carry the same fixed value rather than a
            // range built from the current date.
            nameValuePairs.add(new BasicNameValuePair("GetALL","YES"));
            nameValuePairs.add(new BasicNameValuePair("FromDate","2015-01-01"));
            nameValuePairs.add(new BasicNameValuePair("ToDate","2015-01-01"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse localHttpResponse = httpclient.execute(httppost, localContext);
            Log.e("TheRespbefconverStr ",""+localHttpResponse);

            BufferedReader localBufferedReader=new BufferedReader(new InputStreamReader(localHttpResponse.getEntity().getContent(), "UTF-8"));
            StringBuffer localStringBuffer = new StringBuffer("");

            // Lines are joined without separators because readLine strips terminators.
            while ((xml_=localBufferedReader.readLine())!=null){
                localStringBuffer.append(xml_);

            }
            xml_=localStringBuffer.toString();

        }catch (Exception e){
            e.printStackTrace();
            return;
        }finally {
            // This also runs before the early return, shutting down this call's own client.
            httpclient.getConnectionManager().shutdown();
        }

        try {
            Element localDocument = BasicUtility.getDocElement(xml_);
            // Every ForGetTaskBoth descendant counts as a task, in document order.
            NodeList localNodeList = localDocument.getElementsByTagName("ForGetTaskBoth");
            // The list is cleared once the reply has parsed, so a reply that is not XML leaves
            // earlier tasks in place.
            BasicUtility.topTaskEventList().clear();

            if ((localNodeList != null) && (localNodeList.getLength() > 0))
            {
                for (int i = 0; i < localNodeList.getLength(); i++)
                {

                    Top_5_getterSetter top_5_getterSetter = new Top_5_getterSetter();

                    Element localElement = (Element) localNodeList.item(i);

                    // Each lookup yields null when its tag is absent, and the try blocks below
                    // turn that into a skipped field.
                    Element toDoAT=(Element)localElement.getElementsByTagName("ToDoAt").item(0);
                    Element callID=(Element)localElement.getElementsByTagName("CallID").item(0);
                    Element userID=(Element)localElement.getElementsByTagName("UserID").item(0);
                    Element summary=(Element)localElement.getElementsByTagName("Summary").item(0);
                    Element taskForEle=(Element)localElement.getElementsByTagName("TaskFor").item(0);
                    Element response=(Element)localElement.getElementsByTagName("response").item(0);


                    try{
                        String s_toDoAT=toDoAT.getFirstChild().getNodeValue();
                        Log.e("ToDoAt","ToDoAt  "+s_toDoAT);
                        if (s_toDoAT!=null){
                            top_5_getterSetter.setDate(s_toDoAT);
                        }
                    }catch (Exception ignored){
                    }

                    try{
                        String s_summary=summary.getFirstChild().getNodeValue();
                        Log.e("Summary","Summary  "+s_summary);
                        // Summary also needs non-empty text, so an empty value leaves the task
                        // summary at its default.
                        if (s_summary!=null && s_summary.length()>0){
                            top_5_getterSetter.setTask_summary(s_summary);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }

                    try{
                        String s_taskForEle=taskForEle.getFirstChild().getNodeValue();
                        Log.e("taskForEle","taskForEle  "+taskForEle);
                        if (s_taskForEle!=null){
                            top_5_getterSetter.setTastFor(s_taskForEle);
                        }
                    }catch (Exception ignored){
                    }

                    try{
                        String s_response=response.getFirstChild().getNodeValue();
                        Log.e("response","response  "+s_response);
                        if (s_response!=null){
                            top_5_getterSetter.setResponse(s_response);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_response=response.getFirstChild().getNodeValue();
                        Log.e("response","response  "+s_response);
                        if (s_response!=null){
                            top_5_getterSetter.setResponse(s_response);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_callID=callID.getFirstChild().getNodeValue();
                        Log.e("CallID","CallID  "+s_callID);
                        if (s_callID!=null){
                            top_5_getterSetter.setCall_id(s_callID);
                        }
                    }catch (Exception ignored){
                    }

                    // Every element produces an entry even if no field was read, so after a full
                    // loop the list size equals the number of ForGetTaskBoth elements.
                    BasicUtility.topTaskEventList().add(top_5_getterSetter);
                }

            }
        }
        catch (Exception localException){
            // A failure after the clear leaves only the tasks added before it.
            localException.printStackTrace();
        }
    }

}
