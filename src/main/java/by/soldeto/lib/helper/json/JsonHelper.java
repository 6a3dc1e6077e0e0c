package by.soldeto.lib.helper.json;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Helper.
 * <ul>
 * <li>Saving/loading JSON from file</li>
 * <li>Loading JSON from Assets</li>
 * </ul>
 */
public class JsonHelper {

	/**
	 * Re-save your file
	 * 
	 * @param jsonObject
	 *            JSONObject to save
	 * @param filePath
	 *            Path to the file
	 */
	public static void saveToFile(JSONObject jsonObject, String filePath) {

		// Errors are printed and swallowed, so the caller cannot tell whether the save happened.
		try {
			File file = new File(filePath);
			file.delete();
			// The string is written with Java serialization, so the file is not plain JSON text
			// and is read back by readFromFile.
			ObjectOutput out = new ObjectOutputStream(new FileOutputStream(file));
			try {
				out.writeObject(jsonObject.toString());
			} finally {
				out.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Read the object from file
	 * 
	 * @param filePath
	 *            filePath Path to the file
	 */
	public static JSONObject readFromFile(String filePath) {

		// Returns null on any read, cast or parse failure.
		JSONObject jsonObject = null;
		ObjectInputStream input;
		try {
			input = new ObjectInputStream(new FileInputStream(
					new File(filePath)));
			// Expects the single String object written by saveToFile.
			try {
				jsonObject = new JSONObject((String) input.readObject());
			} finally {
				input.close();
			}
			return jsonObject;

		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

    /**
     * readFromAssets method is used for getting JSON from assets folder
     * @param context The context
     * @param filePath The path of the required file
     * @return The JSONObject.
     */
    public static JSONObject readFromAssets(Context context, String filePath) {
        JSONObject jsonObject;

        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(filePath);
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(json, "UTF-8"));
            String str;

            // Lines are joined without separators. For standard JSON, line breaks are only
            // whitespace between tokens.
            try {
                while ((str = in.readLine()) != null) {
                    buf.append(str);
                }

                jsonObject = new JSONObject(buf.toString());
            } finally {
                in.close();
            }
            return jsonObject;

        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null when the asset is missing or is not valid JSON.
        return null;
    }
}
