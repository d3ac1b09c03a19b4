/*
 * Copies an input stream to a file in 4 KB chunks.
 */
package com.fenberex.app.blk.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamSaver {
	
	public File saveStream(String localpath,String filename, InputStream is){
		
		File file = null;
		OutputStream out = null;
		// Errors are only logged, and the File built from localpath and filename is still
		// returned, so a non-null result does not prove the copy finished. The caller keeps
		// ownership of is and closes it.
		try{
		
			file = new File(localpath, filename);
	        out = new FileOutputStream(file);
	        byte buf[] = new byte[1024*4];
	        int kbRead = -1;
	        while((kbRead = is.read(buf)) > 0){
	        	out.write(buf, 0, kbRead);
	        }
	        out.flush();
	        
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			try {
				if (out != null) {
					out.flush();
				}
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		
	    
        return file;
	}

}
