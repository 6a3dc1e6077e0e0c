/*
 * Reads a text asset into one string, decoding it with the platform default charset.
 */
package by.soldeto.lib.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetHelper {
    public static String readStringFromFile(Context context, String fileName) throws IOException {
        StringBuilder buf=new StringBuilder();
        InputStream json=null;
        InputStreamReader in = null;
        BufferedReader reader=null;
        try {
            json = context.getResources().getAssets().open(fileName, AssetManager.ACCESS_UNKNOWN);
            in = new InputStreamReader(json);
            reader=new BufferedReader(in);

            String line="";
            // readLine drops line terminators and none are appended, so a file holding a, newline,
            // b yields "ab".
            while((line=reader.readLine())!=null){
                buf.append(line);
            }
            return buf.toString();
        } finally {
            // Close failures are swallowed so they never replace the returned text or an exception
            // thrown while reading.
            try{
                if (in!=null) in.close();
                if (json!=null) json.close();
                if (reader!=null) reader.close();
            }catch(Exception ex){
                ex.getMessage();
            }
        }
    }
}
