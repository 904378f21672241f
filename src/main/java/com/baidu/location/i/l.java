/*
 * Runs one HTTPS POST on its own thread for the task object it was given, then hands the outcome
 * back to that same object. Before connecting it calls task.a() and f.access$3800(task), and it
 * sets the endpoint in task.h_2. The flag picks the request body: an XML string from task.n, or
 * form pairs built from the map task.k_2. A 200 response is read in full, gunzipped when needed,
 * and stored as a UTF-8 string in task.j_2, followed by task.a(true). Any other status or any
 * exception sets j_2 to null and calls task.a(false).
 */
package com.baidu.location.i;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

class l extends Thread{
	
	final f task ;
	/**
	 * When true, the body is the text/xml string and the endpoint from i.d() is kept. When false,
	 * the body is form-encoded and the endpoint is replaced by a fixed HTTPS address.
	 */
	final boolean a ;
	
	l(f task,boolean flag){
		this.task = task ; a = flag ;
	}
	
	public void run(){
		
		 URL url =null;
		 
		 HttpsURLConnection connectUrl = null;
		 
		 // The endpoint is set before the two preparatory calls. When the flag is false it is
		 // overwritten after them, so whatever those calls leave in h_2 is discarded.
		 task.h_2 = i.d() ; 
		 
		 task.a() ;
		 
		 f.access$3800(task) ;
		 
		 if(!this.a){
			 task.h_2 = "https://loc.map.baidu.com/sdk.php" ;
		 }
	
		try {
     StringBuffer responseContent = new StringBuffer();
     StringBuffer sb = new StringBuffer();
     
          
     url = new URL(task.h_2);
     
     connectUrl = (HttpsURLConnection) url.openConnection();
          

     // Redirects are not followed, so a 3xx reply fails the 200 check below and is reported as
     // failure.
     connectUrl.setInstanceFollowRedirects(false);
     
     connectUrl.setDoOutput(true);
     connectUrl.setDoInput(true);
     
     connectUrl.setConnectTimeout(b.b);
     
     connectUrl.setReadTimeout(b.c);


     connectUrl.setRequestMethod("POST");
     if (a) {
       connectUrl.setRequestProperty("Content-Type", "text/xml");
     } else {
       connectUrl.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");	
    }
     connectUrl.setRequestProperty("Accept-Encoding", "gzip");

     connectUrl.connect();

     if (a) {
      byte[] out = task.n.getBytes();
      connectUrl.getOutputStream().write(out, 0, out.length);
     } else {
      // Each entry becomes key=value followed by '&', and the final '&' is trimmed. For example
      // {a=1, b=2} gives "a=1&b=2", and an empty map sends an empty body.
      Iterator iter = task.k_2.entrySet().iterator();
      while (iter.hasNext()) {
       Map.Entry entry = (Map.Entry) iter.next();
       sb.append((String) entry.getKey());
       sb.append("=");
       sb.append(entry.getValue());
       sb.append("&");
      }
      if (sb.length() > 0) {
       sb.deleteCharAt(sb.length() - 1);
      }
      connectUrl.getOutputStream().write(sb.toString().getBytes());
     }

     
     connectUrl.getOutputStream().flush() ;
     connectUrl.getOutputStream().close() ;
    
     
     
     if(connectUrl.getResponseCode() == HttpURLConnection.HTTP_OK){

      boolean isgzip = false;
      InputStream urlStream = connectUrl.getInputStream();
      // Gzip was requested above, but the stream is unwrapped only when the server's
      // Content-Encoding actually mentions gzip.
      String ecd = connectUrl.getContentEncoding();
      if (ecd != null) {
       if (ecd.contains("gzip")) {
        isgzip = true;
       }
      }
      InputStream stream = isgzip ? (new GZIPInputStream(
        new BufferedInputStream(urlStream))) : urlStream;

      ByteArrayOutputStream bStream = new ByteArrayOutputStream();
      // The whole body is copied into memory in 1 KB reads before being decoded as UTF-8.
      byte[] b = new byte[1024];
      int size = 0;
      while ((size = stream.read(b)) != -1) {
       bStream.write(b, 0, size);
      }
      stream.close();

      bStream.close();

     
     task.j_2 = new String(
    		 bStream.toByteArray(), "utf-8");
    	 
      task.a(true) ;
     }else{
      task.j_2 = null ;
      task.a(false) ;
     }
    }catch (Exception e) {
     // Timeouts, I/O errors and a bad cast all end like a non-200 reply: j_2 is cleared and
     // a(false) is called.
     e.printStackTrace() ;
     Log.i(b.a, "https NetworkCommunicationException!");
     task.j_2 = null ;
     task.a(false) ;
    } finally {
     // Runs on success and failure alike, so the connection is always released.
     if (connectUrl != null)
      connectUrl.disconnect();
    }
	}
	
}
