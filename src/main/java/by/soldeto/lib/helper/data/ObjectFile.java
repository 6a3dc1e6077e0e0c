/*
 * Saves one object of type T to an app-private file with Java serialization and reads it back,
 * with I/O errors passed to the caller.
 */
package by.soldeto.lib.helper.data;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectFile<T> {
    private final String fileName;
    private final Context context;

    public ObjectFile(Context context, String name) {
        this.context = context;
        this.fileName = name;
    }

    public static ObjectFile init(Context context, String name) {
        return new ObjectFile(context, name);
    }

    public Context getContext() {
        return this.context;
    }

    public T read() throws IOException {
        // A missing file throws FileNotFoundException to the caller instead of returning null.
        FileInputStream fis = context.openFileInput(fileName);
        try {
            ObjectInputStream is = new ObjectInputStream(fis);
            // Unchecked cast: a stored object of another type only fails with ClassCastException
            // where the result is used.
            T data = (T) is.readObject();
            is.close();
            return data;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            fis.close();
        }
        return null;
    }

    public T write(T obj) throws IOException {
        FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        ObjectOutputStream os = new ObjectOutputStream(fos);
        os.writeObject(obj);
        os.flush();
        fos.getFD().sync();
        fos.close();

        // Hands back the same object that was written.
        return obj;
    }

    public boolean delete() {
        // Returns false when no file was removed.
        return context.deleteFile(fileName);
    }

}
