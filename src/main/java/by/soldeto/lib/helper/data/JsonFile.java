/*
 * Keeps JSON text in an app-private file named at construction, stored as a serialized Java String
 * through object streams rather than as plain text. write serializes the text of an object or
 * array, and read turns it back into a string that readObject and readArray parse. Every failure
 * is printed and becomes a null result, or is ignored on write.
 */
package by.soldeto.lib.helper.data;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFile {
    private final String fileName;
    private final Context context;

    public JsonFile(Context context, String name) {
        this.context = context;
        this.fileName = name;
    }

    public static JsonFile init(Context context, String name) {
        return new JsonFile(context, name);
    }

    private String read() {
        String json = null;
        FileInputStream fis = null;
        try {
            // A missing file throws FileNotFoundException, an IOException, so read returns null.
            fis = context.openFileInput(fileName);
            ObjectInputStream is = new ObjectInputStream(fis);
            json = (String) is.readObject();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    public JSONObject readObject() {
        JSONObject obj = null;
        try {
            String json = this.read();
            if (json != null) {
                // Text holding an array rather than an object fails here with JSONException and
                // yields null, as readArray does for the reverse case.
                obj = new JSONObject(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public JSONArray readArray() {
        JSONArray arr = null;
        try {
            String json = this.read();
            if (json != null) {
                arr = new JSONArray(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arr;
    }

    public JsonFile write(String json) {
        try {
            // MODE_PRIVATE replaces any earlier content of the file.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(json);
            os.flush();
            // Flushing and then syncing the descriptor forces the bytes to storage before the
            // stream is closed.
            fos.getFD().sync();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned even after a failed write, so the result tells nothing about success.
        return this;
    }

    public JsonFile write(JSONObject jsonObject) {
        return this.write(jsonObject.toString());
    }

    public JsonFile write(JSONArray jsonArray) {
        return this.write(jsonArray.toString());
    }

    public void delete() {
        File fn = new File(context.getFilesDir(), fileName);
        if (fn.exists()){
            fn.delete();
        }
    }
}
