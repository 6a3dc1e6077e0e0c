/*
 * Reads a whole file into memory and returns its contents encoded with Android's Base64 in DEFAULT
 * mode, which breaks the output into lines. Returns null when the file is missing or reading
 * fails; errors are only printed.
 */
package by.soldeto.lib.helper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Base64 {
    public static String getBase64Image(String imagePath) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imagePath);

            // Copies in 8 KB chunks until read returns -1, so the whole file is accumulated
            // whatever its size.
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }

            return android.util.Base64.encodeToString(output.toByteArray(), android.util.Base64.DEFAULT);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
