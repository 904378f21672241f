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
	
	final f b_3 ;
	final boolean a ;
	
	l(f hc,boolean flag){
		b_3 = hc ; a = flag ;
	}
	
	public void run(){
		
		 URL url =null;
		 
		 HttpsURLConnection connectUrl = null;
		 
		 b_3.h_2 = i.d() ; 
		 
		 b_3.a() ;
		 
		 f.access$3800(b_3) ;
		 
		 if(!this.a){
			 b_3.h_2 = "https://loc.map.baidu.com/sdk.php" ;
		 }
	
		try {
     StringBuffer responseContent = new StringBuffer();
     StringBuffer sb = new StringBuffer();
     
          
     url = new URL(b_3.h_2);
     
     connectUrl = (HttpsURLConnection) url.openConnection();
          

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
      byte[] out = b_3.n.getBytes();
      connectUrl.getOutputStream().write(out, 0, out.length);
     } else {
      Iterator iter = b_3.k_2.entrySet().iterator();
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
      String ecd = connectUrl.getContentEncoding();
      if (ecd != null) {
       if (ecd.contains("gzip")) {
        isgzip = true;
       }
      }
      InputStream stream = isgzip ? (new GZIPInputStream(
        new BufferedInputStream(urlStream))) : urlStream;

      ByteArrayOutputStream bStream = new ByteArrayOutputStream();
      byte[] b = new byte[1024];
      int size = 0;
      while ((size = stream.read(b)) != -1) {
       bStream.write(b, 0, size);
      }
      stream.close();

      bStream.close();

     
     b_3.j_2 = new String(
    		 bStream.toByteArray(), "utf-8");
    	 
      b_3.a(true) ;
     }else{
      b_3.j_2 = null ;
      b_3.a(false) ;
     }
    }catch (Exception e) {
     e.printStackTrace() ;
     Log.i(b.a, "https NetworkCommunicationException!");
     b_3.j_2 = null ;
     b_3.a(false) ;
    } finally {
     if (connectUrl != null)
      connectUrl.disconnect();
    }
	}
	
}
